/*
 * Shows the shared connection error when run; the owner argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowErrorAction implements Command2 {

	static {
		CalraRel.classLoaded("bo");
	}

	ShowErrorAction(GameState owner) {
	}

	public final void run() {
		Game.showConnectionError();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
