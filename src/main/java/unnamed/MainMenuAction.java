/*
 * Action that only closes the current dialog; ExitConfirmAction uses it for the "No" key, and the
 * screen argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class MainMenuAction implements Action {
   public final void execute() {
      GameCanvas.closeDialog();
   }

   MainMenuAction(GameMenuScreen screen) {
   }

   static {
      CalraRel.classLoaded("vv");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vv");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
