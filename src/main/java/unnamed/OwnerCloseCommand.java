/*
 * When executed, calls showInviteMenu on the lobby given at construction; there is no other
 * behaviour.
 */
package unnamed;

import calrarel.CalraRel;

final class OwnerCloseCommand implements Action {
    private LobbyRoom owner;

    static {
        CalraRel.classLoaded("th");
    }
    
    OwnerCloseCommand(LobbyRoom lobby) {
        this.owner = lobby;
    }
    
    public final void execute() {
        this.owner.showInviteMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("th");
    }

    public static void staticSuperCleaningRoutine() {}
}
