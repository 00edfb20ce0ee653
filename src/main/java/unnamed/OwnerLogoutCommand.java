/*
 * When executed, passes the lobby given at construction to LobbyRoom.toggleReady; there is no
 * other behaviour.
 */
package unnamed;

import calrarel.CalraRel;

final class OwnerLogoutCommand implements Action {
    private LobbyRoom owner;

    static {
        CalraRel.classLoaded("tf");
    }
    
    OwnerLogoutCommand(LobbyRoom lobby) {
        this.owner = lobby;
    }
    
    public final void execute() {
        LobbyRoom.toggleReady(this.owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tf");
    }

    public static void staticSuperCleaningRoutine() {}
}
