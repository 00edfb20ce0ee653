/*
 * Shows the details of the owner's selected list node, which must be an Item2.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowInfoAction implements Command2 {

	private GameState owner;

	static {
		CalraRel.classLoaded("bp");
	}

	ShowInfoAction(GameState owner) {
		this.owner = owner;
	}

	public final void run() {
		Item2 item = (Item2) owner.list.getSelectedNode();
		Game.showDetails(item.getDetails());
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
