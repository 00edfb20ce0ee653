package unnamed;

import calrarel.CalraRel;

/**
 * Text for the input line: no text is an empty line.
 */
public final class Text {

	static {
		CalraRel.classLoaded("Text");
	}

	/**
	 * Null becomes the empty string, so callers can append or measure the result without a null
	 * check.
	 */
	public static String format(String s) {
		return s == null ? "" : s;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Text");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
