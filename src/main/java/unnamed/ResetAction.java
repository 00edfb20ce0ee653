package unnamed;

import calrarel.CalraRel;

/**
 * Leaves the practice: tutorial step back to 0, tutorial mode cleared, then the main menu.
 */
final class ResetAction implements Action {
    static {
        CalraRel.classLoaded("xa");
    }

    ResetAction(BattleState screen) {
    }

    public final void execute() {
        BattleState.tutorialStep = 0;
        BattleState.tutorialMode = false;
        GameCanvas.mainMenu.onShow();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
