/*
 * Acts only when the selected chat's player has kind 1. State 2 adds the nickname plus the units
 * label as a type-9 message. Any other state adds a "..." placeholder, requests the player's
 * address over the network and stamps chat.time with the current time.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowMessageAction implements Command2 {

	private MainScreen owner;

	ShowMessageAction(final MainScreen screen) {
		this.owner = screen;
	}

	public final void run() {
		ChatItem chat = MainScreen.getSelectedItem(owner);
		if (chat.player.getKind() == 1) {
			if (chat.player.getState() == 2) {
				chat.addMessage(chat.player.getNickname() + " "
						+ Strings.getInstance().unitsLabel, 9, "");
			} else {
				chat.addMessage("...", 0, "");
				Network.getInstance().request(chat.player.getAddress());
				// The timestamp is taken right after the request is issued.
				chat.time = System.currentTimeMillis();
			}
		}
	}

	static {
		CalraRel.classLoaded("gx");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gx");
	}

}
