/*
 * Loads the formatted Game.pendingUrl into the owning MainScreen's input and clears it, then
 * reloads the chats and repaints the screen.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction implements Command2 {

	private MainScreen owner;

	RefreshAction(final MainScreen screen) {
		this.owner = screen;
	}

	public final void run() {
		owner.input.setText(Text.format(Game.pendingUrl));
		owner.input.clear();

		// The chats are reloaded before the repaint, so the redraw shows the reloaded list.
		owner.reloadChats();
		owner.refreshView();
	}

	static {
		CalraRel.classLoaded("ha");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ha");
	}

}
