package unnamed;

import calrarel.CalraRel;

/**
 * A page the browser showed, by its url.
 */
public final class HistoryEntry {

	public String url;

	static {
		CalraRel.classLoaded("HistoryEntry");
	}

	/**
	 * The url is kept as given; null is not refused.
	 */
	public HistoryEntry(String url) {
		this.url = url;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("HistoryEntry");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
