package unnamed;

import calrarel.CalraRel;

/**
 * Closes the menu and goes back to the screen it was opened over.
 */
final class BackHandler implements Command2 {

	static {
		CalraRel.classLoaded("BackHandler");
	}

	/**
	 * The owner menu is not kept.
	 */
	BackHandler(OptionsMenu owner) {
	}

	public final void run() {
		// The menu is closed before the screen it was opened over is shown again.
		Game.closeMenu();
		Game.showScreen(Game.pendingScreen, false);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("BackHandler");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
