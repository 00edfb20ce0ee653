package unnamed;

import calrarel.CalraRel;

final class ReplyMenuCommand implements Action {
   private SkillController list;

   ReplyMenuCommand(SkillController list) {
      this.list = list;
   }

   public final void execute() {
      SkillController controller;
      if ((controller = this.list).selectedIndex >= 0 && controller.selectedIndex < controller.messages.size()) {
         ContactEntry entry = (ContactEntry)controller.messages.elementAt(controller.selectedIndex);
         SendMessageAction2 replyAction = new SendMessageAction2(controller);
         GameCanvas.dialog.show(entry.info, new MenuItem("Trả lời", replyAction), new MenuItem("", replyAction), new MenuItem("Đóng", new CancelAction2(controller)));
         GameCanvas.currentDialog = GameCanvas.dialog;
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vk");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vk");
   }
}
