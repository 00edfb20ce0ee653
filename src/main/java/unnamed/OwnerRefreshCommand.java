/*
 * When executed, passes the lobby given at construction to LobbyRoom.sendWaitRequest; there is no
 * other behaviour.
 */
package unnamed;

import calrarel.CalraRel;

final class OwnerRefreshCommand implements Action {
    private LobbyRoom owner;

    static {
        CalraRel.classLoaded("sz");
    }
    
    OwnerRefreshCommand(LobbyRoom lobby) {
        this.owner = lobby;
    }
    
    public final void execute() {
        LobbyRoom.sendWaitRequest(this.owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sz");
    }

    public static void staticSuperCleaningRoutine() {}
}
