package unnamed;

import calrarel.CalraRel;

/**
 * Leaves the battle: phase back to 0, battleActive cleared, then navigates back.
 */
final class ResetAction implements Action {
    static {
        CalraRel.classLoaded("xa");
    }

    ResetAction(BattleScreen screen) {
    }

    public final void execute() {
        BattleScreen.phase = 0;
        BattleScreen.battleActive = false;
        Game.player.goBack();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
