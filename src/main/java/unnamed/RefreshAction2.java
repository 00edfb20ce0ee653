/*
 * Refreshes the chat room it was given by passing it to ChatRoom.refreshChat each time it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction2 implements Command2 {
    private ChatRoom chat;

    static {
        CalraRel.classLoaded("rv");
    }

    RefreshAction2(ChatRoom chat) {
        this.chat = chat;
    }

    public final void run() {
        ChatRoom.refreshChat(this.chat);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
