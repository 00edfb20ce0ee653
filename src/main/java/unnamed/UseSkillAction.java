/*
 * When run, opens the team size menu on the owner held by the settings menu action given at
 * construction; it does nothing else.
 */
package unnamed;

import calrarel.CalraRel;

final class UseSkillAction implements Action {

	private SettingsMenuAction menuAction;

	static {
		CalraRel.classLoaded("yy");
	}

	UseSkillAction(SettingsMenuAction menuAction) {
		this.menuAction = menuAction;
	}

	public final void execute() {
		this.menuAction.owner.showTeamSizeMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yy");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
