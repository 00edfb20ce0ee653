/*
 * With no saved accounts it shows progress and disconnects; otherwise it opens the saves screen
 * with a null array. The owner argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class DisconnectAction implements Command2 {

	static {
		CalraRel.classLoaded("c");
	}

	DisconnectAction(LoginScreen owner) {
	}

	public final void run() {
		if (Game.savedAccounts == null) {
			Game.showProgress();
			Network.getInstance().disconnect();
		} else
			Game.showSaves((SaveData[])null);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("c");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
