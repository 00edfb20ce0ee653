package unnamed;

import calrarel.CalraRel;

final class ComposeMessageAction implements Action {

    private FriendList friendList;

    ComposeMessageAction(FriendList friendList) {
        this.friendList = friendList;
    }

    public final void execute() {
        FriendList list;
        // Does nothing without a valid selection, and enforces the send cooldown before opening
        // the dialog.
        if ((list = friendList).selected < 0 || list.selected >= list.friends.size()) {
            return;
        }
        if (GameCanvas.actionTimer > 0) {
            GameCanvas.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
            return;
        }
        PlayerInfo friend = (PlayerInfo) list.friends.elementAt(list.selected);
        // The dialog's confirm sends to the selected friend; cancel just closes it.
        GameCanvas.inputDialog.setup(new StringBuffer("Gửi đến ").append(friend.name).append(":").toString(), new SendMessageCommand(list), new CancelInputAction(list), 0);
        GameCanvas.currentDialog = GameCanvas.inputDialog;
    }

    static {
        CalraRel.classLoaded("yk");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
