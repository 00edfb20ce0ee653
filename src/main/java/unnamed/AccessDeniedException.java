package unnamed;

import calrarel.CalraRel;

/**
 * Thrown when a file may not be read.
 */
public class AccessDeniedException extends RuntimeException {

	static {
		CalraRel.classLoaded("AccessDeniedException");
	}

	/**
	 * The message is fixed; neither a cause nor a file name is carried.
	 */
	public AccessDeniedException() {
		super("Access denied");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("AccessDeniedException");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
