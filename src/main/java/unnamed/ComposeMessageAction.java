/*
 * Opens the message input dialog for the friend selected in a FriendList, with SendMessageCommand
 * as the confirm action and CancelInputAction as cancel.
 */
package unnamed;

import calrarel.CalraRel;

final class ComposeMessageAction implements Action {

    private FriendList friendList;

    ComposeMessageAction(FriendList friendList) {
        this.friendList = friendList;
    }

    public final void execute() {
        // A selection outside the friend list opens nothing.
        if (this.friendList.selected < 0 || this.friendList.selected >= this.friendList.friends.size()) {
            return;
        }
        // While GameCanvas.actionTimer is positive a notice is shown instead, spacing out sent
        // messages.
        if (GameCanvas.actionTimer > 0) {
            GameCanvas.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
            return;
        }
        PlayerInfo friend = (PlayerInfo) this.friendList.friends.elementAt(this.friendList.selected);
        // The prompt includes the friend's name, and dialog mode 0 is passed.
        GameCanvas.inputDialog.setup(new StringBuffer("Gửi đến ").append(friend.name).append(":").toString(), new SendMessageCommand(this.friendList), new CancelInputAction(this.friendList), 0);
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
