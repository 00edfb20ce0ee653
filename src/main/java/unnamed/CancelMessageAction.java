package unnamed;

import calrarel.CalraRel;

/**
 * Close of the reply prompt; the inbox argument is not kept.
 */
final class CancelMessageAction implements Action {

    static {
        CalraRel.classLoaded("CancelMessageAction");
    }

    CancelMessageAction(SkillController list) {
    }

    public final void execute() {
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("CancelMessageAction");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
