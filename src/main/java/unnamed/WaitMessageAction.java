/*
 * An Action that sends the player's id through the NetworkSender singleton and then shows a cancel
 * dialog; the LobbyRoom argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class WaitMessageAction implements Action {
    private final PlayerInfo info;

    static {
        CalraRel.classLoaded("ts");
    }

    WaitMessageAction(final LobbyRoom room, final PlayerInfo info) {
        super();
        this.info = info;
    }

    @Override
    public final void execute() {
        NetworkSender.getInstance().sendCount(this.info.id);
        // The message is a fixed prefix joined directly to info.name, shown only after the send
        // call returns.
        GameCanvas.showCancelDialog("Xin chờ" + this.info.name);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ts");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
