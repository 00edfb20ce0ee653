/*
 * Fills the options menu with one row per server in Globals.serverList, each running an
 * OpenMapHandler on that menu, then moves the menu up from the screen's bottom.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Shows the servers as rows of the menu; picking one chooses it.
 */
final class GroupHandler implements Command2 {

	private OptionsMenu owner;

	static {
		CalraRel.classLoaded("GroupHandler");
	}

	GroupHandler(OptionsMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.removeAll();
		for (int i = 0; i < Globals.serverList.length; i++) {
			owner.add(new MenuEntry(Globals.serverList[i].getName(), new OpenMapHandler(owner)));
		}
		// Leaves room for the server rows plus two more: with height 320, margin 20, three servers
		// and rows of 20, y is 200.
		owner.arrange(13, Game.screenHeight - BaseScreen.bottomMargin - (Globals.serverList.length + 2) * owner.rowHeight);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("GroupHandler");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
