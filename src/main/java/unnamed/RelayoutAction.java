package unnamed;

import calrarel.CalraRel;

final class RelayoutAction implements Command2 {
   private MenuScreen owner;

   RelayoutAction(MenuScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Rebuilds the item list in a fixed order before repositioning.
      this.owner.clearItems();
      this.owner.addItem(Host.menuItem);
      this.owner.addItem(this.owner.secondItem);
      this.owner.addItem(this.owner.thirdItem);
      this.owner.addItem(this.owner.fourthItem);
      // The extra item adds one row, so the menu starts 7 rows up instead of 6 above the bottom
      // margin.
      if (AppState.extraItem != null) {
         this.owner.setPosition(13, Game.screenHeight - BaseScreen.bottomMargin - 7 * this.owner.rowHeight);
      } else {
         this.owner.setPosition(13, Game.screenHeight - BaseScreen.bottomMargin - 6 * this.owner.rowHeight);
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
