/*
 * Sends a request for the entry picked in a SkillController list, then shows a progress dialog
 * with a cancel option. The owner list is read only when the action runs, so its current selection
 * is the one used.
 */
package unnamed;

import calrarel.CalraRel;

final class AddFriendAction implements Action {
   private SkillController listOwner;

   AddFriendAction(SkillController listOwner) {
      this.listOwner = listOwner;
   }

   public final void execute() {
      SkillController list = this.listOwner;
      // The range check covers an empty list and a selectedIndex of -1. Picking your own id sends
      // nothing.
      if (list.selectedIndex >= 0 && list.selectedIndex < list.messages.size()) {
         ContactEntry entry = (ContactEntry)list.messages.elementAt(list.selectedIndex);
         if (entry.id != TerrainMidlet.myPlayer.id) {
            NetworkSender.getInstance().sendScore(entry.id);
            GameCanvas.showCancelDialog("Đang thêm...");
         }
      }
   }

   static {
      CalraRel.classLoaded("vy");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vy");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
