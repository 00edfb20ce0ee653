package unnamed;

import calrarel.CalraRel;

/**
 * Invites the buddy named in the text box to the chat: he gets a notice.
 */
final class ChatCommand implements Command2 {

	private InviteMenu menu;

	static {
		CalraRel.classLoaded("ChatCommand");
	}

	ChatCommand(InviteMenu menu) {
		this.menu = menu;
	}

	public final void run() {
		// The name follows the "#" the box was seeded with.
		String name = Layout.trim(Game.textBox.getText());
		// The second trim runs after the "#" is cut, so "# bob" gives "bob".
		if (name != null && name.startsWith("#"))
			name = name.substring(1).trim();
		// A null or empty name leaves the dialog open and sends nothing.
		if (name != null && name.length() > 0) {
			Game.closeDialog();
			// Set before sending, so the chat waits until the server answers.
			menu.chat.pending = true;
			Network.getInstance().sendBulk(new String[] { name },
					Game.userName + " " + Strings.getInstance().inviteText, 9);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ChatCommand");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
