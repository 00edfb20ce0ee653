/*
 * Action that reads a whole number from the shared input dialog and sends it to the server as a
 * packet of type 19 holding one int. Negative input leaves the dialog open and does nothing. A
 * value above the player's coin score closes the dialog and shows the current score instead of
 * sending.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class SetAmountCommand
        implements Action {

    static {
        CalraRel.classLoaded("up");
    }

    SetAmountCommand(LobbyRoom room) {
    }

    public final void execute() {
        try {
            final int i = Integer.parseInt(GameCanvas.inputDialog.layout.getText());

            if (i < 0) {
                return;
            }

            GameCanvas.closeDialog();
            if (i > TerrainMidlet.myPlayer.score) {
                GameCanvas.showMessage(new StringBuffer().append("Bạn chỉ có ").append(TerrainMidlet.myPlayer.score).append(" xu. Bạn chỉ có thể đặt tối đa được bao nhiêu đây.").toString());
                return;
            }
            NetworkSender sender = NetworkSender.getInstance();
            DataPacket packet = new DataPacket(19);
            try {
                packet.getOutput().writeInt(i);
            } catch (IOException e) {
            }
            sender.connection.send(packet);
            packet.close();
            return;
        } catch (Exception exception) {
            return;
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("up");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
