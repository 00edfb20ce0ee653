/*
 * Builds a link, stores it in Game.link, and sends it through Network.send. When
 * Settings.instance.enabled is set, it also sends the link with sendRaw. The form is closed
 * afterwards on both paths.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenLinkAction implements Command2 {

	private final String url;

	OpenLinkAction(final Browser browser, final String url) {
		this.url = url;
	}

	public final void run() {
		// The text counts only if trimming leaves something. A blank box falls through to the
		// default feed, and the stored url is not used.
		if ((Layout.trim(Game.textBox.getText()) != null)
				&& (Layout.trim(Game.textBox.getText()).length() > 0)) {
			// Uses the untrimmed text followed by one space and the url, so the text "see" and the
			// url "u" give "see u".
			Game.link = Game.textBox.getText() + " " + url;
			Network.getInstance().send((short) 2, (short) 0,
					Game.link, (short) 0, true);
			if (Settings.instance.enabled) {
				Network.getInstance().sendRaw(Game.link, null);
			}
		} else {
			Game.link = "rss://" + AppState.defaultFeed;
			Network.getInstance().send((short) 2, (short) 0,
					Game.link, (short) 0, true);
			if (Settings.instance.enabled) {
				Network.getInstance().sendRaw(Game.link, null);
			}
		}
		// Reached on both branches, so the form closes whichever link was sent.
		Game.closeForm();
	}

	static {
		CalraRel.classLoaded("gw");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gw");
	}
}
