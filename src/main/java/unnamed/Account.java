package unnamed;

import calrarel.CalraRel;

/**
 * The account logged in: its id on the server and its name.
 */
public final class Account {

	private String id;
	private String name;

	static {
		CalraRel.classLoaded("Account");
	}

	public Account(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public final String getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Account");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
