package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A screen of the messenger's canvas: a column of items with one focus, the entries of its two
 * soft keys, and the hooks that the canvas calls for ticks, painting, keys and the pointer.
 */
public abstract class BaseScreen {

	/** Height of the soft key bar at the bottom of the canvas. */
	public static int footerHeight;

	/** Height of a title line. */
	public static int titleHeight;

	/** Space kept free above the soft key bar. */
	public static int bottomMargin;

	protected int left, top, width, height;
	protected int topMargin, headerHeight, colorIndex;
	protected int screenHeight;

	protected ListItem[] items;

	/** Entries of the left and right soft keys, in that order. */
	protected MenuEntry[] commands;

	protected BaseScreen parent;

	/** Index of the focused item, -1 for none. */
	protected int focus = -1;

	static {
		CalraRel.classLoaded("BaseScreen");
		footerHeight = 20;
		titleHeight = 20;
		bottomMargin = 22;
	}

	public BaseScreen() {
		this.left = 0;
		this.top = 0;
		this.width = Game.screenWidth;
		// The items start under the tab bar: they scroll in the height the bar leaves.
		this.height = Game.screenHeight - Game.tabBarHeight;
		this.screenHeight = Game.screenHeight;
		this.topMargin = Game.tabBarHeight;
	}

	public ListItem[] getItems() {
		// Never null: an empty array stands in when no item was added, so loops need no null
		// check.
		return items == null ? new ListItem[0] : items;
	}

	/** Appends an item; the first item that takes the focus gets it. */
	public void addItem(ListItem item) {
		// The array grows by one slot on each add, and the old items are copied over.
		int n = items == null ? 0 : items.length;
		ListItem[] all = new ListItem[n + 1];
		if (n > 0) {
			System.arraycopy(items, 0, all, 0, n);
		}
		all[n] = item;
		items = all;
		// The focus is set only while there is none yet, so later items never take it from the
		// first.
		if (focus < 0 && item.selectable) {
			setFocus(n);
		}
	}

	/** Appends a soft key entry: the first is the left soft key, the second the right one. */
	public void addItem(MenuEntry entry) {
		int n = commands == null ? 0 : commands.length;
		MenuEntry[] all = new MenuEntry[n + 1];
		if (n > 0) {
			System.arraycopy(commands, 0, all, 0, n);
		}
		all[n] = entry;
		commands = all;
	}

	public void setParent(BaseScreen parent) {
		this.parent = parent;
	}

	protected final void setFocus(int index) {
		// Guards both ends, since focus may be -1.
		if (focus >= 0 && focus < getItems().length) {
			items[focus].selected = false;
		}
		focus = index;
		if (focus >= 0 && focus < getItems().length) {
			items[focus].selected = true;
		}
	}

	/** One tick: the scroll moves, and each item steps its animation. */
	public void update() {
		updateScroll();
		for (int i = 0; i < getItems().length; i++) {
			items[i].update();
		}
	}

	protected void updateScroll() {
	}

	public void draw(Graphics g) {
		paintScrollbar(g);
		for (int i = 0; i < getItems().length; i++) {
			items[i].paint(g);
			// The clip is reset after every item, so one item's clip cannot cut the next one.
			g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
		}
		paintOverlay(g);
	}

	/** Paints the screen's ground before its items. */
	protected void paintScrollbar(Graphics g) {
	}

	/** Paints over the items. */
	protected void paintOverlay(Graphics g) {
	}

	public void invalidate() {
		Game.refreshScreen();
	}

	protected void refreshView() {
		invalidate();
	}

	/**
	 * Up and down move the focus between the items that take it, or scroll when none does; the
	 * soft keys run their entries, or open the option menu and go back; other keys go to the
	 * focused item.
	 */
	public void handleKey(int key) {
		if (key == -1 || key == -2) {
			int step = key == -1 ? -1 : 1;
			// Starts next to the focus. From -1, down starts at item 0, while up runs no step and
			// falls through to scrolling.
			for (int i = focus + step; i >= 0 && i < getItems().length; i += step) {
				if (items[i].selectable) {
					setFocus(i);
					invalidate();
					return;
				}
			}
			// No selectable item lies that way, so the screen scrolls instead.
			handleSoftKey(key);
		} else if (key == -6) {
			if (commands != null && commands.length > 0) {
				commands[0].action.run();
			} else {
				Game.showOptions();
			}
		} else if (key == -7 || key == -11) {
			if (commands != null && commands.length > 1) {
				commands[1].action.run();
			} else {
				Game.goBack();
			}
		} else if (focus >= 0 && focus < getItems().length) {
			items[focus].onKey(key);
		}
		// Every key handled here refreshes the screen; a focus move has already refreshed and
		// returned.
		invalidate();
	}

	/** Scrolls the screen one step up (-1) or down (-2). */
	protected void handleSoftKey(int key) {
		// Up scrolls by +20 and down by -20.
		onKeyScroll(key == -1 ? 20 : -20);
	}

	public void onKeyPress(int keyCode) {
		handleKey(keyCode);
	}

	protected void onKeyRelease(int keyCode) {
	}

	protected void onKeyScroll(int step) {
	}

	protected void scrollBy(int offset) {
		onKeyScroll(offset);
	}

	/** A touch focuses the item under it and hands it the point. */
	public void onPointer(int x, int y) {
		for (int i = 0; i < getItems().length; i++) {
			ListItem item = items[i];
			// The bounds are half-open, and the first item containing the point takes it.
			if (x >= item.x && x < item.x + item.width && y >= item.y && y < item.y + item.height) {
				if (item.selectable) {
					setFocus(i);
				}
				item.onPointerPressed(x, y);
				invalidate();
				return;
			}
		}
	}

	public void onPointerPressed() {
	}

	public void onPointerReleased(int keyCode) {
	}

	public void onShow() {
		invalidate();
	}

	public void onHide() {
	}

	/** Label of a soft key: 0 left, 1 right; null when the key has no entry. */
	String softKeyLabel(int index) {
		// An index past the last entry gives null.
		if (commands != null && commands.length > index) {
			return commands[index].label;
		}
		return null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("BaseScreen");
		footerHeight = 20;
		titleHeight = 20;
		bottomMargin = 22;
	}

	public static void staticSuperCleaningRoutine() {
		footerHeight = 0;
		titleHeight = 0;
		bottomMargin = 0;
	}
}
