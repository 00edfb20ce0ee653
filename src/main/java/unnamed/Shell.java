package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * The messenger's tabs of a logged-in user (buddies, chats, feeds, store), the screens they open,
 * and the server's answers to their requests.
 */
public final class Shell {

	public static Shell instance;

	public GameState buddies;

	public GameState store;

	public ChatListPanel chats;

	public MainScreen chat;

	public Browser browser;

	public Codes call;

	public ChatView photo;

	static {
		CalraRel.classLoaded("Shell");
	}

	private Shell() {
		buddies = new GameState(false);
		store = new GameState(true);
		chats = new ChatListPanel(0, 0, Game.screenWidth, Game.screenHeight);
		chat = new MainScreen(buddies.list);
		browser = new Browser();
		call = new Codes(0, 0, Game.screenWidth, Game.screenHeight);
		photo = new ChatView();
		// The VIP icon kept on the phone shows in the store's buy question.
		VipIconStore.load();
		store.preview = Storage.getInstance().vipIcon;
	}

	/** Builds the screens, adds their tabs and asks the server for the buddies and the store. */
	public static void addTabs(TabbedScreen tabs) {
		// A second login first removes the old tabs, so the same names are not added twice.
		if (instance != null)
			removeTabs(tabs);
		instance = new Shell();
		Game.contactScreen = instance.chat;
		Game.sessionView = instance.chats;
		tabs.addTab(instance.buddies.screen, "buddy", Strings.getInstance().buddyTitle, 1, 1, -1);
		tabs.addTab(instance.chats, "chat", Strings.getInstance().chatLabel, 2, 2, -1);
		tabs.addTab(instance.browser, "feed", Strings.getInstance().feedTitle, 3, 3, -1);
		tabs.addTab(instance.store.screen, "store", Strings.getInstance().storeTitle, 4, 4, -1);
		// The hotkey slots 2 to 5 hold the names the tabs were added under.
		Game.tabHotkeys[2] = "buddy";
		Game.tabHotkeys[3] = "chat";
		Game.tabHotkeys[4] = "feed";
		Game.tabHotkeys[5] = "store";
		Network.getInstance().requestChildren(0L, 0);
		Network.getInstance().requestCatalog();
	}

	public static void removeTabs(TabbedScreen tabs) {
		tabs.removeTab("buddy");
		tabs.removeTab("chat");
		tabs.removeTab("feed");
		tabs.removeTab("store");
		instance = null;
		Game.contactScreen = null;
		Game.chatScreen = null;
		Game.sessionView = null;
	}

	/** Puts a contact in the chat list unless it is there. */
	void addChat(Player2 player) {
		// Chats are matched by server id, not by object.
		Node[] nodes = chats.listItems();
		for (int i = 0; nodes != null && i < nodes.length; i++) {
			if (nodes[i].getServerId().equals(player.getServerId()))
				return;
		}
		chats.addItem(player);
	}

	/** The chat list as Notice keeps the chats. */
	void reloadChats() {
		// Chats that Notice no longer has are dropped first, then any missing ones are added.
		Node[] nodes = chats.listItems();
		for (int i = 0; nodes != null && i < nodes.length; i++) {
			if (Notice.getInstance().getChat((Player2) nodes[i], false) == null)
				chats.removeItem(nodes[i]);
		}
		ChatItem[] all = Notice.getInstance().getChats();
		for (int i = 0; i < all.length; i++)
			addChat(all[i].player);
		chats.refreshNames();
	}

	/** The answers to the tabs' requests; false for any other message. */
	public static boolean onMessage(Message2 m) {
		// Before addTabs or after removeTabs, every message is passed on as unhandled.
		if (instance == null)
			return false;
		switch (m.getType()) {
		case Codes.ON_CHILDREN:
			// 11 columns, the row layout toNodes reads.
			instance.buddies.onChildren(m.getString(1), Network.parse(m.getString(2)), toNodes(rows(m, 11)),
					"1".equals(m.getString(3)));
			break;
		case Codes.ON_MESSAGE:
			instance.onChatMessage(m);
			break;
		case Codes.ON_CALL:
			Codes.onCall(Network.parse(m.getString(1)), Network.parse(m.getString(2)));
			break;
		case Codes.ON_PAGE:
			Vector lines = new Vector();
			Entry[] entries = m.getEntries();
			for (int i = 0; i < entries.length; i++) {
				// Only entries with code 3 are page lines.
				if (entries[i].code == 3)
					lines.addElement(entries[i].getText());
			}
			instance.browser.onPage(m.getString(1), m.getString(2), lines);
			break;
		case Codes.ON_CATALOG:
			// Catalog rows have 4 columns.
			String[][] rows = rows(m, 4);
			instance.store.onCatalog(rows, Network.parse(m.getString(1)));
			break;
		case Codes.ON_BALANCE:
			Game.balance = Network.parse(m.getString(1));
			instance.store.screen.title = Strings.getInstance().storeTitle + " (" + Game.balance + "$)";
			// A bought VIP item brings its icon: VipIconStore keeps it for the next login, the buy question shows it.
			Entry[] icon = m.getEntries();
			for (int i = 0; i < icon.length; i++) {
				if (icon[i].code == 3)
					VipIconStore.save(Network.parse(m.getString(2)), icon[i].data);
			}
			instance.store.preview = Storage.getInstance().vipIcon;
			break;
		case Codes.ON_ACK:
			onFail(0);
			if (m.getString(3) != null && instance.chat.player != null) {
				ChatItem chat = Notice.getInstance().getChat(instance.chat.player, false);
				if (chat != null)
					chat.lastSentId = Long.parseLong(m.getString(3));
			}
			// A closed room's chat is dropped, and the room's refresh takes it off the list.
			if (Network.parse(m.getString(1)) == Codes.CLOSE_ROOM && Game.chatScreen != null) {
				ChatItem closed = Notice.getInstance().getChat(new Player2(m.getString(4), "", 1, 0, 0), false);
				if (closed != null)
					Notice.getInstance().remove(closed);
				new RefreshAction2(Game.chatScreen).run();
			}
			if (m.getString(2) != null)
				new DialogScreen(Strings.getInstance().infoLabel, new String[] { m.getString(2) }).show();
			break;
		default:
			return false;
		}
		// An answer ends the wait for it; a message from a buddy leaves the progress box.
		if (m.getType() != Codes.ON_MESSAGE)
			Game.progress = null;
		Game.refreshScreen();
		return true;
	}

	/** A failure ends the wait of the request it answers. */
	public static void onFail(int code) {
		AppState.waitingResponse = false;
		if (Game.chatScreen != null)
			Game.chatScreen.pending = false;
	}

	private void onChatMessage(Message2 m) {
		Node known = buddies.list.root.find(m.getString(1));
		Player2 from;
		if (known instanceof Player2) {
			from = (Player2) known;
		} else {
			// With no kind field the sender is taken as kind 11, which toNodes also treats as a
			// player.
			int kind = m.getString(5) == null ? 11 : Network.parse(m.getString(5));
			from = new Player2(m.getString(1), m.getString(2), kind, 0, 0);
		}
		ChatItem chat = Notice.getInstance().getChat(from, true);
		int kind = Network.parse(m.getString(4));
		// Messages of kind 9 carry no nickname.
		chat.addMessage(m.getString(3), kind, kind == 9 ? "" : from.getNickname());
		addChat(chat.player);
		chats.refresh();
		if (Game.soundEnabled)
			SoundPlayer.getInstance().playSound("", "msg.wav", "audio/x-wav");
	}

	/** The rows of a message: each starts with code 10 and holds codes 10 to 9 + width. */
	private static String[][] rows(Message2 m, int width) {
		Vector rows = new Vector();
		String[] row = null;
		Entry[] entries = m.getEntries();
		for (int i = 0; i < entries.length; i++) {
			// Code 10 starts a new row at column 0, and code 13 is column 3. Codes below 10, codes
			// at 10 + width or above, and entries before the first code 10 are dropped.
			int col = entries[i].code - 10;
			if (col == 0) {
				row = new String[width];
				rows.addElement(row);
			}
			if (row != null && col >= 0 && col < width)
				row[col] = entries[i].getText();
		}
		String[][] all = new String[rows.size()][];
		rows.copyInto(all);
		return all;
	}

	/** Rows of a folder: id, name, kind, type, state, link, label, details, folder, shared photo, its size. */
	private static Node[] toNodes(String[][] rows) {
		Node[] nodes = new Node[rows.length];
		for (int i = 0; i < rows.length; i++) {
			String[] row = rows[i];
			int kind = Network.parse(row[2]);
			// A folder row keeps only its id and name.
			if ("1".equals(row[8])) {
				nodes[i] = new Node(row[0], row[1], 0);
				nodes[i].folder = true;
				continue;
			}
			// Kinds 1 and 11 become players; every other kind becomes a plain item.
			Item2 item = kind == 1 || kind == 11 ? new Player2(row[0], row[1], kind, Network.parse(row[3]), Network.parse(row[4]))
					: new Item2(row[0], row[1], kind, Network.parse(row[3]), Network.parse(row[4]));
			if (item instanceof Player2)
				((Player2) item).link = row[5];
			// A buddy's shared photo: his menu entry sends its value to ask for it; its details hold its size in KB.
			if (item instanceof Player2 && row[9] != null) {
				Item2 photo = new Item2(row[9], row[1], 0, 0, 0);
				photo.value = row[9];
				photo.details = row[10];
				((Player2) item).item = photo;
			}
			item.label = row[6];
			item.details = row[7];
			nodes[i] = item;
		}
		return nodes;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Shell");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
