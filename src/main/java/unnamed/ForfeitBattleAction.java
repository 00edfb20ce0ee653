package unnamed;

import calrarel.CalraRel;

/**
 * Exit-prompt action that clears the battle state and then closes the dialog, the same as LeaveBattleAction.
 */
final class ForfeitBattleAction implements Action {
    private ExitPromptCommand prompt;

    static {
        CalraRel.classLoaded("sw");
    }

    ForfeitBattleAction(ExitPromptCommand prompt) {
        this.prompt = prompt;
    }

    public final void execute() {
        // The battle state is cleared first and the dialog is closed last.
        BattleState.leaveBattle();
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
