/*
 * Action that closes the current GameCanvas dialog when executed; the LobbyRoom passed to the
 * constructor is not used.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAlertCommand
        implements Action {

    static {
        CalraRel.classLoaded("ud");
    }

    CloseAlertCommand(LobbyRoom room) {
    }

    @Override
    public final void execute() {
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ud");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
