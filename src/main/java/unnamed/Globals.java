package unnamed;

import calrarel.CalraRel;

/**
 * The server list of the option menu, the chosen server, whether list names go to the notice, and the VIP icon id.
 */
public final class Globals {

	public static Server[] serverList;
	public static String selectedServer;
	public static boolean showNames;
	public static int vipIconId;

	static {
		CalraRel.classLoaded("Globals");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Globals");
	}

	public static void staticSuperCleaningRoutine() {
		// Puts every field back to its Java default, as before first use.
		serverList = null;
		selectedServer = null;
		showNames = false;
		vipIconId = 0;
	}
}
