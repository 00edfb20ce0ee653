/*
 * Modal text prompt. setup clears and configures a ChatInput field, wraps the message into lines,
 * and wires the Close and OK soft keys to the given actions. Painting draws the lines above the
 * input field and then the soft keys. Key presses and per-frame updates go to the input field
 * first and then to the SoftKeyScreen base. setup must run before the first paint, because
 * paintSoftKeys reads the wrapped lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageDialog extends SoftKeyScreen {
   private String[] lines;
   public ChatInput layout;
   private Action okCommand;
   private Action closeCommand;

   public MessageDialog() {
      this.layout = new ChatInput();
      this.layout.x = 16;
      // The box sits 44 pixels plus one item height above the bottom edge, with 16-pixel side
      // margins.
      this.layout.y = GameCanvas.screenHeight - BaseCanvas.itemHeight - 44;
      this.layout.width = GameCanvas.screenWidth - 32;
      this.layout.height = BaseCanvas.itemHeight + 2;
      this.layout.active = true;
      // The right soft key is taken once, here, from the input field, while setup replaces only
      // the left and centre keys.
      this.softRightKey = this.layout.softKey;
   }

   public final void setup(String text, Action okCommand, Action closeCommand, int mode) {
      // Clears text left over from a previous prompt before the mode is set.
      this.layout.setText("");
      this.layout.setMode(mode);
      this.lines = Fonts.main.wrapText(text, GameCanvas.screenWidth - 40);
      this.okCommand = okCommand;
      this.closeCommand = closeCommand;
      this.softLeftKey = new MenuItem("Đóng", this.closeCommand);
      this.softCenterKey = new MenuItem("OK", this.okCommand);
   }

   public final void paintSoftKeys(Graphics g) {
      BaseCanvas.drawBackground(g);
      // Center the wrapped text block vertically above the layout area
      int y = GameCanvas.screenHeight - 35 - 50 - (this.lines.length >> 1) * Fonts.main.getHeight();

      for(int i = 0; i < this.lines.length; ++i) {
         Fonts.main.drawString(g, this.lines[i], GameCanvas.centerX, y, 2);
         y += Fonts.main.getHeight();
      }

      this.layout.paint(g);
      super.paintSoftKeys(g);
   }

   public final void keyPressed(int keyCode) {
      this.layout.keyPressed(keyCode);
      super.keyPressed(keyCode);
   }

   public final void handleSoftKeys() {
      this.layout.update();
      super.handleSoftKeys();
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
