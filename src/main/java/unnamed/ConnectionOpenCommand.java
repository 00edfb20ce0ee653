/*
 * Action that opens the item menu of the BattleState it holds, but only while TeamSlots.isMyTurn
 * returns true.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectionOpenCommand implements Action {
   private BattleState manager;

   ConnectionOpenCommand(BattleState manager) {
      this.manager = manager;
   }

   public final void execute() {
      // When it is not the player's turn, execute does nothing and gives no feedback.
      if (TeamSlots.isMyTurn()) {
         BattleState.setItemMenuOpen(this.manager, true);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("va");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("va");
   }
}
