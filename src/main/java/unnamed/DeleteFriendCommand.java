/*
 * Sends packet 33 carrying the selected friend's int id to remove that friend, then shows a
 * cancellable "deleting" dialog; the selection is read from the FriendList given at construction.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Asks to remove the selected friend from the friend list (packet 33, the friend's id).
 */
final class DeleteFriendCommand implements Action {

    static {
        CalraRel.classLoaded("DeleteFriendCommand");
    }

    private FriendList list;

    DeleteFriendCommand(FriendList list) {
        this.list = list;
    }

    public final void execute() {
        // With no valid selection, such as -1 or an index past a shrunken list, nothing is sent
        // and no dialog opens.
        if (list.selected < 0 || list.selected >= list.friends.size()) {
            return;
        }
        PlayerInfo friend = (PlayerInfo) list.friends.elementAt(list.selected);
        DataPacket packet = new DataPacket(33);
        try {
            packet.getOutput().writeInt(friend.id);
        } catch (IOException e) {
        }
        NetworkSender.getInstance().connection.send(packet);
        packet.close();
        GameCanvas.showCancelDialog("Đang xóa...");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("DeleteFriendCommand");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
