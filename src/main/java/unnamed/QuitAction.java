package unnamed;

import calrarel.CalraRel;

final class QuitAction implements Action {
   public final void execute() {
      // Ends the MIDlet once the game loop has stopped and the MIDlet has cleaned up.
      TerrainMidlet.exit();
   }

   QuitAction(GameMenuScreen screen) {
   }

   static {
      CalraRel.classLoaded("vw");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vw");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
