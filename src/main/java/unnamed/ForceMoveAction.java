/*
 * When run, asks LobbyRoom to prompt for a room name for the owner held by the settings menu
 * action given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class ForceMoveAction implements Action {

	private SettingsMenuAction menuAction;

	static {
		CalraRel.classLoaded("yx");
	}

	ForceMoveAction(SettingsMenuAction menuAction) {
		this.menuAction = menuAction;
	}

	public final void execute() {
		LobbyRoom.promptRoomName(this.menuAction.owner);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
