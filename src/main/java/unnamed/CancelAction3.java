package unnamed;

import calrarel.CalraRel;

final class CancelAction3 implements Action {

	private yl screen;

	static {
		CalraRel.classLoaded("ys");
	}

	CancelAction3(yl screen) {
		this.screen = screen;
	}

	public final void execute() {
		// Updates the battle of the stored list screen when executed.
		yl.updateBattle(this.screen);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ys");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
