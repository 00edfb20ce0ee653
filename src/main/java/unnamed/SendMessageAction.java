/*
 * Sends the owning MainScreen's input text to the selected chat's player and adds it to the chat
 * as "me". When owner.player.remoteId is 0, a kind-11 player gets sendReply to its number text
 * parsed as a long, and other kinds get sendBulk to the one address. A non-zero remoteId adds the
 * message first and then sends it through editMessage. After that the input is committed and
 * reactivated and the chat is marked read. An open popup is hidden regardless.
 */
package unnamed;

import calrarel.CalraRel;

final class SendMessageAction implements Command2 {

	private MainScreen owner;

	SendMessageAction(final MainScreen screen) {
		this.owner = screen;
	}

	public final void run() {
		// Cleared before the empty-text check, so even an empty send clears the pending state.
		owner.input.pending = false;

		if (owner.input.getText() != null
				&& owner.input.getText().length() > 0) {
			// A one-element array holding the selected player's address, as sendBulk takes an
			// array of addresses.
			String[] target = new String[1];
			target[0] =
				MainScreen.getSelectedItem(owner).player
					.getAddress();
			if (owner.player.remoteId == 0) {
				if (MainScreen.getSelectedItem(owner).player.getKind() == 11) {
					Network.getInstance().sendReply(
							Long.parseLong(MainScreen
								.getSelectedItem(owner).player.numberText),
							owner.input.getText(), (short) 0);
				} else {
					Network.getInstance().sendBulk(
							target,
							owner.input.getText(),
							((MainScreen
								.getSelectedItem(owner).player
								.getKind())));
				}
				MainScreen.getSelectedItem(owner).addMessage(
						owner.input.getText(), 0, "me");
			} else {
				MainScreen.getSelectedItem(owner).addMessage(
						owner.input.getText(), 0, "me");
				Network.getInstance().editMessage(owner.player.remoteId, owner.input.getText(), (short) 0);
			}
			owner.input.commit();
			owner.input.setActive(true);
			MainScreen.getSelectedItem(owner).markRead();
		}
		// Runs whether or not any text was sent.
		if (owner.popup != null) {
			owner.popup.setVisible(false);
			owner.input.setActive(true);
		}
	}

	static {
		CalraRel.classLoaded("hd");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hd");
	}

}
