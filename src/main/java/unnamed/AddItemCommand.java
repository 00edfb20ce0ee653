/*
 * Action that sends the stored player's id through NetworkSender.sendScore, then shows a
 * cancellable dialog naming that player; the LobbyRoom argument is accepted but not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class AddItemCommand
        implements Action {

    private final PlayerInfo player;

    static {
        CalraRel.classLoaded("un");
    }

    AddItemCommand(LobbyRoom room, PlayerInfo player) {
        this.player = player;
    }

    public final void execute() {
        NetworkSender.getInstance().sendScore(player.id);
        GameCanvas.showCancelDialog("Đang thêm " + player.name);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("un");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
