package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A part of a container's area that paints itself and takes the keys the container passes on.
 */
public abstract class Widget {

	/**
	 * The area to paint in. TreeView clips its drawing to it.
	 */
	public int x, y, width, height;

	public boolean visible = true;

	static {
		CalraRel.classLoaded("Widget");
	}

	public abstract void paint(Graphics g);

	/** Returns true when the key was used. */
	public boolean handleKey(int key) {
		return false;
	}

	public void update() {
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		Game.refreshScreen();
	}

	/** Height of one text row. */
	protected static int rowHeight() {
		// Font height plus 4 pixels. TreeView draws text 2 pixels below the row top, so a 12-pixel
		// font gives 16-pixel rows with 2 pixels above and below.
		return Layout.painter.getHeight() + 4;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Widget");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
