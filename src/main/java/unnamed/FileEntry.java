package unnamed;

import calrarel.CalraRel;

/**
 * A file or folder of the file system, by its file:// url and the name shown for it.
 */
public final class FileEntry {

	public String path;

	public String name;

	public boolean directory;

	public FileEntry[] children;

	/** 0 when the entry may not be shown. */
	public int accessMode = 1;

	static {
		CalraRel.classLoaded("FileEntry");
	}

	public FileEntry(String path, String name, boolean directory) {
		this.path = path;
		this.name = name;
		this.directory = directory;
	}

	/**
	 * Only 0 hides an entry. Any other value, the default 1 included, is shown.
	 */
	public boolean isHidden() {
		return accessMode == 0;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("FileEntry");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
