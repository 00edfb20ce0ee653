package unnamed;

import calrarel.CalraRel;

/**
 * The feed being read (its name, pages and menu rows) and the count of bytes received.
 */
public final class Stats {

	public static String feedName;
	public static BaseScreen[] pages;
	public static long bytesReceived;

	/** Set by the feed reader. */
	static Object header;
	static Object content;

	static {
		CalraRel.classLoaded("Stats");
	}

	/** Row with the feed's title. */
	public static Object headerItem() {
		return header;
	}

	/** Row with the feed's text. */
	public static Object contentItem() {
		return content;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Stats");
	}

	public static void staticSuperCleaningRoutine() {
		feedName = null;
		pages = null;
		bytesReceived = 0L;
		header = null;
		content = null;
	}
}
