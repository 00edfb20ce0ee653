package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Holds the VIP icon that VipIconStore keeps in its record store.
 */
public final class Storage {

	private static Storage instance;

	public Image vipIcon;

	static {
		CalraRel.classLoaded("Storage");
	}

	/**
	 * Built on first call; staticSuperCleaningRoutine drops it, so the next call builds a fresh
	 * one with no icon.
	 */
	public static Storage getInstance() {
		if (instance == null)
			instance = new Storage();
		return instance;
	}

	/** Data that is not an image leaves no icon. */
	public void save(byte[] data) {
		// Throwable also covers a null array and running out of memory, so any failure just clears
		// the icon.
		try {
			vipIcon = Image.createImage(data, 0, data.length);
		} catch (Throwable t) {
			vipIcon = null;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Storage");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
