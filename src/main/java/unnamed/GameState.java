package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A tree the server fills folder by folder, page by page, and the actions on its entries. One
 * holds the buddies (groups, buddies, buddy requests, the account); fire opens the menu of the
 * selected entry. One holds the store: the catalog and its prices; fire buys the selected item.
 */
public final class GameState implements Command2 {

	/** The store's rows: category, id, price, name. */
	public static String[][] catalog = new String[0][];

	public TreeView list;

	public Container screen;

	/** Shown in the buy dialog. */
	public Image preview;

	private boolean store;

	static {
		CalraRel.classLoaded("GameState");
	}

	public GameState(boolean store) {
		this.store = store;
		// The root has the id "0", which onChildren finds by id like any other folder.
		list = new TreeView(new Node("0", "", 0));
		list.owner = this;
		if (store) {
			screen = new Container(0, 0, Game.screenWidth, Game.screenHeight);
			screen.title = Strings.getInstance().storeTitle;
			screen.addHandler(new PurchaseAction(this));
			screen.addItem(new MenuEntry(Strings.getInstance().menuLabel, this));
		} else {
			BuddyListScreen buddies = new BuddyListScreen(0, 0, Game.screenWidth, Game.screenHeight);
			buddies.title = Strings.getInstance().buddyTitle;
			buddies.menu.selection = list;
			buddies.menu.firstButton = new MenuEntry(Strings.getInstance().chatLabel, this);
			buddies.addItem(new MenuEntry(Strings.getInstance().labelAdd, new AddBuddyMenu(buddies.menu)));
			screen = buddies;
		}
		screen.addComponent(list);
		// Builds the first fire menu before anything is selected.
		selectionChanged();
	}

	/**
	 * Buddies: opens the chat with the selected buddy. Store: the menu of the selected item.
	 */
	public void run() {
		if (!store) {
			BuddyListScreen.showList(list.getSelectedNode(), true);
			return;
		}
		screen.menu.removeAll();
		screen.menu.add(new MenuEntry(Strings.getInstance().buyLabel, new PurchaseAction(this)));
		screen.menu.add(new MenuEntry(Strings.getInstance().selectLabel, new SelectBuddyAction(this)));
		screen.menu.add(new MenuEntry(Strings.getInstance().enterTextPrompt, new ConfirmSaveAction()));
		screen.menu.add(new MenuEntry(Strings.getInstance().infoLabel, new ShowInfoAction(this)));
		screen.menu.add(new MenuEntry(Strings.getInstance().donateLabel, new DonateCommand(this)));
		screen.menu.show(screen.areaWidth / 2, screen.menuY());
	}

	/** The fire menu follows the selected entry; the checked buddies are the ones to open. */
	void selectionChanged() {
		// The store builds its menu in run when fire is pressed, so this method does nothing for
		// it.
		if (store)
			return;
		Node node = list.getSelectedNode();
		MenuEntry[] items;
		if (node == null) {
			items = new MenuEntry[] { new MenuEntry(Strings.getInstance().reloadLabel, new ShowErrorAction(this)) };
		} else if (node.folder) {
			items = new MenuEntry[] { new MenuEntry(Strings.getInstance().reloadLabel, new ConnectAction(this)) };
		} else if (node.getKind() == 2) {
			items = new MenuEntry[] { new MenuEntry(Strings.getInstance().acceptLabel, new ConfirmDialogAction(this)) };
		} else if (node instanceof Item2 && ((Item2) node).getType() == 9) {
			items = new MenuEntry[] { new MenuEntry(Strings.getInstance().logoutLabel, new LogoutCommand(this)) };
		} else if (node instanceof Player2) {
			items = new MenuEntry[] {
					new MenuEntry(Strings.getInstance().chatLabel, new ConnectOrRetryCommand(screen.menu)),
					new MenuEntry(Strings.getInstance().infoLabel, new ShowInfoAction(this)),
					new MenuEntry(Strings.getInstance().removeLabel, new RemoveBuddyAction(this)),
					new MenuEntry(Strings.getInstance().openSelectedLabel, new OpenSelectionAction(this)) };
		} else {
			items = new MenuEntry[] { new MenuEntry(Strings.getInstance().infoLabel, new ShowInfoAction(this)) };
		}
		((BuddyListScreen) screen).items = items;
		// Both globals get the same list object, rebuilt on every change of selection.
		ItemList checked = new ItemList();
		Node[] nodes = list.getCheckedNodes();
		for (int i = 0; nodes != null && i < nodes.length; i++)
			checked.add(nodes[i]);
		Game.activeList = checked;
		Game.playerList = checked;
	}

	/** Asks for the next page of a folder's children. */
	void loadMore(Node folder) {
		try {
			// A folder id that is not a number throws and ends up in the same connection error as
			// a failed send.
			Network.getInstance().requestChildren(Long.parseLong(folder.getServerId()), folder.pages);
		} catch (Exception e) {
			Game.showConnectionError();
		}
	}

	/** A page of a folder's children; page 0 replaces them. */
	void onChildren(String folderId, int page, Node[] nodes, boolean more) {
		Node folder = list.root.find(folderId);
		if (folder == null)
			return;
		// Folders that stay keep the children they have loaded.
		for (int i = 0; nodes != null && i < nodes.length; i++) {
			// Only folders with the same id in the old children keep their loaded content.
			Node old = nodes[i].folder ? folder.find(nodes[i].getServerId()) : null;
			if (old != null && old.folder) {
				nodes[i].children = old.children;
				nodes[i].pages = old.pages;
				nodes[i].hasMore = old.hasMore;
				nodes[i].expanded = old.expanded;
				// The grandchildren are moved to the new node, so their parent no longer points to
				// the replaced one.
				for (int j = 0; old.children != null && j < old.children.length; j++)
					old.children[j].parent = nodes[i];
			}
		}
		// Page 0 empties the folder first, so a reload does not repeat its children.
		if (page == 0)
			folder.setChildren(null);
		folder.addChildren(nodes, more);
		folder.expanded = true;
		AppState.waitingResponse = false;
		list.rebuild();
		// The names are collected again from the whole tree on every page.
		screen.menu.buddies.removeAllElements();
		collectNames(list.root);
		selectionChanged();
	}

	private void collectNames(Node folder) {
		for (int i = 0; folder.children != null && i < folder.children.length; i++) {
			if (folder.children[i] instanceof Player2)
				screen.menu.buddies.addElement(((Player2) folder.children[i]).getName());
			collectNames(folder.children[i]);
		}
	}

	/** The store's rows and the balance. */
	void onCatalog(String[][] rows, int balance) {
		catalog = rows;
		Game.balance = balance;
		Node[] items = new Node[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A row needs at least four entries, or this throws. Name "Hat" and price "5" give the
			// label "Hat - 5$".
			Item2 item = new Item2(rows[i][1], rows[i][3], 3, 10, 0);
			item.label = rows[i][3] + " - " + rows[i][2] + "$";
			item.details = rows[i][3] + ", " + Strings.getInstance().priceLabel + ": " + rows[i][2] + "$";
			items[i] = item;
		}
		// The catalog replaces everything under the root.
		list.root.setChildren(items);
		screen.title = Strings.getInstance().storeTitle + " (" + balance + "$)";
		list.rebuild();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("GameState");
		catalog = new String[0][];
	}

	public static void staticSuperCleaningRoutine() {
		// staticClinitSuperClone sets the catalog back to an empty array.
		catalog = null;
	}
}
