/*
 * Menu action that shows one fixed hint message through GameCanvas.showMessage and changes no
 * other state.
 */
package unnamed;

import calrarel.CalraRel;

final class ComposeHintCommand implements Action {
   /**
    * The controller argument is ignored, and nothing is stored.
    */
   ComposeHintCommand(SkillController controller) {
   }

   public final void execute() {
      GameCanvas.showMessage("Để soạn tin mới, xin vào mục Bạn Bè rồi chọn nhắn tin");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vj");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vj");
   }
}
