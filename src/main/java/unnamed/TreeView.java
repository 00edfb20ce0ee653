package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A tree of folders and entries, one row per shown node. Right opens a folder, left closes it or
 * goes to the folder above, '*' checks an entry, '#' shows the selected entry's details in a popup.
 * Moving past the last child of a folder that has more pages asks for the next page.
 */
public class TreeView extends Widget {

	public Node root;

	/** Told when the selection moves, and asked for the next page of a folder. */
	GameState owner;

	/**
	 * Shown nodes in display order: each folder is followed by its children while it is expanded.
	 * The root itself is never a row.
	 */
	private Vector rows = new Vector();

	/**
	 * Index into rows. It is -1 only when rows is empty, because rebuild clamps it to size - 1.
	 */
	private int selected;

	/**
	 * Index of the first painted row. Paint moves it so that the selected row stays in view.
	 */
	private int first;

	/**
	 * Details text of the open popup, or null when it is closed. While it is open, any key only
	 * closes it.
	 */
	private String popup;

	static {
		CalraRel.classLoaded("TreeView");
	}

	public TreeView(Node root) {
		this.root = root;
		// The root is forced open so that its children become the top-level rows.
		root.folder = true;
		root.expanded = true;
		rebuild();
	}

	/** Lists the shown nodes again, keeping the selected node when it is still shown. */
	public void rebuild() {
		Node keep = getSelectedNode();
		rows.removeAllElements();
		addRows(root);
		// indexOf gives -1 when the kept node is no longer shown, for example after its folder
		// closed; max turns that into the first row.
		selected = keep == null ? 0 : Math.max(0, rows.indexOf(keep));
		if (selected >= rows.size())
			selected = rows.size() - 1;
		Game.refreshScreen();
	}

	private void addRows(Node folder) {
		for (int i = 0; folder.children != null && i < folder.children.length; i++) {
			Node node = folder.children[i];
			rows.addElement(node);
			if (node.folder && node.expanded)
				addRows(node);
		}
	}

	public boolean hasSelection() {
		return getSelected() != null;
	}

	/** The selected entry, or null when a folder or nothing is selected. */
	public Item2 getSelected() {
		Node node = getSelectedNode();
		return node instanceof Item2 ? (Item2) node : null;
	}

	public Node getSelectedNode() {
		// The range check covers selected = -1 on an empty list.
		return selected >= 0 && selected < rows.size() ? (Node) rows.elementAt(selected) : null;
	}

	/** The selected folder, or the folder of the selected entry; the root when nothing is shown. */
	public Node getCurrentNode() {
		Node node = getSelectedNode();
		if (node == null)
			return root;
		// An entry stands for its parent folder.
		return node.folder ? node : node.parent;
	}

	/** The checked entries, or null when none is checked. */
	public Node[] getCheckedNodes() {
		Vector checked = new Vector();
		collectChecked(root, checked);
		if (checked.size() == 0)
			return null;
		Node[] nodes = new Node[checked.size()];
		checked.copyInto(nodes);
		return nodes;
	}

	private void collectChecked(Node folder, Vector checked) {
		for (int i = 0; folder.children != null && i < folder.children.length; i++) {
			if (folder.children[i].checked)
				checked.addElement(folder.children[i]);
			// The recursion also enters entries, so checked nodes are found at any depth.
			collectChecked(folder.children[i], checked);
		}
	}

	public boolean isPopupOpen() {
		return popup != null;
	}

	public void closePopup() {
		popup = null;
		Game.refreshScreen();
	}

	public boolean handleKey(int key) {
		Node node = getSelectedNode();
		// An open popup swallows the next key before any other handling.
		if (popup != null) {
			closePopup();
			return true;
		}
		if (key == -1 || key == -2) {
			// Key -1 moves the selection up and -2 moves it down.
			int next = selected + (key == -1 ? -1 : 1);
			// Down on the last loaded child of a folder with more pages asks for the next page.
			// The selection still moves only when a next row exists.
			if (key == -2 && node != null && !node.folder && node.parent != null && node.parent.hasMore
					&& node == node.parent.children[node.parent.children.length - 1] && owner != null) {
				owner.loadMore(node.parent);
			}
			if (next >= 0 && next < rows.size())
				selected = next;
		} else if (key == -4 && node != null && node.folder) {
			// A folder whose children were never loaded asks for its first page, and it is marked
			// expanded either way.
			if (node.children == null && owner != null)
				owner.loadMore(node);
			node.expanded = true;
			rebuild();
		} else if (key == -3 && node != null) {
			if (node.folder && node.expanded) {
				node.expanded = false;
			} else if (node.parent != null && node.parent != root) {
				node.parent.expanded = false;
				selected = rows.indexOf(node.parent);
			}
			rebuild();
		} else if (key == '*' && node != null && !node.folder) {
			node.checked = !node.checked;
		} else if (key == '#' && node instanceof Item2) {
			popup = ((Item2) node).getDetails();
		} else {
			return false;
		}
		// The owner is told after every used key, even when the selection did not move.
		if (owner != null)
			owner.selectionChanged();
		Game.refreshScreen();
		return true;
	}

	public void paint(Graphics g) {
		int h = rowHeight();
		// At least one row is shown, so a widget shorter than a row still scrolls. For example,
		// height 50 and row height 16 give 3 rows.
		int shown = Math.max(1, height / h);
		// With 3 rows shown, first at 0 and selected at 4, first becomes 2 so that row 4 is the
		// bottom line.
		if (selected < first)
			first = selected;
		else if (selected >= first + shown)
			first = selected - shown + 1;
		g.setClip(x, y, width, height);
		for (int i = first; i < rows.size() && i < first + shown; i++) {
			Node node = (Node) rows.elementAt(i);
			int rowY = y + (i - first) * h;
			// Each folder level below the root adds 8 pixels, so children of the root start at x +
			// 2.
			int indent = x + 2 + 8 * depth(node);
			if (i == selected) {
				g.setColor(Game.colors[0]);
				g.fillRect(x, rowY, width, h);
				Layout.painter.setColor(0xFFFFFF);
			} else {
				Layout.painter.setColor(0x000000);
			}
			String text = node.folder ? (node.expanded ? "- " : "+ ") + node.getText() : label(node);
			if (node.checked)
				text = "[x] " + text;
			Layout.painter.drawString(g, text, indent, rowY + 2, Graphics.LEFT);
		}
		if (popup != null) {
			g.setColor(0xFFFFE0);
			// The popup box is two rows high and starts one row below the top. drawRect covers
			// width + 1 pixels, hence width - 9 and 2h - 1.
			g.fillRect(x + 4, y + h, width - 8, 2 * h);
			g.setColor(0x000000);
			g.drawRect(x + 4, y + h, width - 9, 2 * h - 1);
			Layout.painter.setColor(0x000000);
			Layout.painter.drawString(g, popup, x + 8, y + h + 2, Graphics.LEFT);
		}
		// The painter colour is reset so that later widgets do not inherit the last colour set
		// here.
		Layout.painter.reset();
	}

	private String label(Node node) {
		if (node instanceof Player2) {
			Player2 p = (Player2) node;
			// State 2 gets a blank prefix and every other state gets "* ". The details are
			// appended only when present.
			return (p.getState() == 2 ? "  " : "* ") + p.getNickname()
					+ (p.getDetails() != null && p.getDetails().length() > 0 ? " - " + p.getDetails() : "");
		}
		return node instanceof Item2 ? ((Item2) node).getLabel() : node.getText();
	}

	private int depth(Node node) {
		int d = 0;
		// Children of the root have depth 0.
		for (Node p = node.parent; p != null && p != root; p = p.parent)
			d++;
		return d;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("TreeView");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
