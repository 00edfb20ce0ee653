/*
 * Action that opens the chat screen for its LobbyRoom through the static LobbyRoom.openChatScreen
 * helper, passing the room given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadWorldCommand implements Action {

    private LobbyRoom room;

    static {
        CalraRel.classLoaded("uq");
    }

    ReloadWorldCommand(LobbyRoom room) {
        this.room = room;
    }

    @Override
    public final void execute() {
        LobbyRoom.openChatScreen(room);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
