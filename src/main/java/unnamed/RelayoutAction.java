/*
 * Refills a Menu with its four items in a fixed order and lays them out again with arrange.
 */
package unnamed;

import calrarel.CalraRel;

final class RelayoutAction implements Command2 {
   private Menu owner;

   RelayoutAction(Menu owner) {
      this.owner = owner;
   }

   public final void run() {
      // Clearing first keeps repeated runs from adding the items twice.
      this.owner.removeAll();
      this.owner.add(Host.menuItem);
      this.owner.add(this.owner.secondItem);
      this.owner.add(this.owner.thirdItem);
      this.owner.add(this.owner.fourthItem);
      // One extra row is reserved when AppState.extraItem is set; for example, a screenHeight of
      // 320, a bottomMargin of 20 and a rowHeight of 30 give 90 with it and 120 without.
      if (AppState.extraItem != null) {
         this.owner.arrange(13, Game.screenHeight - BaseScreen.bottomMargin - 7 * this.owner.rowHeight);
      } else {
         this.owner.arrange(13, Game.screenHeight - BaseScreen.bottomMargin - 6 * this.owner.rowHeight);
      }
   }

   static {
      CalraRel.classLoaded("w");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("w");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
