/*
 * Command that only calls Game.reset. AgreeAction places it at the second dialog slot, next to the
 * secondary label.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmAction implements Command2 {

	ConfirmAction(final AgreeAction action) {
	}

	public final void run() {
		Game.reset();
	}

	static {
		CalraRel.classLoaded("hg");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hg");
	}
}
