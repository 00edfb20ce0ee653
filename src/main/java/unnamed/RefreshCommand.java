/*
 * Menu action that calls its lobby room's sendChat when it is executed.
 */
package unnamed;

final class RefreshCommand implements Action {
    private LobbyRoom owner;

    RefreshCommand( LobbyRoom owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.sendChat();
    }
}
