/*
 * Requests the page after the owning FriendList's cursor, using sendOption in mode 0 and
 * sendAction otherwise, then shows a cancellable waiting dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ListNextCommand implements Action {

    private FriendList owner;

    static {
        CalraRel.classLoaded("yf");
    }

    ListNextCommand(FriendList owner) {
        this.owner = owner;
    }

    /**
     * Perform action - request next friend page.
     */
    public final void execute() {
        if (this.owner.mode == 0) {
            // Only the value sent is advanced and the list's cursor is not incremented, so a
            // second press before the cursor changes sends the same index.
            NetworkSender.getInstance().sendOption(this.owner.cursor + 1);
            GameCanvas.showCancelDialog("Lấy danh sách..");
        } else {
            NetworkSender.getInstance().sendAction(this.owner.cursor + 1);
            GameCanvas.showCancelDialog("Lấy danh sách..");
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yf");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
