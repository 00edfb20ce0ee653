package unnamed;

import calrarel.CalraRel;

final class ComposeMessageAction implements Action {

    private FriendList session;

    ComposeMessageAction(FriendList session) {
        this.session = session;
    }

    public final void execute() {
        FriendList listFriend;
        // Does nothing without a valid selection, and enforces the send cooldown before opening
        // the dialog.
        if ((listFriend = session).selected < 0 || listFriend.selected >= listFriend.friends.size()) {
            return;
        }
        if (GameCanvas.actionTimer > 0) {
            GameCanvas.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
            return;
        }
        PlayerInfo inf = (PlayerInfo) listFriend.friends.elementAt(listFriend.selected);
        // The dialog's confirm sends to the selected friend; cancel just closes it.
        GameCanvas.itemController.setup(new StringBuffer("Gửi đến ").append(inf.name).append(":").toString(), new SendMessageCommand(listFriend), new CancelInputAction(listFriend), 0);
        MessageDialog dialog;
        GameCanvas.currentDialog = (dialog = GameCanvas.itemController);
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
