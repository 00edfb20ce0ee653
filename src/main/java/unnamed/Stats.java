package unnamed;

import calrarel.CalraRel;

/**
 * The feed being read (its name, pages and menu rows) and the count of bytes received.
 */
public final class Stats {

	public static String feedName;
	public static BaseScreen[] pages;
	/**
	 * A long, so the count does not overflow past the int range.
	 */
	public static long bytesReceived;

	static {
		CalraRel.classLoaded("Stats");
	}

	/** Row with the feed's title: none, the reader paints the page itself. */
	public static Object headerItem() {
		return null;
	}

	/** Row with the feed's text: none, as above. */
	public static Object contentItem() {
		return null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Stats");
	}

	public static void staticSuperCleaningRoutine() {
		// Cleaning clears the feed and sets the byte count back to zero.
		feedName = null;
		pages = null;
		bytesReceived = 0L;
	}
}
