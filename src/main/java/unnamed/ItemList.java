/*
 * A node array with a selection index, painted as one row per node with the selected row
 * highlighted. Keys -1 and -2 move the selection with wraparound. add and remove copy into a new
 * array each time. add sets no limit itself, so callers check isFull for ten entries.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A flat list of nodes with one selected, holding at most ten.
 */
public class ItemList extends Widget {

	public Node[] items;

	public int selectedIndex;

	/** The entry the list's choice was made for. */
	public Node target;

	static {
		CalraRel.classLoaded("ItemList");
	}

	/** The list itself: add, remove and getNodes. */
	public ItemList getList() {
		return this;
	}

	public void add(Node node) {
		int n = items == null ? 0 : items.length;
		Node[] all = new Node[n + 1];
		if (n > 0)
			System.arraycopy(items, 0, all, 0, n);
		all[n] = node;
		items = all;
	}

	public void remove(Node node) {
		int n = items == null ? 0 : items.length;
		for (int i = 0; i < n; i++) {
			if (items[i] == node) {
				// Only the first occurrence is dropped; a node not in the list leaves items
				// unchanged.
				Node[] rest = new Node[n - 1];
				System.arraycopy(items, 0, rest, 0, i);
				System.arraycopy(items, i + 1, rest, i, n - i - 1);
				items = rest;
				return;
			}
		}
	}

	public Node[] getNodes() {
		return items;
	}

	public Node getSelectedNode() {
		return items != null && selectedIndex >= 0 && selectedIndex < items.length ? items[selectedIndex] : null;
	}

	public boolean isFull() {
		return items != null && items.length >= 10;
	}

	public void refresh() {
		// Sends the selection back to the first row when it has run past the end, as after remove
		// shortens the list.
		if (items == null || selectedIndex >= items.length)
			selectedIndex = 0;
		Game.refreshScreen();
	}

	public boolean handleKey(int key) {
		if (items == null || (key != -1 && key != -2))
			return false;
		// Key -1 adds length-1, one step back modulo length: with 4 items, index 0 becomes 3. Key
		// -2 steps forward, so 3 becomes 0.
		selectedIndex = (selectedIndex + (key == -1 ? items.length - 1 : 1)) % items.length;
		Game.refreshScreen();
		return true;
	}

	public void paint(Graphics g) {
		int h = rowHeight();
		g.setClip(x, y, width, height);
		for (int i = 0; items != null && i < items.length; i++) {
			if (i == selectedIndex) {
				g.setColor(Game.colors[0]);
				g.fillRect(x, y + i * h, width, h);
				Layout.painter.setColor(0xFFFFFF);
			} else {
				Layout.painter.setColor(0x000000);
			}
			Layout.painter.drawString(g, items[i].getText(), x + 2, y + i * h + 2, Graphics.LEFT);
		}
		Layout.painter.reset();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ItemList");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
