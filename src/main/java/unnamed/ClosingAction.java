/*
 * Closes the dialog, marks the chat room as pending, then asks the network to close the room.
 */
package unnamed;

import calrarel.CalraRel;

final class ClosingAction implements Command2 {
    private ChatRoom chat;

    static {
        CalraRel.classLoaded("rr");
    }

    ClosingAction(ChatRoom chat) {
        this.chat = chat;
    }

    public final void run() {
        Game.closeDialog();
        // Set before the close request, so the room already reads as pending when that request
        // goes out.
        this.chat.pending = true;
        Network.getInstance().closeRoom();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
