package unnamed;

import calrarel.CalraRel;

/**
 * Session state the actions read: the default feed, an extra menu row, offline mode, and whether an answer is awaited.
 */
public final class AppState {

	public static String defaultFeed;
	public static Object extraItem;
	public static boolean offline;
	public static boolean waitingResponse;

	static {
		CalraRel.classLoaded("AppState");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("AppState");
	}

	/**
	 * Every field returns to its fresh-load value, so a restarted MIDlet starts online with no
	 * answer awaited.
	 */
	public static void staticSuperCleaningRoutine() {
		defaultFeed = null;
		extraItem = null;
		offline = false;
		waitingResponse = false;
	}
}
