package unnamed;

import calrarel.CalraRel;

/**
 * Connects to the one server of the list: the login tab opens.
 */
final class OpenMapHandler implements Command2 {

	static {
		CalraRel.classLoaded("OpenMapHandler");
	}

	OpenMapHandler(OptionsMenu owner) {
	}

	public final void run() {
		// OptionsMenu gives this handler only for a list of exactly one server, so index 0 exists.
		Globals.selectedServer = Globals.serverList[0].getName();
		Game.closeMenu();
		Game.showHome();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("OpenMapHandler");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
