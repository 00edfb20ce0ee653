/*
 * Sets the shared BattleState tutorial step to 3; the battle state passed to the constructor is
 * not kept, and nothing else changes.
 */
package unnamed;

import calrarel.CalraRel;

final class SetStateThreeAction implements Action {
    static {
        CalraRel.classLoaded("xc");
    }

    SetStateThreeAction(BattleState screen) {
    }

    public final void execute() {
        BattleState.tutorialStep = 3;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
