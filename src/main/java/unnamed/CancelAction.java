/*
 * Command that resets the game and then sends command code 9. The AgreeAction given to the
 * constructor is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelAction implements Command2 {

	CancelAction(final AgreeAction action) {
	}

	public final void run() {
		// The reset runs before the send.
		Game.reset();
		Game.sendCommand((short) 9);
	}

	static {
		CalraRel.classLoaded("hj");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hj");
	}
}
