package unnamed;

import calrarel.CalraRel;

/**
 * One frame read from the server: its type, body length and entries, and for a YMSG frame its
 * version and status.
 */
public final class Message2 {

	private int type;
	private int length;
	private int version;
	private long status;
	private Entry[] entries;

	static {
		CalraRel.classLoaded("Message2");
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final int getLength() {
		return length;
	}

	public final void setLength(int length) {
		this.length = length;
	}

	public final void setVersion(int version) {
		this.version = version;
	}

	public final void setStatus(long status) {
		this.status = status;
	}

	public final Entry[] getEntries() {
		// Never null, so callers can loop without a check. No entries gives a new empty array.
		return entries == null ? new Entry[0] : entries;
	}

	public final void setEntries(Entry[] entries) {
		this.entries = entries;
	}

	/** The text of the first entry with this code, or null. */
	public final String getString(int code) {
		Entry[] all = getEntries();
		for (int i = 0; i < all.length; i++) {
			// The first match wins; later entries with the same code are not reached.
			if (all[i].code == code) {
				return all[i].getText();
			}
		}
		return null;
	}

	public final String toString() {
		// Lists type, length, then each entry as code=text.
		StringBuffer sb = new StringBuffer("Message type=").append(type).append(" length=").append(length);
		Entry[] all = getEntries();
		for (int i = 0; i < all.length; i++) {
			sb.append(' ').append(all[i].code).append('=').append(all[i].getText());
		}
		return sb.toString();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Message2");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
