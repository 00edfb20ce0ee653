/*
 * Confirm step of OpenSelectionAction: closes the dialog, shows a loading message and opens the
 * player at the active list's selected index with Codes.selectedId.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenPageAction implements Command2 {

	static {
		CalraRel.classLoaded("bn");
	}

	OpenPageAction(OpenSelectionAction owner) {
	}

	public final void run() {
		Game.closeDialog();
		Game.showProgress(Strings.getInstance().loadingText);
		// The cast requires the selected list item to be a Player2.
		Player2 p = (Player2) Game.activeList.items[Game.activeList.selectedIndex];
		Game.openPlayer(p, Codes.selectedId, false);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
