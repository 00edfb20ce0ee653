/*
 * When run, calls hidePanel on the arena screen given at construction; ShowPanelAction makes the
 * opposite call on the same kind of screen.
 */
package unnamed;

import calrarel.CalraRel;

final class HidePanelAction implements Action {

	private Arena arena;

	static {
		CalraRel.classLoaded("yv");
	}

	HidePanelAction(Arena arena) {
		this.arena = arena;
	}

	public final void execute() {
		this.arena.hidePanel();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
