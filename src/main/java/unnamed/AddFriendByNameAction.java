package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * OK of the add-friend prompt of the friend list: asks to add the player of the typed name
 * (packet 37, the name). An empty name sends nothing and leaves the prompt open.
 */
final class AddFriendByNameAction implements Action {

    static {
        CalraRel.classLoaded("AddFriendByNameAction");
    }

    /**
     * The list argument is not kept.
     */
    AddFriendByNameAction(FriendList list) {
    }

    public final void execute() {
        String name = GameCanvas.inputDialog.layout.getText();
        if (name.length() == 0) {
            return;
        }
        DataPacket packet = new DataPacket(37);
        try {
            packet.getOutput().writeUTF(name);
        } catch (IOException e) {
        }
        // The packet is closed only after it has been handed to the connection.
        NetworkSender.getInstance().connection.send(packet);
        packet.close();
        // Once the packet is sent, the prompt gives way to a wait dialog that can be cancelled.
        GameCanvas.showCancelDialog("Đang thêm...");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("AddFriendByNameAction");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
