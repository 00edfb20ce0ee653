package unnamed;

import calrarel.CalraRel;

/**
 * One setting: whether a status text is also sent as the raw status line.
 */
public final class Settings {

	public static Settings instance;

	public boolean enabled;

	static {
		CalraRel.classLoaded("Settings");
		// The instance is created at class load with enabled false. Cleaning drops it, and
		// staticClinitSuperClone makes a new one.
		instance = new Settings();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Settings");
		instance = new Settings();
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
