/*
 * Menu action that sends the value 2 through the network sender singleton.
 */
package unnamed;

final class SurrenderCommand implements Action {
	SurrenderCommand(final LobbyRoom battleState) {
	}

	public final void execute() {
		NetworkSender.getInstance().sendValue(2);
	}
}
