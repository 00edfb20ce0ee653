/*
 * When run, shows an OK dialog with a controls hint, and pressing OK runs an EnableModeCommand
 * built with this action. The battle screen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class TutorialHintAction implements Action {

	static {
		CalraRel.classLoaded("za");
	}

	TutorialHintAction(BattleState screen) {
	}

	public final void execute() {
		GameCanvas.showOkDialog("Dùng các phím mũi tên qua lại để điều khiển nhân vật. Hãy thử xem.", new EnableModeCommand(
				this));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("za");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
