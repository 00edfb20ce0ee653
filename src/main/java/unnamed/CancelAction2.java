/*
 * Action that dismisses the current dialog through GameCanvas.closeDialog; it serves as the cancel
 * key of the send-message input dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelAction2 implements Action {
   public final void execute() {
      GameCanvas.closeDialog();
   }

   /**
    * The controller argument is not stored.
    */
   CancelAction2(SkillController controller) {
   }

   static {
      CalraRel.classLoaded("vx");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
