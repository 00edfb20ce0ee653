/*
 * Requests a page of the owning FriendList starting at its cursor, choosing the request by the
 * list's mode, then shows a cancellable waiting dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ListFirstCommand implements Action {

    private FriendList owner;

    static {
        CalraRel.classLoaded("yd");
    }

    ListFirstCommand(FriendList owner) {
        this.owner = owner;
    }

    /**
     * Perform action - request friend list.
     */
    public final void execute() {
        // Mode 0 sends the cursor through sendOption and any other mode uses sendAction. The
        // cursor itself is left unchanged here.
        if (this.owner.mode == 0) {
            NetworkSender.getInstance().sendOption(this.owner.cursor);
            GameCanvas.showCancelDialog("Lấy danh sách..");
        } else {
            NetworkSender.getInstance().sendAction(this.owner.cursor);
            GameCanvas.showCancelDialog("Lấy danh sách..");
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yd");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
