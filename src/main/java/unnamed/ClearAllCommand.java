/*
 * Menu action that empties the message vector of the SkillController it was built with, without
 * changing any other field of that controller.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearAllCommand implements Action {
   private SkillController list;

   ClearAllCommand(SkillController list) {
      this.list = list;
   }

   public final void execute() {
      this.list.messages.removeAllElements();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vi");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vi");
   }
}
