/*
 * Sends the text typed in the input dialog as a UTF string in a packet of type 54, then reports
 * success; empty text sends nothing.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class SavePasswordCommand implements Action {
    static {
        CalraRel.classLoaded("te");
    }

    SavePasswordCommand(LobbyRoom lobby) {}
    
    public final void execute() {
        if (GameCanvas.inputDialog.layout.getText().equals("")) {
            return;
        }
        NetworkSender network = NetworkSender.getInstance();
        String password = GameCanvas.inputDialog.layout.getText();
        DataPacket packet = new DataPacket(54);
        
        try {
            // A failed write is ignored, and the packet is still sent.
            packet.getOutput().writeUTF(password);
        } catch (IOException e) {}
        
        network.connection.send(packet);
        // Closed only after the send.
        packet.close();
        GameCanvas.showMessage("Đã đặt xong");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("te");
    }

    public static void staticSuperCleaningRoutine() {}
}
