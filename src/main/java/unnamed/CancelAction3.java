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
		// Leaves the room list: asks the server for the area list again.
		RoomListScreen.backToAreas(this.screen);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ys");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
