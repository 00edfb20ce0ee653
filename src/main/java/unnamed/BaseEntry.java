package unnamed;

import calrarel.CalraRel;

/**
 * A stored entry; the type tells the kinds apart.
 */
public abstract class BaseEntry {

	public boolean enabled;

	static {
		CalraRel.classLoaded("BaseEntry");
	}

	/**
	 * Each kind of entry returns its own type code.
	 */
	public abstract int getType();

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("BaseEntry");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
