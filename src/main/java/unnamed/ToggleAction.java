/*
 * When run, tells the stored lobby room screen to show its player list; the action holds no other
 * state.
 */
package unnamed;

import calrarel.CalraRel;

final class ToggleAction implements Action {

	private LobbyRoom room;

	static {
		CalraRel.classLoaded("yz");
	}

	ToggleAction(LobbyRoom roomScreen) {
		this.room = roomScreen;
	}

	public final void execute() {
		room.showPlayerList();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
