package unnamed;

import calrarel.CalraRel;

final class ConfirmAction2 implements Action {

	private RoomListScreen screen;

	static {
		CalraRel.classLoaded("yr");
	}

	ConfirmAction2(RoomListScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		// Asks the server again for the rooms of the stored list screen's area.
		RoomListScreen.refreshRooms(this.screen);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
