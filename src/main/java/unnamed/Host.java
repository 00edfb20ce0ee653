package unnamed;

import calrarel.CalraRel;

/**
 * Holds the first row of the settings that the option menu shows.
 */
public final class Host {

	public static Object menuItem;

	static {
		CalraRel.classLoaded("Host");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Host");
	}

	/**
	 * staticClinitSuperClone does not set this again, so it stays null until assigned.
	 */
	public static void staticSuperCleaningRoutine() {
		menuItem = null;
	}
}
