package unnamed;

import calrarel.CalraRel;

/**
 * The shared cancel button of the dialogs: it closes the dialog.
 */
final class CloseDialogAction implements Command2 {

	static {
		CalraRel.classLoaded("CloseDialogAction");
	}

	/**
	 * Holds no state, so one instance serves any dialog.
	 */
	public final void run() {
		Game.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("CloseDialogAction");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
