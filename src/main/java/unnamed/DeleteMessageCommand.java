package unnamed;

import calrarel.CalraRel;

final class DeleteMessageCommand implements Action {
   private SkillController list;

   DeleteMessageCommand(SkillController list) {
      this.list = list;
   }

   public final void execute() {
      SkillController controller;
      if ((controller = this.list).selectedIndex >= 0 && controller.selectedIndex < controller.messages.size()) {
         controller.messages.removeElementAt(controller.selectedIndex);
      }

      controller.maxScroll = controller.messages.size() * 40 - (GameCanvas.screenHeight - 100);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vh");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vh");
   }
}
