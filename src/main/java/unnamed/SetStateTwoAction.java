/*
 * Sets the shared tutorial step to 2; EnemyHintAction attaches it to its OK dialog, and the hint
 * passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class SetStateTwoAction implements Action {
    static {
        CalraRel.classLoaded("xd");
    }

    SetStateTwoAction(EnemyHintAction hint) {
    }

    public final void execute() {
        BattleState.tutorialStep = 2;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
