/*
 * Plain holder pairing a short type tag with a raw byte array, both public and filled in by
 * callers.
 */
package unnamed;

import calrarel.CalraRel;

public final class ChunkData {
   public short type;
   public byte[] data;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vc");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vc");
   }
}
