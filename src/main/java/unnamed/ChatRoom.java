package unnamed;

import calrarel.CalraRel;

/**
 * The open chat's commands on the server and on the phone: group, invite, close, delete, refresh,
 * the SMS ones. Pending is set while the server has not answered. As a command it calls the
 * contact.
 */
public final class ChatRoom implements Command2 {

	public boolean pending;

	private MainScreen screen;

	static {
		CalraRel.classLoaded("ChatRoom");
	}

	public ChatRoom(MainScreen screen) {
		this.screen = screen;
	}

	/**
	 * Let other classes reach the private delete and refresh.
	 */
	static void deleteChat(ChatRoom room) {
		room.delete();
	}

	static void refreshChat(ChatRoom room) {
		room.refresh();
	}

	/** The chat is dropped from the phone. */
	private void delete() {
		// With no chat selected only the reload and the screen change happen.
		ChatItem chat = MainScreen.getSelectedItem(screen);
		if (chat != null)
			Notice.getInstance().remove(chat);
		// Reloaded after the removal, so the list no longer shows the chat.
		screen.reloadChats();
		Game.showScreen(Shell.instance.chats, true);
	}

	private void refresh() {
		screen.reloadChats();
		screen.refreshView();
	}

	public void run() {
		// Without a contact nothing is called.
		if (screen.player != null)
			Codes.open(screen.player);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ChatRoom");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
