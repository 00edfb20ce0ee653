package unnamed;

import calrarel.CalraRel;

/**
 * Close of the add-friend prompt; the list argument is not kept.
 */
final class CancelAddFriendAction implements Action {

    static {
        CalraRel.classLoaded("CancelAddFriendAction");
    }

    CancelAddFriendAction(FriendList list) {
    }

    public final void execute() {
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("CancelAddFriendAction");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
