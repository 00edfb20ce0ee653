/*
 * When run, calls onSelect on the stored room list screen again, so that screen's selection
 * handling repeats.
 */
package unnamed;

import calrarel.CalraRel;

final class RetryAction implements Action {

	private RoomListScreen screen;

	static {
		CalraRel.classLoaded("yt");
	}

	RetryAction(RoomListScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.onSelect();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
