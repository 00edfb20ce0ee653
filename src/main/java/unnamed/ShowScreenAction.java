/*
 * Closes the dialog and, when showScreen is true, makes the stored Displayable the current screen.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

final class ShowScreenAction implements Command2 {

	private final boolean showScreen;

	private final Displayable screen;

	static {
		CalraRel.classLoaded("bu");
	}

	/**
	 * The owner is not kept; only the flag and the screen are stored.
	 */
	ShowScreenAction(UrlPrompt owner, boolean show,
			Displayable screen) {

		this.showScreen = show;
		this.screen = screen;
	}

	public final void run() {
		Game.closeDialog();

		if (showScreen)
			OlaMEMIDlet.display.setCurrent(screen);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
