/*
 * Reloads the children of the list's current node: shows progress, clears the node's children, and
 * requests them from the network by its numeric server id.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectAction implements Command2 {

	private GameState owner;

	static {
		CalraRel.classLoaded("bl");
	}

	ConnectAction(GameState owner) {
		this.owner = owner;
	}

	public final void run() {
		Game.showProgress();
		Node buddy;
		try {
			buddy = owner.list.getCurrentNode();
			buddy.setChildren(null);
			// Any exception, including a server id Long.parseLong rejects, shows the connection
			// error instead.
			Network.getInstance().requestChildren(Long.parseLong(buddy.getServerId()), 0);
		} catch (Exception e) {
			Game.showConnectionError();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
