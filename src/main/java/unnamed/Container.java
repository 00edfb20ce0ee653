package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A screen that hosts one widget (a tree, a list) under a title; fire runs the pending command or
 * the entry chosen in its popup menu, and the other keys go to the widget first.
 */
public class Container extends BaseScreen {

	/**
	 * Painted bold in the theme colour above the widget; null paints no title.
	 */
	public String title;

	/** True while this container's popup menu is open. */
	public boolean menuVisible;

	public Command2 pendingCommand;

	public Menu menu;

	/** Width of the area the popup menu is centred in. */
	public int areaWidth;

	protected Widget host;

	static {
		CalraRel.classLoaded("Container");
	}

	/**
	 * areaWidth starts at the container's own width, so the popup menu is centred across the
	 * container until a caller widens it.
	 */
	public Container(int x, int y, int w, int h) {
		this.left = x;
		this.top = y;
		this.width = w;
		this.height = h;
		this.areaWidth = w;
		this.menu = new Menu();
	}

	/** The y the popup menu is centred on. */
	public int menuY() {
		// The container's vertical middle; e.g. top 20 and height 200 give 120.
		return top + height / 2;
	}

	/** Fire: runs the chosen menu entry while the menu is open, otherwise the pending command. */
	protected void updateItems() {
		if (menuVisible) {
			menu.runSelected();
		} else if (pendingCommand != null) {
			pendingCommand.run();
		}
	}

	public void setHost(Widget host) {
		this.host = host;
	}

	public void addComponent(Widget widget) {
		// The widget fills the frame 2 pixels in from each side, below the top margin and title
		// and above the footer; e.g. width 240 gives a widget 236 wide.
		widget.x = left + 2;
		widget.y = top + topMargin + titleHeight;
		widget.width = width - 4;
		widget.height = height - topMargin - titleHeight - footerHeight;
		setHost(widget);
	}

	public void addHandler(Command2 handler) {
		this.pendingCommand = handler;
	}

	public void refresh() {
		invalidate();
	}

	public void update() {
		super.update();
		if (host != null) {
			host.update();
		}
	}

	public void handleKey(int key) {
		// Read again on every key from the game's open menu, so fire runs a menu entry only while
		// this container's own menu is the one open.
		menuVisible = menu != null && Game.isMenuOpen(menu);
		// Fire never reaches the widget. The soft keys (-6, -7) and back (-11) skip the widget as
		// well and fall through to the base screen.
		if (key == -5) {
			updateItems();
		} else if (host != null && key != -6 && key != -7 && key != -11 && host.handleKey(key)) {
			// the widget used the key
		} else if ((key == -3 || key == -4 || (key >= '0' && key <= '9')) && parent == Game.mainScreen) {
			// Side keys and digits the widget leaves go to the tab bar.
			Game.showScreen(Game.mainScreen, false);
			Game.mainScreen.handleKey(key);
		} else {
			super.handleKey(key);
		}
		// Repaints after every key, whichever branch took it.
		invalidate();
	}

	protected void paintScrollbar(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(left, top, width, height);
		Game.drawBackground(g);
		if (title != null) {
			Layout.font.setBold(true);
			Layout.font.setColor(Game.colors[0]);
			Layout.font.drawString(g, title, left + 4, top + topMargin + 2, Graphics.LEFT);
			Layout.font.reset();
		}
		if (host != null) {
			host.paint(g);
			// The widget may narrow the clip, so the clip is set back to the whole screen for what
			// is painted after.
			g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Container");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
