/*
 * Shows progress, sets AppState.waitingResponse and finds the selected item's catalog row by
 * matching column 1 to its id. It stores that row in Selection.catalogIndex and passes it with the
 * id to Network.selectItem. Finally it records the id, the name and the current node's server id
 * in shared fields.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectBuddyAction implements Command2 {

	private GameState owner;

	static {
		CalraRel.classLoaded("bi");
	}

	SelectBuddyAction(GameState owner) {
		this.owner = owner;
	}

	public final void run() {
		Game.showProgress();
		Item2 buddy = (Item2) owner.list.getSelectedNode();
		AppState.waitingResponse = true;

		int i = -1;
		for (int j = 0; j < GameState.catalog.length; j++) {
			if (GameState.catalog[j][1].equals(buddy.getId())) {
				i = j;
				break;
			}
		}

		// With no matching row the index stays -1 and is still stored and sent.
		Selection.catalogIndex = i;
		Network.getInstance().selectItem(buddy.getId(), i);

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
		CalraRel.classLoaded("bi");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
