package unnamed;

import calrarel.CalraRel;

final class yk implements Action {

    private FriendList session;

    yk(FriendList session) {
        this.session = session;
    }

    public final void execute() {
        FriendList listFriend;
        // Does nothing without a valid selection, and enforces the send cooldown before opening
        // the dialog.
        if ((listFriend = session).selectedIndex < 0 || listFriend.selectedIndex >= listFriend.friends.size()) {
            return;
        }
        if (Game.messageCooldown > 0) {
            Game.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
            return;
        }
        PlayerInfo inf = (PlayerInfo) listFriend.friends.elementAt(listFriend.selectedIndex);
        // The dialog's confirm sends to the selected friend; cancel just closes it.
        Game.messageDialog.show(new StringBuffer("Gửi đến ").append(inf.name).append(":").toString(), new SendMessageCommand(listFriend), new yj(listFriend), 0);
        MessageDialog dialog;
        Game.activeDialog = (dialog = Game.messageDialog);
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
