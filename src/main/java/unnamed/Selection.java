package unnamed;

import calrarel.CalraRel;

/**
 * What a request on a list entry was made for: the catalog row and the folder of the entry.
 */
public final class Selection {

	public static int catalogIndex;
	public static String parentId;

	static {
		CalraRel.classLoaded("Selection");
		// -1 means no catalog row is selected; the cleaning routine restores it.
		catalogIndex = -1;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Selection");
		catalogIndex = -1;
	}

	public static void staticSuperCleaningRoutine() {
		catalogIndex = -1;
		parentId = null;
	}
}
