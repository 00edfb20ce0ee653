/*
 * Exit-prompt action that clears the battle state through BattleState.leaveBattle and then closes
 * the dialog; the stored prompt is not read here.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveBattleAction implements Action {
    private ExitPromptCommand prompt;

    static {
        CalraRel.classLoaded("st");
    }

    LeaveBattleAction(ExitPromptCommand prompt) {
        this.prompt = prompt;
    }

    public final void execute() {
        BattleState.leaveBattle();
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("st");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
