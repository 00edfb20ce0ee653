/*
 * A menu command that shows the home tab through Game.showHome each time it runs.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Goes back to the home tab.
 */
final class HomeCommand implements Command2 {

	static {
		CalraRel.classLoaded("HomeCommand");
	}

	HomeCommand(AboutScreen screen) {
	}

	public final void run() {
		Game.showHome();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("HomeCommand");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
