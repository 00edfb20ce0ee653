package unnamed;

import calrarel.CalraRel;

/**
 * Loads the feed or page typed in the text box; blank input leaves the box open.
 */
final class SearchInputCommand implements Command2 {

	static {
		CalraRel.classLoaded("SearchInputCommand");
	}

	SearchInputCommand(RssSearchCommand command) {
	}

	public final void run() {
		String url = Layout.trim(Game.textBox.getText());
		// A null or empty result leaves the dialog open, so the user can type again.
		if (url != null && url.length() > 0) {
			// The dialog is closed before the progress box is shown and the load starts.
			Game.closeDialog();
			Game.showProgress();
			Network.getInstance().load(url);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("SearchInputCommand");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
