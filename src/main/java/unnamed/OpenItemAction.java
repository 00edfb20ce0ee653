/*
 * Closes the current form, shows the item-unavailable message, and then opens the player selected
 * in Game.playerList with Codes.openCode.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenItemAction implements Command2 {

	OpenItemAction(final CheckAccountAction action) {
	}

	public final void run() {
		Game.closeForm();
		Game.showMessage(Strings.getInstance().itemUnavailable);
		// selectedIndex must fall inside items and that entry must be a Player2, otherwise an
		// exception ends run after the message has been shown.
		Player2 player = (Player2) Game.playerList.items[Game.playerList.selectedIndex];
		// Both branches differ only in the last argument, which always equals AppState.offline.
		if (!AppState.offline) {
			Game.openPlayer(player, Codes.openCode, false);
		} else {
			Game.openPlayer(player, Codes.openCode, true);
		}
	}

	static {
		CalraRel.classLoaded("he");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("he");
	}
}
