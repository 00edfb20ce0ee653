/*
 * Reads the contact tree's checked nodes. With none it shows a message; otherwise it asks for
 * confirmation, with OK running OpenPageAction and Cancel the shared cancel command.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenSelectionAction implements Command2 {

	static {
		CalraRel.classLoaded("by");
	}

	OpenSelectionAction(GameState owner) {
	}

	public final void run() {
		Node[] buddies = Game.contactScreen.tree.getCheckedNodes();
		// Only a null array counts as nothing selected; an empty array still reaches the dialog.
		if (buddies == null) {
			Game.showMessage(Strings.getInstance().nothingSelectedText);
			return;
		}

		String[] labels = { Strings.getInstance().okLabel,
				Strings.getInstance().cancelLabel };
		Command2 confirm = new OpenPageAction(this);
		Command2 actions[] = { confirm, Game.cancelCommand };
		Game.showDialog(Strings.getInstance().openSelectedPrompt, labels, actions, 10);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("by");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
