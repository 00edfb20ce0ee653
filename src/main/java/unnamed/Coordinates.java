/*
 * Mutable holder for a position given by posX and posY and a frame value, with no behaviour beyond
 * its public fields.
 */
package unnamed;

import calrarel.CalraRel;

public final class Coordinates {
   public int posX;
   public int posY;
   public int frame;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vg");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vg");
   }
}
