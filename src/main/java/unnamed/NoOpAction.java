/*
 * Only closes the open dialog; the listener given to the constructor is not stored, and nothing
 * else changes.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction implements Action {
    static {
        CalraRel.classLoaded("wu");
    }

    NoOpAction(GameListener listener) {
    }

    public final void execute() {
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
