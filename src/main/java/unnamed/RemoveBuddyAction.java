/*
 * Shows progress, sets AppState.waitingResponse and asks the network to remove the selected item
 * by id. It then stores the item's id and name in Codes and the current node's server id in
 * Selection.parentId.
 */
package unnamed;

import calrarel.CalraRel;

final class RemoveBuddyAction implements Command2 {

	private GameState owner;

	static {
		CalraRel.classLoaded("bm");
	}

	RemoveBuddyAction(GameState owner) {
		this.owner = owner;
	}

	public final void run() {
		Game.showProgress();
		Item2 buddy = (Item2) owner.list.getSelectedNode();
		// The waiting flag is set before the request is sent.
		AppState.waitingResponse = true;
		Network.getInstance().removeItem(buddy.getId());

		// Every type reaches the same three assignments; the branch only decides whether they run
		// before the early return.
		if (buddy.getType() != 9
				&& (buddy.getType() == 10 || buddy.getType() == 12 || buddy.getType() == 11)) {
			Codes.selectedId = buddy.getId();
			Codes.selectedName = buddy.getName();
			Selection.parentId = owner.list.getCurrentNode().getServerId();
			return;
		}
		Codes.selectedId = buddy.getId();
		Codes.selectedName = buddy.getName();
		Selection.parentId = owner.list.getCurrentNode().getServerId();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
