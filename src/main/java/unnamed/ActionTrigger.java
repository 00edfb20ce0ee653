/*
 * Executing this menu action resets the battle's shared static camera; the battle passed to the
 * constructor is not stored or used.
 */
package unnamed;

import calrarel.CalraRel;

final class ActionTrigger
        implements Action {
    static {
        CalraRel.classLoaded("uz");
    }

    @Override
    public final void execute() {
        BattleState.camera.reset();
    }

    ActionTrigger(BattleState battlestate) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uz");
    }

    public static void staticSuperCleaningRoutine() {}
}
