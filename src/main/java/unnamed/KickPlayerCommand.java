/*
 * Action that asks the server to remove a player from the room, and refuses with a message when
 * that player is already marked ready. It writes the player's id into a packet of type 11, sends
 * and closes it, then clears the local PlayerInfo.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class KickPlayerCommand
        implements Action {

    private final PlayerInfo player;

    static {
        CalraRel.classLoaded("ul");
    }

    KickPlayerCommand(LobbyRoom room, PlayerInfo player) {
        this.player = player;
    }

    @Override
    public final void execute() {
        if (player.ready) {
            GameCanvas.showMessage("Không thể kick vì người này đã sẵn sàng");
            return;
        }
        NetworkSender sender = NetworkSender.getInstance();
        int playerId = player.id;
        DataPacket packet = new DataPacket(11);
        try {
            packet.getOutput().writeInt(playerId);
        } catch (IOException e) {
        }
        sender.connection.send(packet);
        packet.close();
        // Id -1, an empty name and zero experience reset the local entry right after sending,
        // without waiting for any reply from the server.
        player.id = -1;
        player.name = "";
        player.setExperience(0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ul");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
