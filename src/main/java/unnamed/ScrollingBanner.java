/*
 * One-line ticker drawn in a 16 px strip at the top of the screen. setText places it off the right
 * edge, each update moves it 2 px left, and it removes itself from GameCanvas.overlays once it is
 * fully off the left.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ScrollingBanner extends Drawable {
   private String text;
   private int x;
   private int minX;

   public final void setText(String text) {
      this.text = text;
      this.x = GameCanvas.screenWidth;
      // For example, on a 240 px screen a 100 px text is removed after 171 updates, when x first
      // drops below -100.
      this.minX = -Fonts.mainFont.getWidth(text);
   }

   public final void update() {
      this.x -= 2;
      if (this.x < this.minX) {
         GameCanvas.overlays.removeElement(this);
      }
   }

   public final void draw(Graphics graphics) {
      // Undoes any translation left by earlier drawing so the clip and the offset are in screen
      // coordinates.
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.setClip(0, 0, GameCanvas.screenWidth, 16);
      graphics.translate(this.x, 0);
      Fonts.altFont.drawString(graphics, this.text, 10, 1, 0);
   }

   static {
      CalraRel.classLoaded("wa");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("wa");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
