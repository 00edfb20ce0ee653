package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

final class SwitchScreenAction implements Command2 {

	private final boolean showScreen;

	private final Displayable screen;

	static {
		CalraRel.classLoaded("bz");
	}

	SwitchScreenAction(UrlPrompt owner, boolean show,
			Displayable screen) {

		this.showScreen = show;
		this.screen = screen;
	}

	public final void run() {
		// Closes the dialog and shows the screen only when asked to.
		Game.closeDialog();

		if (showScreen)
			OlaMEMIDlet.display.setCurrent(screen);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
