/*
 * Opens the shared input dialog so the player can type a name to add to the owning FriendList.
 * Both the submit action and the cancel action hold that same list, and the dialog is set up
 * before it becomes the current dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class AddFriendCommand implements Action {

    private FriendList owner;

    static {
        CalraRel.classLoaded("yc");
    }

    AddFriendCommand(FriendList owner) {
        this.owner = owner;
    }

    /**
     * Show add friend dialog.
     */
    public final void execute() {
        FriendList list = this.owner;
        GameCanvas.inputDialog.setup(
                "Nhập tên bạn muốn thêm:", new AddFriendByNameAction(list), new CancelInputAction(list), 3);
        GameCanvas.currentDialog = GameCanvas.inputDialog;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yc");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
