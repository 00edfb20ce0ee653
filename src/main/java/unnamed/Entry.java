package unnamed;

import calrarel.CalraRel;

/**
 * One field of a frame: a code with its bytes (messenger frames) or a key with its value (YMSG).
 */
public final class Entry {

	public short code;
	public byte[] data;
	public String key;
	public String value;

	static {
		CalraRel.classLoaded("Entry");
	}

	/** The field as text: the YMSG value, or the bytes read as UTF-8. */
	public final String getText() {
		// A YMSG value wins over the bytes when both are set.
		if (value != null) {
			return value;
		}
		// Without a value or bytes the text is null.
		if (data == null) {
			return null;
		}
		try {
			return new String(data, "UTF-8");
		} catch (Exception e) {
			// Falls back to the platform encoding when UTF-8 is not supported.
			return new String(data);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Entry");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
