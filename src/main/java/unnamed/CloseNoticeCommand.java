/*
 * Action that closes the current GameCanvas dialog when executed; the LobbyRoom given to the
 * constructor is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseNoticeCommand
        implements Action {

    static {
        CalraRel.classLoaded("uo");
    }

    CloseNoticeCommand(LobbyRoom room) {
    }

    public final void execute() {
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
