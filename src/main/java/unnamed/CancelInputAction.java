/*
 * Cancel handler for the friend message input dialog: execute delegates to GameCanvas.closeDialog,
 * and the class keeps no state.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelInputAction implements Action {

    CancelInputAction(FriendList friendList) {
    }

    /**
     * Closes the dialog that ComposeMessageAction opened.
     */
    public final void execute() {
        GameCanvas.closeDialog();
    }

    static {
        CalraRel.classLoaded("yj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yj");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
