/*
 * Starts sending a text to the selected list entry. With a valid selection, it either shows a wait
 * message while GameCanvas.actionTimer is positive or opens the input dialog titled with the
 * entry's name.
 */
package unnamed;

import calrarel.CalraRel;

final class SendMessageAction2 implements Action {
   private SkillController listOwner;

   SendMessageAction2(SkillController listOwner) {
      this.listOwner = listOwner;
   }

   public final void execute() {
      SkillController list = this.listOwner;
      if (list.selectedIndex >= 0 && list.selectedIndex < list.messages.size()) {
         if (GameCanvas.actionTimer > 0) {
            GameCanvas.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
         } else {
            ContactEntry entry = (ContactEntry)list.messages.elementAt(list.selectedIndex);
            // Both dialog actions are built around the same list; CancelAction2 ignores it and
            // just closes the dialog.
            GameCanvas.inputDialog.setup(new StringBuffer("Gửi đến ").append(entry.name).append(":").toString(), new SendMessageConfirmAction(list), new CancelAction2(list), 0);
            GameCanvas.currentDialog = GameCanvas.inputDialog;
         }
      }
   }

   static {
      CalraRel.classLoaded("vz");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vz");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
