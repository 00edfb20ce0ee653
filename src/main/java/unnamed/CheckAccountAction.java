/*
 * Offers an open-or-cancel dialog over the session view's chat list. If the list has no node
 * array, it shows a no-accounts text instead.
 */
package unnamed;

import calrarel.CalraRel;

final class CheckAccountAction implements Command2 {

	public final void run() {
		Node[] players = ChatListPanel.getItems(Game.sessionView).getNodes();
		// Only null takes this branch. An empty but non-null array still opens the dialog.
		if (players == null) {
			Game.showText(Strings.getInstance().noAccountsMessage);
		} else {
			Command2[] actions = new Command2[2];

			// OpenItemAction opens whichever player is selected in Game.playerList when it runs.
			actions[0] = new OpenItemAction(this);

			// The shared cancel command object is reused rather than a new one being built.
			actions[1] = Game.cancelCommand;
			Game.showDialog(
					Strings.getInstance().selectAccountTitle,
					new String[] {
							Strings.getInstance().openLabel,
							Strings.getInstance().cancelLabel },
					actions, 10);
		}
	}

	static {
		CalraRel.classLoaded("hf");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hf");
	}
}
