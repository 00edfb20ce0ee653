package unnamed;

import calrarel.CalraRel;

final class QuitAction implements Action {
   public final void execute() {
      // Ends the MIDlet at once through the platform call.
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
