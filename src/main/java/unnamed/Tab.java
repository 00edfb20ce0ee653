package unnamed;

import calrarel.CalraRel;

/**
 * One tab of the tab bar: the screen it opens, its id for hotkeys, its title, its icon cells in
 * the large and small strips, and its sort order.
 */
public final class Tab {

	public String id;
	public String title;
	public BaseScreen screen;
	public int order;
	public int iconIndex;
	public int smallIconIndex;

	static {
		CalraRel.classLoaded("Tab");
	}

	/**
	 * owner is not stored. The tab keeps only the screen and its display data.
	 */
	public Tab(TabbedScreen owner, BaseScreen screen, String id, String title, int iconIndex,
			int smallIconIndex, int order) {
		this.screen = screen;
		this.id = id;
		this.title = title;
		this.iconIndex = iconIndex;
		this.smallIconIndex = smallIconIndex;
		this.order = order;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Tab");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
