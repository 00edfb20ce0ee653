/*
 * Closes the dialog and, only when a saved account was chosen on the login screen, shows the
 * connecting progress and logs in with its name and token, passing null in between.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Logs in again with the saved account chosen from the list.
 */
final class ReconnectAction implements Command2 {

	static {
		CalraRel.classLoaded("ReconnectAction");
	}

	ReconnectAction(ConfirmLoginAction action) {
	}

	public final void run() {
		Game.closeDialog();
		SaveData save = LoginScreen.chosen;
		if (save != null) {
			Game.showProgress(Strings.getInstance().statusConnecting);
			Network.getInstance().login(save.getName(), null, save.getToken());
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ReconnectAction");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
