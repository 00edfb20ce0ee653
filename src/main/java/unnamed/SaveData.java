/*
 * Entry holding a name, a token and a timestamp behind getters and setters; it starts disabled and
 * reports type 2.
 */
package unnamed;

import calrarel.CalraRel;

public final class SaveData extends BaseEntry {

	private String name;
	private String token;
	private long timestamp;

	static {
		CalraRel.classLoaded("z");
	}

	public SaveData() {
		this.enabled = false;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getToken() {
		return this.token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final long getTime() {
		return this.timestamp;
	}

	public final void setTime(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * The type code is 2 for every instance, whatever fields are set.
	 */
	public final int getType() {
		return 2;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("z");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
