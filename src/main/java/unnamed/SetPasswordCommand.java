/*
 * Action that sends the text in the shared input dialog to the server as a packet of type 18
 * holding one UTF string, then shows a message saying the password is set. The text is sent as
 * typed, even when empty, and the message appears without waiting for a reply.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class SetPasswordCommand
        implements Action {

    static {
        CalraRel.classLoaded("uc");
    }

    SetPasswordCommand(LobbyRoom room) {
    }

    @Override
    public final void execute() {
        NetworkSender sender = NetworkSender.getInstance();
        String input = GameCanvas.inputDialog.layout.getText();

        DataPacket packet = new DataPacket(18);
        try {
            packet.getOutput().writeUTF(input);
        } catch (IOException e) {
        }
        sender.connection.send(packet);
        packet.close();

        GameCanvas.showMessage("Đã đặt mật khẩu. Không ai vào được nếu không biết mật khẩu.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
