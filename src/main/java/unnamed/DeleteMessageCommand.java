/*
 * Action that removes the selected message when the selection is in range, then recomputes the
 * controller's scroll limit.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteMessageCommand implements Action {
   private SkillController list;

   DeleteMessageCommand(SkillController list) {
      this.list = list;
   }

   public final void execute() {
      if (this.list.selectedIndex >= 0 && this.list.selectedIndex < this.list.messages.size()) {
         this.list.messages.removeElementAt(this.list.selectedIndex);
      }

      // This runs even when nothing was removed. Example: 10 rows of 40 pixels on a 320-pixel
      // screen give 400 - 220 = 180, and the result is negative when the rows fit on screen.
      this.list.maxScroll = this.list.messages.size() * 40 - (GameCanvas.screenHeight - 100);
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
