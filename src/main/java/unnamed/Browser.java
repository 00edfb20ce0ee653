package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The feed reader: the status line on top, the page the server sent for a link under it, and the
 * pages seen before and after it. Fire edits the status; the menu shares the feed in the status,
 * moves through the pages, searches and goes home.
 */
public final class Browser extends Container implements Command2 {

	public StringList history = new StringList();

	/**
	 * -1 means an empty history, so the first page lands at index 0.
	 */
	public int historyIndex = -1;

	/** +1 or -1 while a page of the history loads. */
	public int direction;

	/** False while a page of the history loads: it is not added again. */
	public boolean addToHistory = true;

	private Panel status;

	private Vector lines = new Vector();

	private int scroll;

	static {
		CalraRel.classLoaded("Browser");
	}

	public Browser() {
		super(0, 0, Game.screenWidth, Game.screenHeight);
		title = Strings.getInstance().feedTitle;
		status = new Panel(Strings.getInstance().nameDialogTitle, 0);
		status.x = left + 2;
		status.width = width - 4;
		status.height = Layout.painter.getHeight() + 4;
		status.y = top + topMargin + titleHeight;
		pendingCommand = new RssMenuCommand(status);
		addItem(new MenuEntry(Strings.getInstance().menuLabel, this));
	}

	/** The menu of the reader. */
	public void run() {
		menu.removeAll();
		menu.add(new MenuEntry(Strings.getInstance().nameDialogTitle, new RssMenuCommand(status)));
		menu.add(new MenuEntry(Strings.getInstance().shareFeedLabel, new RssLinkCommand(this)));
		menu.add(new MenuEntry(Strings.getInstance().rssDialogTitle, new RssAlternateCommand(this)));
		menu.add(new MenuEntry(Strings.getInstance().prevLabel, new PreviousItemCommand(this)));
		menu.add(new MenuEntry(Strings.getInstance().nextLabel, new NextItemCommand(this)));
		menu.add(new MenuEntry(Strings.getInstance().linkDialogTitle, new RssSearchCommand(Shell.instance)));
		menu.add(new MenuEntry(Strings.getInstance().keepLinkLabel, new RssUrlUpdateCommand(this)));
		menu.add(new MenuEntry(Strings.getInstance().homeLabel, new ShowHomeCommand(this)));
		menu.add(new MenuEntry(Strings.getInstance().stopLabel, new DisconnectCommand(this)));
		menu.show(areaWidth / 2, menuY());
	}

	/** A page the server sent: a new page goes after the current one, a page of the history moves to it. */
	void onPage(String url, String pageTitle, Vector pageLines) {
		if (addToHistory) {
			// A new page drops every entry after the current one, then becomes the last. With 5
			// entries and index 2, entries 3 and 4 go and the new page sits at 3.
			while (history.size() > historyIndex + 1)
				history.remove(history.size() - 1);
			history.add(new HistoryEntry(url));
			historyIndex = history.size() - 1;
		} else {
			// A page of the history is already listed, so only the index moves by the direction.
			historyIndex += direction;
		}
		// Reset here so that the next page is added unless a history move asks otherwise.
		addToHistory = true;
		direction = 0;
		Stats.feedName = url;
		// Only the first page seen becomes the default feed.
		if (AppState.defaultFeed == null)
			AppState.defaultFeed = url;
		title = pageTitle;
		lines = pageLines;
		scroll = 0;
		Game.showScreen(this, true);
	}

	protected void onKeyScroll(int step) {
		// A positive step moves one line toward the top; scroll never goes below 0.
		scroll = Math.max(0, scroll + (step > 0 ? -1 : 1));
		invalidate();
	}

	protected void paintOverlay(Graphics g) {
		status.paint(g);
		int h = Layout.painter.getHeight() + 2;
		int y = status.y + status.height + 4;
		// Clip to the area between the status and the footer so long pages do not draw over them.
		g.setClip(left, y, width, height - footerHeight - y);
		Layout.painter.setColor(0x000000);
		for (int i = scroll; i < lines.size(); i++, y += h)
			Layout.painter.drawString(g, (String) lines.elementAt(i), left + 4, y, Graphics.LEFT);
		Layout.painter.reset();
		// Restore the full-screen clip for later painting.
		g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Browser");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
