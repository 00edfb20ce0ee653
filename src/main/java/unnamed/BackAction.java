/*
 * Action over a lobby room that steps back one level of selection. It closes an open inventory
 * first, otherwise clears a selected item, otherwise advances the map column.
 */
package unnamed;

import calrarel.CalraRel;

final class BackAction
        implements Action {
    static {
        CalraRel.classLoaded("uu");
    }

    @Override
    public final void execute() {
        if (LobbyRoom.isInventoryOpen(owner)) {
            LobbyRoom.setInventoryOpen(owner, false);
        } else if (LobbyRoom.isItemSelected(owner)) {
            LobbyRoom.setItemSelected(owner, false);
            owner.textPainter.removeFromList();
        } else if (owner.mapIndex < LobbyRoom.getMenuColumns(owner) - 1) {
            ++owner.mapIndex;
        } else {
            owner.mapIndex = 0;
        }
    }

    BackAction(LobbyRoom lobbyRoom) {
        owner = lobbyRoom;
    }

    private LobbyRoom owner;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uu");
    }

    public static void staticSuperCleaningRoutine() {}
}
