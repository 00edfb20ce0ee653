package unnamed;

import calrarel.CalraRel;

/**
 * Sends the text typed in the shared input dialog to the friend selected in the owning list.
 */
final class SendMessageCommand implements Action {

    private FriendList owner;

    static {
        CalraRel.classLoaded("ya");
    }

    SendMessageCommand(FriendList owner) {
        this.owner = owner;
    }

    /**
     * Perform action - send message to selected friend.
     */
    public final void execute() {
        PlayerInfo friend = (PlayerInfo) this.owner.friends.elementAt(this.owner.selected);
        String text;
        // An empty entry sends nothing and shows no confirmation; the selected friend is read
        // first, so an out-of-range selection throws even when the text is empty.
        if ((text = GameCanvas.inputDialog.layout.getText()).length() == 0) return;
        NetworkSender.getInstance().sendNamedEntry(friend.id, text);
        // About six seconds at 60 ms a frame; ComposeMessageAction refuses a new message until it runs out.
        GameCanvas.actionTimer = 100;
        GameCanvas.showMessage("Đã gửi tin nhắn");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ya");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
