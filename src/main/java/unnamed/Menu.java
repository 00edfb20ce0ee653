package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The popup menu drawn over the current screen: a column of rows (menu entries or items that paint
 * themselves) and a grid of buttons under them, two a line. The buttons switch what the rows show; the enabled
 * button is the one whose rows are shown.
 */
public class Menu {

	/** The shared middle button. */
	public static MenuEntry centerButton;

	public static int itemSpacing;

	/** Standard rows of a list view: its title and its list. */
	public static Object titleItem;
	public static Object listItem;

	/** The rows: MenuEntry or ListItem. */
	public Object[] entries;

	public int rowHeight;
	public int contentHeight;
	public int contentWidth;
	public int columns = 1;

	public MenuEntry firstButton;
	public MenuEntry secondButton;

	/** Rows that a button's action puts in the menu. */
	public Object secondItem;
	public Object thirdItem;
	public Object fourthItem;

	/** The list the menu acts on, and the names already in it. */
	public TreeView selection;
	public Vector buddies = new Vector();

	private MenuEntry[] buttons;
	private int left, top;
	private int focus;

	static {
		CalraRel.classLoaded("Menu");
		// Set here and again in staticClinitSuperClone. The cleaning routine zeroes it, and layout
		// would then lose all spacing.
		itemSpacing = 4;
	}

	public Menu() {
		initLayout();
	}

	public static void populate(Menu view) {
		view.add(titleItem);
		view.add(listItem);
	}

	/** Sizes from the font: row height and, unless set, the width. */
	public void initLayout() {
		// For example, a 12-pixel font gives 12 + 2*4 = 20.
		rowHeight = Layout.font.getHeight() + 2 * itemSpacing;
		if (contentWidth <= 0) {
			// A zero or negative value means unset. The menu keeps a 13-pixel margin each side, so
			// a 176-pixel screen gives 150.
			contentWidth = Game.screenWidth - 2 * 13;
		}
	}

	/** The button line: first, second, the shared centre button, then entries added later. */
	public void initButtons() {
		// Rebuilt from nothing, so calling this again does not duplicate buttons.
		buttons = null;
		if (firstButton != null) {
			addEntry(firstButton);
		}
		if (secondButton != null) {
			addEntry(secondButton);
		}
		if (centerButton != null) {
			addEntry(centerButton);
		}
	}

	public void addEntry(MenuEntry entry) {
		int n = buttons == null ? 0 : buttons.length;
		MenuEntry[] all = new MenuEntry[n + 1];
		if (n > 0) {
			System.arraycopy(buttons, 0, all, 0, n);
		}
		all[n] = entry;
		buttons = all;
	}

	public void add(Object row) {
		// Null rows are skipped, so populate adds nothing for an unset titleItem or listItem.
		if (row == null) {
			return;
		}
		int n = entries == null ? 0 : entries.length;
		Object[] all = new Object[n + 1];
		if (n > 0) {
			System.arraycopy(entries, 0, all, 0, n);
		}
		all[n] = row;
		entries = all;
	}

	public void removeAll() {
		entries = null;
		focus = 0;
	}

	private int rowCount() {
		return entries == null ? 0 : entries.length;
	}

	private int buttonCount() {
		return buttons == null ? 0 : buttons.length;
	}

	private int rowHeightOf(Object row) {
		if (row instanceof ListItem) {
			// A ListItem row takes its own height plus one row height.
			return ((ListItem) row).height + rowHeight;
		}
		return rowHeight;
	}

	/** Lines of the button grid: two buttons a line. */
	private int buttonLines() {
		// Rounds up: 3 buttons make 2 lines and 0 buttons make 0.
		return (buttonCount() + 1) / 2;
	}

	/** Places the rows from (x, y) down and the buttons, two a line, under them. */
	public void arrange(int x, int y) {
		left = x;
		top = y;
		int rowY = y + itemSpacing;
		for (int i = 0; i < rowCount(); i++) {
			if (entries[i] instanceof ListItem) {
				ListItem item = (ListItem) entries[i];
				item.y = rowY;
				item.x = left + (contentWidth - item.width) / 2;
			}
			rowY += rowHeightOf(entries[i]);
		}
		// Includes the spacing above the rows and below the buttons. For example, two entry rows
		// and 3 buttons at rowHeight 20 give 4 + 40 + 40 + 4 = 88.
		contentHeight = rowY - y + buttonLines() * rowHeight + itemSpacing;
		// A focus left past the end after rows were removed goes back to the first line.
		if (focus >= rowCount() + buttonCount()) {
			focus = 0;
		}
		setFocus(focus);
		Game.refreshScreen();
	}

	/** Opens the menu centred on (x, y). */
	public void show(int x, int y) {
		// This first pass only measures contentHeight.
		arrange(x - contentWidth / 2, y);
		// The height is known once the rows are placed; the second pass centres them.
		arrange(x - contentWidth / 2, y - contentHeight / 2);
		onEnter();
	}

	/** Runs the first button's action: the menu's main step. */
	public void proceed() {
		if (firstButton != null && firstButton.action != null) {
			firstButton.action.run();
		}
	}

	/** Opens the menu over the current screen, with the focus on its first line. */
	public void onEnter() {
		setFocus(0);
		// A menu never arranged is placed 13 pixels from the left with its bottom on bottomMargin.
		// The second pass needs the height from the first.
		if (rowCount() == 0 && contentHeight == 0) {
			arrange(13, 0);
			arrange(13, Game.screenHeight - BaseScreen.bottomMargin - contentHeight);
		}
		Game.openMenu(this);
	}

	private void setFocus(int index) {
		for (int i = 0; i < rowCount(); i++) {
			if (entries[i] instanceof ListItem) {
				((ListItem) entries[i]).selected = false;
			}
		}
		focus = index;
		// Only ListItem rows carry the selected flag; a focused MenuEntry is highlighted in paint.
		if (focus < rowCount() && entries[focus] instanceof ListItem) {
			((ListItem) entries[focus]).selected = true;
		}
	}

	/** Runs the focused row or button; a button also becomes the enabled one. */
	public void runSelected() {
		if (focus < rowCount()) {
			Object row = entries[focus];
			if (row instanceof MenuEntry) {
				MenuEntry entry = (MenuEntry) row;
				// A row closes the menu before its action runs. A button below runs its action
				// with the menu still open.
				Game.closeMenu();
				if (entry.action != null) {
					entry.action.run();
				}
			} else {
				((ListItem) row).onKey(-5);
			}
		} else if (focus - rowCount() < buttonCount()) {
			MenuEntry button = buttons[focus - rowCount()];
			for (int i = 0; i < buttonCount(); i++) {
				// Exactly one button is enabled afterwards: the one just run.
				buttons[i].enabled = buttons[i] == button;
			}
			if (button.action != null) {
				button.action.run();
			}
		}
	}

	/** Up and down move between rows and buttons; left and right between buttons or into an item. */
	public void handleKey(int key) {
		int count = rowCount() + buttonCount();
		if (count == 0) {
			// An empty menu can only be closed.
			if (key == -5 || key == -7 || key == -11) {
				Game.closeMenu();
			}
			return;
		}
		if (key == -1) {
			// Adding count keeps the operand non-negative, so up from 0 wraps to count - 1 instead
			// of going negative.
			setFocus((focus + count - 1) % count);
		} else if (key == -2) {
			setFocus((focus + 1) % count);
		} else if (key == -3 || key == -4) {
			if (focus < rowCount() && entries[focus] instanceof ListItem) {
				((ListItem) entries[focus]).onKey(key);
			} else if (focus >= rowCount()) {
				// Moves one button left or right without wrapping. On a MenuEntry row, left and
				// right do nothing.
				int button = focus - rowCount() + (key == -3 ? -1 : 1);
				if (button >= 0 && button < buttonCount()) {
					setFocus(rowCount() + button);
				}
			}
		} else if (key == -5 || key == -6) {
			runSelected();
		} else if (key == -7 || key == -11) {
			Game.closeMenu();
		}
		Game.refreshScreen();
	}

	public void update() {
		for (int i = 0; i < rowCount(); i++) {
			if (entries[i] instanceof ListItem) {
				((ListItem) entries[i]).update();
			}
		}
	}

	public void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(left, top, contentWidth, contentHeight);
		g.setColor(Game.colors[0]);
		g.drawRect(left, top, contentWidth - 1, contentHeight - 1);
		int rowY = top + itemSpacing;
		for (int i = 0; i < rowCount(); i++) {
			Object row = entries[i];
			if (row instanceof ListItem) {
				((ListItem) row).paint(g);
				// The clip is reset because the item may leave its own.
				g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
			} else {
				MenuEntry entry = (MenuEntry) row;
				if (i == focus) {
					g.setColor(Game.colors[0]);
					g.fillRect(left + 2, rowY, contentWidth - 4, rowHeight);
					Layout.font.setColor(0xFFFFFF);
				} else {
					Layout.font.setColor(0x000000);
				}
				Layout.font.drawString(g, entry.label, left + 2 * itemSpacing, rowY + itemSpacing, Graphics.LEFT);
			}
			rowY += rowHeightOf(row);
		}
		int w = contentWidth / 2;
		for (int i = 0; i < buttonCount(); i++) {
			// Button i goes in column i % 2 and line i / 2. For example, with contentWidth 150 (w
			// = 75) and rowHeight 20, button 3 sits at left + 75 and rowY + 20.
			int bx = left + (i % 2) * w;
			int by = rowY + (i / 2) * rowHeight;
			if (rowCount() + i == focus) {
				g.setColor(Game.colors[0]);
				g.fillRect(bx + 1, by, w - 2, rowHeight);
				Layout.font.setColor(0xFFFFFF);
			} else {
				// Unfocused buttons show the enabled one in colors[0] and the rest in grey.
				Layout.font.setColor(buttons[i].enabled ? Game.colors[0] : 0x808080);
			}
			Layout.font.setBold(buttons[i].enabled);
			g.setClip(bx + 1, by, w - 2, rowHeight);
			Layout.font.drawString(g, buttons[i].label, bx + w / 2, by + itemSpacing, Graphics.HCENTER);
			g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
			Layout.font.setBold(false);
		}
		Layout.font.reset();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Menu");
		itemSpacing = 4;
	}

	public static void staticSuperCleaningRoutine() {
		centerButton = null;
		itemSpacing = 0;
		titleItem = null;
		listItem = null;
	}
}
