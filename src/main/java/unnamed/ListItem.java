package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * One item of a screen's column: its box, its focus, its keys and its painting.
 */
public abstract class ListItem {

	public int x, y, width, height;

	/** Whether the screen's focus may stop on this item. */
	protected boolean selectable = true;

	/** Set by the screen while the item has the focus. */
	boolean selected = false;

	static {
		CalraRel.classLoaded("ListItem");
	}

	/** The item the view keeps in sight: the one with the focus. */
	public boolean isVisible() {
		// Shares the selected flag, so only the focused item reports itself visible.
		return selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void update() {
	}

	public abstract void paint(Graphics g);

	/**
	 * Empty defaults: an item reacts to ticks, keys or pointers only where a subclass overrides
	 * these.
	 */
	public void onKey(int keyCode) {
	}

	public void onPointerPressed(int posX, int posY) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ListItem");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
