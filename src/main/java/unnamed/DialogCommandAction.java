/*
 * Command that forwards to Game.onDialogCommand. The DialogScreen given to the constructor is not
 * stored, so every instance behaves the same.
 */
package unnamed;

import calrarel.CalraRel;

final class DialogCommandAction implements Command2 {

	DialogCommandAction(final DialogScreen screen) {
	}

	public final void run() {
		Game.onDialogCommand();
	}

	static {
		CalraRel.classLoaded("hc");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hc");
	}

}
