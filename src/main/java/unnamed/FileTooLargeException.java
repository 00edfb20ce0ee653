package unnamed;

import calrarel.CalraRel;

/**
 * Thrown when a file is too large to be read into memory.
 */
public class FileTooLargeException extends RuntimeException {

	static {
		CalraRel.classLoaded("FileTooLargeException");
	}

	public FileTooLargeException(long size) {
		// The size goes into the message. As a RuntimeException it needs no throws clause at the
		// callers.
		super("File too large: " + size);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("FileTooLargeException");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
