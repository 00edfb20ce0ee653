package unnamed;

import calrarel.CalraRel;

/**
 * The account logged in: its id on the server.
 */
public final class Account {

	private String id;

	static {
		CalraRel.classLoaded("Account");
	}

	/**
	 * The id is kept as given, with no null check.
	 */
	public Account(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Account");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
