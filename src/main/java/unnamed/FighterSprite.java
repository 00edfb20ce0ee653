/*
 * Draws one shared fighter image centred on the sprite's own position. The image is loaded into a
 * static field when the class initialises or staticClinitSuperClone runs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FighterSprite {
   public int posX;
   public int posY;
   public int frame;
   private static Image image;

   public final void draw(Graphics g) {
      // Small vertical bob driven by the frame counter
      g.drawImage(image, this.posX, this.posY + GameCanvas.frameCount % 3, Graphics.HCENTER | Graphics.VCENTER);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ve");
      image = GameUtils.loadImage("/gui/fighter.png");
   }

   public static void staticSuperCleaningRoutine() {
      // After this, draw passes a null image until staticClinitSuperClone loads it again.
      image = null;
   }

static {
      CalraRel.classLoaded("ve");
      image = GameUtils.loadImage("/gui/fighter.png");
   }
}
