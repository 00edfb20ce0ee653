/*
 * Deletes the chat room it holds by passing it to ChatRoom.deleteChat each time it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteAction implements Command2 {
    private ChatRoom chat;

    static {
        CalraRel.classLoaded("rt");
    }

    DeleteAction(ChatRoom chat) {
        this.chat = chat;
    }

    public final void run() {
        ChatRoom.deleteChat(this.chat);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
