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
		// Joins the battle through the stored list screen when confirmed.
		RoomListScreen.joinBattle(this.screen);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
