package unnamed;

import calrarel.CalraRel;

/**
 * Exit-prompt action that clears the battle state and then closes the dialog, the same as st.
 */
final class sw implements Action {
    private ExitPromptCommand cmd;

    static {
        CalraRel.classLoaded("sw");
    }

    sw(ExitPromptCommand cmd) {
        this.cmd = cmd;
    }

    public final void execute() {
        BattleState.leaveBattle();
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
