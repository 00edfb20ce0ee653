/*
 * Action that closes the battle menu by passing false to BattleState.setMenuOpen for the
 * BattleState it holds; no socket or stream is touched.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectionCloseCommand implements Action {
   private BattleState manager;

   ConnectionCloseCommand(BattleState manager) {
      this.manager = manager;
   }

   public final void execute() {
      BattleState.setMenuOpen(this.manager, false);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vb");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vb");
   }
}
