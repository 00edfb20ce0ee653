/*
 * Action that calls onShow again on the controller's screen, repeating whatever that screen does
 * when it is displayed.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshCommand3 implements Action {
   private SkillController list;

   RefreshCommand3(SkillController list) {
      this.list = list;
   }

   public final void execute() {
      this.list.screen.onShow();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vm");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vm");
   }
}
