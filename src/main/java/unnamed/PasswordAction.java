package unnamed;

import calrarel.CalraRel;

/**
 * OK of the password prompt of a locked room: asks to join the room with the typed password.
 */
final class PasswordAction implements Action {

    static {
        CalraRel.classLoaded("PasswordAction");
    }

    private RoomListScreen screen;
    private ItemData item;

    PasswordAction(RoomListScreen screen, ItemData item) {
        this.screen = screen;
        this.item = item;
    }

    public final void execute() {
        // The password is the input dialog's text at the moment OK runs; the wait dialog follows
        // the request.
        NetworkSender.getInstance().sendJoinRoom(screen.regionId, item.type, GameCanvas.inputDialog.layout.getText());
        GameCanvas.showCancelDialog("Xin chờ..");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("PasswordAction");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
