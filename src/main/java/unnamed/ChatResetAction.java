/*
 * An Action whose execute only calls GameCanvas.closeDialog; the LobbyRoom passed to the
 * constructor is not stored or used.
 */
package unnamed;

import calrarel.CalraRel;

final class ChatResetAction implements Action {
    static {
        CalraRel.classLoaded("tn");
    }

    ChatResetAction(final LobbyRoom owner) {
        super();
    }

    public final void execute() {
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
