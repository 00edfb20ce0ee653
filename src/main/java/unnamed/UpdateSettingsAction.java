/*
 * Acts only when the owning MainScreen's player has kind 0. It starts the game and copies the
 * player's value onto Game.game.
 */
package unnamed;

import calrarel.CalraRel;

final class UpdateSettingsAction implements Command2 {

	private MainScreen owner;

	UpdateSettingsAction(final MainScreen screen) {
		this.owner = screen;
	}

	public final void run() {
		if (owner.player.getKind() == 0) {
			Game.startGame();
			// Written after startGame returns, into whatever object Game.game holds at that point.
			Game.game.playerValue = owner.player.getValue();
		}
	}

	static {
		CalraRel.classLoaded("gy");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gy");
	}

}
