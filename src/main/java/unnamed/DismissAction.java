/*
 * Command that closes the DialogScreen it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissAction implements Command2 {

	/**
	 * Set once in the constructor. A null screen makes run throw a NullPointerException.
	 */
	private DialogScreen owner;

	DismissAction(final DialogScreen screen) {
		this.owner = screen;
	}

	public final void run() {
		owner.close();
	}

	static {
		CalraRel.classLoaded("hb");
	}

	public static void staticSuperCleaningRoutine() {

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hb");
	}

}
