/*
 * Message dialog with three soft keys. show wraps the text to the screen width less 40 px and
 * stores the key items, and paintSoftKeys draws the background, the centered lines and then the
 * keys. show must run before painting, since lines is set only there.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageDialog2 extends SoftKeyScreen {
   private String[] lines;

   public final void show(String message, MenuItem leftItem, MenuItem centerItem, MenuItem rightItem) {
      this.lines = Fonts.mainFont.wrapText(message, GameCanvas.screenWidth - 40);
      this.softLeftKey = leftItem;
      this.softCenterKey = centerItem;
      this.softRightKey = rightItem;
   }

   public final void paintSoftKeys(Graphics graphics) {
      BaseCanvas.drawBackground(graphics);
      // The text starts higher by half the line count times the line height; for example, 4 lines
      // of height 12 start at screenHeight - 99.
      int startY = GameCanvas.screenHeight - 25 - 50 - (this.lines.length >> 1) * Fonts.mainFont.getHeight();
      int i = 0;

      for (int y = startY; i < this.lines.length; y += Fonts.mainFont.getHeight()) {
         Fonts.mainFont.drawString(graphics, this.lines[i], GameCanvas.centerX, y, 2);
         i++;
      }

      // Keys are drawn last so they sit over the text.
      super.paintSoftKeys(graphics);
   }

   public final void handleSoftKeys() {
      super.handleSoftKeys();
   }

   static {
      CalraRel.classLoaded("vr");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vr");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
