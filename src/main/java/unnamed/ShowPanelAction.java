/*
 * When run, calls showPanel on the arena screen given at construction; HidePanelAction makes the
 * opposite call on the same kind of screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowPanelAction implements Action {

	private Arena arena;

	static {
		CalraRel.classLoaded("yu");
	}

	ShowPanelAction(Arena arena) {
		this.arena = arena;
	}

	public final void execute() {
		this.arena.showPanel();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
