package unnamed;

import calrarel.CalraRel;

/**
 * Closes the dialog, then shows the room list again when it has a parent screen,
 * otherwise the main menu.
 */
final class NavigateAction implements Action {
    static {
        CalraRel.classLoaded("wo");
    }

    NavigateAction(GameListener listener) {
    }

    public final void execute() {
        GameCanvas.closeDialog();
        if (GameCanvas.roomList.parent == null) {
            GameCanvas.mainMenu.onShow();
        } else {
            GameCanvas.roomList.onShow();
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
