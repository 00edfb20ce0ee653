/*
 * Menu action that calls LobbyRoom.requestAction when it is executed.
 */
package unnamed;

final class ClearCommand implements Action {
    private LobbyRoom owner;
    ClearCommand( LobbyRoom owner) {
        this.owner = owner;
    }

    public final void execute() {
        LobbyRoom.requestAction();
    }
}
