package unnamed;

import calrarel.CalraRel;

final class RetryAction implements Action {

	private yl screen;

	static {
		CalraRel.classLoaded("yt");
	}

	RetryAction(yl screen) {
		this.screen = screen;
	}

	public final void execute() {
		// Repeats the selection on the stored list screen.
		this.screen.onSelect();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
