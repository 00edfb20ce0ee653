package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

/**
 * Asks before a link goes to the phone's browser. Settings entry 21 tells how the phone took the
 * last link: "1" it kept the messenger open, else it closed it; then the question says so.
 */
public final class UrlPrompt {

	static {
		CalraRel.classLoaded("UrlPrompt");
	}

	public static void open(String url) {
		UrlPrompt prompt = new UrlPrompt();
		// The current screen is captured before the dialog is shown, so both actions receive the
		// screen to return to.
		Displayable back = OlaMEMIDlet.display.getCurrent();
		String[] labels = { Strings.getInstance().openLabel, Strings.getInstance().cancelLabel };
		// Both branches offer the same two labels, open first and cancel second. Only the wording
		// and the actions differ.
		if ("1".equals(Prefs.values[21])) {
			Game.showDialog(Strings.getInstance().openLinkLabel + ": " + url, labels, new Command2[] {
					new OpenUrlAction(prompt, url, true, back), new ShowScreenAction(prompt, true, back) }, 1);
		} else {
			Game.showDialog(Strings.getInstance().openLinkExitText + ": " + url, labels, new Command2[] {
					new LaunchUrlAction(prompt, url, false, back), new SwitchScreenAction(prompt, true, back) }, 1);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("UrlPrompt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
