package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The chat with one contact: its lines over the input line. Fire opens the input; OK sends the
 * text. The menu holds the chat's other commands.
 */
public final class MainScreen extends Container implements Command2 {

	public Panel input;

	/** The contact of the chat. */
	public Player2 player;

	/** The buddy tree, for the checked buddies. */
	public TreeView tree;

	public Widget popup;

	private ChatItem selected;

	private int scroll;

	static {
		CalraRel.classLoaded("MainScreen");
	}

	public MainScreen(TreeView tree) {
		super(0, 0, Game.screenWidth, Game.screenHeight);
		// Not a tab: no tab bar above it.
		topMargin = 0;
		this.tree = tree;
		input = new Panel(Strings.getInstance().enterTextPrompt, 1);
		input.action = new SendMessageAction(this);
		input.x = left + 2;
		input.width = width - 4;
		input.height = Layout.painter.getHeight() + 4;
		// The input line sits 2 pixels above the footer. It is one font line plus 4 pixels high.
		input.y = height - footerHeight - input.height - 2;
		addItem(new MenuEntry(Strings.getInstance().menuLabel, this));
	}

	/** Shows the chat screen. */
	public static void openChat() {
		// Shows contactScreen; when there is none, the current screen stays.
		if (Game.contactScreen != null)
			Game.showScreen(Game.contactScreen, true);
	}

	/** No chat is open. */
	public static void closeChat() {
		Game.chatScreen = null;
	}

	static ChatItem getSelectedItem(MainScreen screen) {
		return screen.selected;
	}

	/** Opens the chat with a contact; a folder or nothing leaves the screen as it is. */
	public void show(Node node, boolean chat) {
		if (!(node instanceof Player2))
			return;
		player = (Player2) node;
		selected = Notice.getInstance().getChat(player, true);
		title = player.getNickname();
		// A new chat starts at its newest line.
		scroll = 0;
		Game.chatScreen = new ChatRoom(this);
		Shell.instance.addChat(player);
		input.setActive(true);
		if (chat)
			Game.showScreen(this, true);
	}

	/** The open chats again, as Notice keeps them; a deleted chat closes. */
	public void reloadChats() {
		Shell.instance.reloadChats();
		// The chat is closed only once Notice no longer has it.
		if (selected != null && Notice.getInstance().getChat(selected.player, false) == null) {
			selected = null;
			player = null;
			title = null;
			Game.closeChat();
		}
	}

	/** The menu of the chat. */
	public void run() {
		// With no chat open, the menu key does nothing.
		if (selected == null)
			return;
		ChatRoom room = Game.chatScreen;
		// The menu is rebuilt each time, so its entries act on the current chat and room.
		menu.removeAll();
		menu.add(new MenuEntry(Strings.getInstance().buzzLabel, new ShowMessageAction(this)));
		menu.add(new MenuEntry(Strings.getInstance().editLabel, selected));
		menu.add(new MenuEntry(Strings.getInstance().callLabel, room));
		menu.add(new MenuEntry(Strings.getInstance().titleSetGroup, new GroupMenu(room)));
		menu.add(new MenuEntry(Strings.getInstance().titleInvite, new InviteMenu(room)));
		menu.add(new MenuEntry(Strings.getInstance().photoLabel, Shell.instance.photo));
		menu.add(new MenuEntry(Strings.getInstance().refreshLabel, new RefreshAction(this)));
		menu.add(new MenuEntry(Strings.getInstance().deleteLabel, new DeleteAction(room)));
		menu.add(new MenuEntry(Strings.getInstance().closeLabel, new ClosingAction(room)));
		// The ME text is typed first; OK hands it to the SMS question.
		Panel me = new Panel(Strings.getInstance().meLabel, 1);
		me.action = new MeDialogAction(Game.account);
		menu.add(new MenuEntry(Strings.getInstance().meLabel, me));
		menu.add(new MenuEntry(Strings.getInstance().xtLabel, new XtDialog(room)));
		// The game entry is offered only for a contact of kind 0.
		if (player.getKind() == 0)
			menu.add(new MenuEntry(Strings.getInstance().gameLabel, new UpdateSettingsAction(this)));
		menu.show(areaWidth / 2, menuY());
	}

	/** Fire: a new message in the input line. */
	protected void updateItems() {
		// While the menu is open, or no chat is open, Fire goes to the container instead.
		if (menuVisible || selected == null) {
			super.updateItems();
			return;
		}
		player.remoteId = 0;
		input.edit(title);
	}

	protected void onKeyScroll(int step) {
		// scroll counts lines back from the newest one. Each key moves one line whatever the step,
		// and the value never goes below 0.
		scroll = Math.max(0, scroll + (step > 0 ? 1 : -1));
		invalidate();
	}

	protected void paintOverlay(Graphics g) {
		if (selected == null)
			return;
		int h = Layout.painter.getHeight() + 2;
		int bottom = input.y - 2;
		// For example, a 12-pixel font gives h = 14, and a 140-pixel area between the title and
		// the input gives shown = 10 lines.
		int shown = (bottom - (top + topMargin + titleHeight)) / h;
		int last = selected.lines.size() - 1 - scroll;
		// Clips to the area between the title and the input, so long or many lines stay inside it.
		g.setClip(left, top + topMargin + titleHeight, width, bottom - top - topMargin - titleHeight);
		Layout.painter.setColor(0x000000);
		// Draws bottom-up from line last, stopping at the oldest line or when the area is full.
		for (int i = 0; i < shown && last - i >= 0; i++)
			Layout.painter.drawString(g, (String) selected.lines.elementAt(last - i), left + 4, bottom - (i + 1) * h,
					Graphics.LEFT);
		Layout.painter.reset();
		// The clip is reset first so the input line is painted in full.
		g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
		input.paint(g);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("MainScreen");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
