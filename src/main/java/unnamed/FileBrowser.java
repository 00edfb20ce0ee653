package unnamed;

import java.io.InputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

import calrarel.CalraRel;

/**
 * A file system explorer 
 */
public final class FileBrowser {

	/**
	 * Full folder URL from the platform. toEntries compares it against the listed folder path to
	 * decide whether to apply photosDirName.
	 */
	String photosDir;

	String photosDirName;

	/**
	 * Full memory-card folder URL, matched the same way as photosDir.
	 */
	String memoryCardDir;

	String memoryCardDirName;

	private static FileBrowser instance;

	private FileBrowser() {
		photosDir = System.getProperty("fileconn.dir.photos");
		photosDirName = System.getProperty("fileconn.dir.photos.name");
		// An empty display name is stored as null, exactly like a missing property.
		if ((photosDirName != null) && (photosDirName.length() == 0)) {
			photosDirName = null;
		}
		memoryCardDir = System.getProperty("fileconn.dir.memorycard");
		memoryCardDirName = System
			.getProperty("fileconn.dir.memorycard.name");
		if ((memoryCardDirName != null) && (memoryCardDirName.length() == 0)) {
			memoryCardDirName = null;
		}
	}

	public final FileEntry getRootDirectory() {

		FileEntry root = new FileEntry("file:///", "File", true);
		root.children = listDirectory(root.path);

		return root;
	}

	/**
	 * Opens a folder in the browser
	 * @param path path to folder
	 * @param name folder's name
	 * @return the opened folder
	 */
	public final FileEntry openDirectory(final String path, final String name) {
		FileEntry fe;
		if (path == null) {// root

			fe = new FileEntry("file:///", "File", true);

		} else {
			if (path.toLowerCase().equals("file:///")) {// root

				fe = new FileEntry(path, "File", true);

			} else {
				fe = new FileEntry(path, name, true);

			}
		}
		// children is null when the folder has no listable entries, because toEntries returns null
		// then.
		fe.children = listDirectory(fe.path);
		return fe;
	}

	private FileEntry[] listDirectory(String path) {
		Enumeration e;

		FileConnection fc = null;
		try {

			// The root listing comes from FileSystemRegistry.listRoots instead of opening a
			// connection, so fc stays null in this branch.
			if (path.toLowerCase().equals("file:///")) {
				e = FileSystemRegistry.listRoots();
				return toEntries(e, path);
			}

			fc = (FileConnection) Connector.open(path, Connector.READ);

			e = fc.list();
			return toEntries(e, path);

		} catch (Throwable t) {
			// Callers receive the original exception, including checked ones such as IOException,
			// without it being wrapped.
			throw rethrow(t);
		} finally {
			// The finally block also runs after the root branch's early return, which is why fc is
			// checked for null first.
			try {
				if (fc != null) {
					fc.close();
				}
			} catch (Throwable t) {
				// a failed close is ignored
			}
		}
	}

	/**
	 * Reads the content of a file
	 * @param file file to read
	 * @return bytes of the file
	 */
	public static byte[] readFileBytes(final FileEntry file) {
		FileConnection fc = null;
		InputStream is = null;

		try {
			// A null, hidden or directory entry, or one without a path, yields null rather than an
			// exception.
			if (file == null) {
				return null;
			}

			if (file.isHidden()) {
				return null;
			}

			if (file.directory) {
				return null;
			}

			if (file.path == null) {
				return null;
			}

			fc = (FileConnection) Connector.open(file.path, Connector.READ);

			if (!fc.canRead()) {
				// This exception also passes through the catch below unchanged.
				throw new AccessDeniedException();
			}

			long fs = fc.fileSize();
			// The limit is 2,097,152 bytes. A file of exactly that size throws, while one byte
			// less is read.
			if (fs >= 2 * 1024 * 1024) {
				throw new FileTooLargeException(fs);
			}

			// A zero size gives null, so an empty file looks the same to callers as a skipped
			// entry.
			if (fs <= 0) {
				return null;
			}

			is = fc.openInputStream();
			byte[] data = new byte[(int) fs];
			// read may return fewer bytes than requested, so the loop keeps going. For example, a
			// 1000-byte file read as 512 and then 488 bytes moves num from 0 to 512 to 1000.
			for (int result, num = 0; num < data.length; num += result) {
				result = is.read(data, num, data.length - num);
				// If the stream ends before the array is full, null is returned rather than
				// partial data.
				if (result < 0) {
					return null;
				}
			}

			return data;
		} catch (Throwable t) {
			throw rethrow(t);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (fc != null) {
					fc.close();
				}
			} catch (Throwable t) {
				// a failed close is ignored
			}
		}
	}

	/**
	 * Entry names ending in '/' are folders. Every other name is a file.
	 */
	private FileEntry[] toEntries(final Enumeration e, final String path) {
		StringList entries = new StringList();

		String name;

		while (e.hasMoreElements()) {
			name = (String) e.nextElement();

			if (name.charAt(name.length() - 1) == '/') {

				// The display name drops the trailing slash, so "Images/" shows as "Images".
				String filePath = name.substring(0, name.length() - 1);

				if (path != null) {

					if (photosDir != null
							&& (path + name).equals(photosDir)) {
						filePath = photosDirName;
					}
					// This check runs after the photos check, so if both properties match, the
					// memory-card name wins.
					if (memoryCardDir != null
							&& (path + name)
								.equals(memoryCardDir)) {
						filePath = memoryCardDirName;
					}
				} else {
					if (photosDir != null
							&& (("file:///" + name).equals(photosDir) || ("file://localhost/" + name)
								.equals(photosDir))) {
						filePath = photosDirName;
					}
					if (memoryCardDir != null
							&& (("file:///" + name)
								.equals(memoryCardDir) || ("file://localhost/" + name)
								.equals(memoryCardDir))) {
						filePath = memoryCardDirName;
					}
				}

				// The stored path keeps the trailing slash, so it can be handed straight back to
				// openDirectory.
				FileEntry fe =
					new FileEntry((path == null ? "file:///" : path)
							+ name, filePath, true);
				entries.add(fe);

			} else {
				final FileEntry fe =
					new FileEntry((path == null ? "file:///" : path)
							+ name, name, false);

				// Files whose accessMode is 0 are dropped. Folders are never checked this way.
				if (fe.accessMode == 0) {
					continue;
				}

				entries.add(fe);

			}
		}

		if (entries.size() > 0) {
			FileEntry[] sorted = new FileEntry[entries.size()];

			for (int index = 0; index < sorted.length; index++) {
				sorted[index] = (FileEntry) entries.get(index);
			}

			// folders are moved in front of files
			for (int i = 0; i < sorted.length; i++) {

				FileEntry entry = sorted[i];

				if (entry.directory) {
					continue;
				}

				int j;
				for (j = i + 1; j < sorted.length; j++) {
					if (sorted[j].directory) {
						entry = sorted[i];
						sorted[i] = sorted[j];
						sorted[j] = entry;
						break;
					}
				}
				if (j >= sorted.length) {
					break;
				}
			}

			return sorted;
		}

		// An empty listing gives null rather than an empty array.
		return null;
	}

	public static FileBrowser getInstance() {
		// Created on the first call and reused afterwards, until staticSuperCleaningRoutine clears
		// it.
		if (instance == null) {
			instance = new FileBrowser();
		}
		return instance;
	}

	public static void staticSuperCleaningRoutine() {
		FileBrowser.instance = null;
	}

	/**
	 * Repeats the marker call made by the static initializer.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gz");
	}

	static {
		// class loading marker
		CalraRel.classLoaded("gz");
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the throwable is thrown as is. The
		// RuntimeException return type only lets callers write "throw rethrow(t)", which marks the
		// code after the call as unreachable.
		throw (T) thrown;
	}

}
