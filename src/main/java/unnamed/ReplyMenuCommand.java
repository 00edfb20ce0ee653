/*
 * Action that, when the selection is in range, shows the shared dialog with the selected entry's
 * info text and makes it the current dialog; otherwise it does nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class ReplyMenuCommand implements Action {
   private SkillController list;

   ReplyMenuCommand(SkillController list) {
      this.list = list;
   }

   public final void execute() {
      if (this.list.selectedIndex >= 0 && this.list.selectedIndex < this.list.messages.size()) {
         ContactEntry entry = (ContactEntry)this.list.messages.elementAt(this.list.selectedIndex);
         SendMessageAction2 replyAction = new SendMessageAction2(this.list);
         // The first and second items run the same reply action, the second with an empty label,
         // and the Close item runs CancelAction2 on the same list.
         GameCanvas.dialog.show(entry.info, new MenuItem("Trả lời", replyAction), new MenuItem("", replyAction), new MenuItem("Đóng", new CancelAction2(this.list)));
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
