package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

/**
 * Opens the log screen; its Back command returns to the canvas.
 */
final class ShowLogCommand implements Command2 {

	static {
		CalraRel.classLoaded("ShowLogCommand");
	}

	public final void run() {
		// The menu closes first, then the log form replaces the canvas on the display.
		Game.closeMenu();
		OlaMEMIDlet.display.setCurrent(LogForm.getInstance());
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ShowLogCommand");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
