package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageDialog extends SoftKeyScreen {
   private String[] lines;
   public DialogLayout layout;
   private Action okCommand;
   private Action closeCommand;

   public MessageDialog() {
      this.layout = new DialogLayout();
      this.layout.x = 16;
      this.layout.y = Game.screenHeight - BaseCanvas.lineHeight - 44;
      this.layout.width = Game.screenWidth - 32;
      this.layout.height = BaseCanvas.lineHeight + 2;
      this.layout.focused = true;
      this.softRightKey = this.layout.softKey;
   }

   public final void show(String text, Action okCommand, Action closeCommand, int mode) {
      this.layout.setText("");
      this.layout.setMode(mode);
      this.lines = Fonts.main.wrap(text, Game.screenWidth - 40);
      this.okCommand = okCommand;
      this.closeCommand = closeCommand;
      this.softLeftKey = new MenuItem("Đóng", this.closeCommand);
      this.softCenterKey = new MenuItem("OK", this.okCommand);
   }

   public final void paint(Graphics g) {
      BaseCanvas.drawBackground(g);
      // Center the wrapped text block vertically above the layout area
      int y = Game.screenHeight - 35 - 50 - (this.lines.length >> 1) * Fonts.main.getHeight();

      for(int i = 0; i < this.lines.length; ++i) {
         Fonts.main.drawString(g, this.lines[i], Game.centerX, y, 2);
         y += Fonts.main.getHeight();
      }

      this.layout.paint(g);
      super.paint(g);
   }

   public final void keyPressed(int keyCode) {
      this.layout.keyPressed(keyCode);
      super.keyPressed(keyCode);
   }

   public final void update() {
      this.layout.update();
      super.update();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vl");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vl");
   }
}
