/*
 * When run, closes the canvas's current dialog by clearing GameCanvas.currentDialog; the room list
 * screen passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class DialogCloseAction implements Action {

	static {
		CalraRel.classLoaded("yq");
	}

	DialogCloseAction(RoomListScreen screen) {
	}

	public final void execute() {
		GameCanvas.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
