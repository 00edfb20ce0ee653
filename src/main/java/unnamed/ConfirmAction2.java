package unnamed;

import calrarel.CalraRel;

final class ConfirmAction2 implements Action {

	private yl screen;

	static {
		CalraRel.classLoaded("yr");
	}

	ConfirmAction2(yl screen) {
		this.screen = screen;
	}

	public final void execute() {
		// Joins the battle through the stored list screen when confirmed.
		yl.joinBattle(this.screen);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
