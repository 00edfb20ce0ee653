/*
 * Exits the lobby room unless the player in mySlotIndex is ready and has an id other than
 * localPlayerId; in that case it shows a message that a ready player cannot leave.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveBattleCommand implements Action {
    private LobbyRoom owner;

    static {
        CalraRel.classLoaded("tj");
    }
    
    LeaveBattleCommand(LobbyRoom lobby) {
        this.owner = lobby;
    }
    
    public final void execute() {
        PlayerInfo me;
        if ((me = (PlayerInfo) this.owner.slots.elementAt(this.owner.mySlotIndex)).ready && me.id != this.owner.localPlayerId) {
            GameCanvas.showMessage("Bạn không thể rời trận chiến khi đang sẵn sàng");
        } else {
            LobbyRoom.exitRoom();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tj");
    }

    public static void staticSuperCleaningRoutine() {}
}
