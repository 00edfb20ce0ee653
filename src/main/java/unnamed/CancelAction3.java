package unnamed;

import calrarel.CalraRel;

final class CancelAction3 implements Action {

	private RoomListScreen screen;

	static {
		CalraRel.classLoaded("ys");
	}

	CancelAction3(RoomListScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		// Updates the battle of the stored list screen when executed.
		RoomListScreen.updateBattle(this.screen);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ys");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
