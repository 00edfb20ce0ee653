/*
 * Moves a lobby room's map column one step left, wrapping from the first column to the last; with
 * 4 columns, mapIndex 0 becomes 3.
 */
package unnamed;

import calrarel.CalraRel;

final class LeftAction
        implements Action {
    static {
        CalraRel.classLoaded("uw");
    }

    @Override
    public final void execute() {
        if (owner.mapIndex > 0) {
            --owner.mapIndex;
        } else {
            owner.mapIndex = (byte)(LobbyRoom.getMenuColumns(owner) - 1);
        }
    }

    LeftAction(LobbyRoom lobbyRoom) {
        owner = lobbyRoom;
    }

    private LobbyRoom owner;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uw");
    }

    public static void staticSuperCleaningRoutine() {}
}
