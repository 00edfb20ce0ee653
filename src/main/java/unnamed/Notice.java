package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Keeps the open chats, newest first, and the names of the buddies that the list panel shows.
 */
public final class Notice {

	private static Notice instance;

	private Vector chats = new Vector();

	private String[] names;

	static {
		CalraRel.classLoaded("Notice");
	}

	public static Notice getInstance() {
		if (instance == null)
			instance = new Notice();
		return instance;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	public String[] getNames() {
		return names;
	}

	/** The chat with a contact, matched by id; a new one when create is set, else null. */
	public ChatItem getChat(Player2 player, boolean create) {
		for (int i = 0; i < chats.size(); i++) {
			ChatItem chat = (ChatItem) chats.elementAt(i);
			// Ids are compared with equals, so a chat's contact id must not be null.
			if (chat.player.getId().equals(player.getId()))
				return chat;
		}
		if (!create)
			return null;
		ChatItem chat = new ChatItem(player);
		// New chats go at the end; their order comes only from getChats.
		chats.addElement(chat);
		return chat;
	}

	public void remove(ChatItem chat) {
		chats.removeElement(chat);
	}

	/** The chats sorted by their order. */
	public ChatItem[] getChats() {
		// A copy is sorted; the stored chats keep the order they were added in.
		ChatItem[] all = new ChatItem[chats.size()];
		chats.copyInto(all);
		SortComparator order = new ChatOrderComparator(this);
		for (int i = 1; i < all.length; i++) {
			ChatItem chat = all[i];
			int j = i - 1;
			// Insertion sort moves a chat only past a strictly greater one, so chats that compare
			// equal keep their stored order.
			for (; j >= 0 && order.compare(all[j], chat) > 0; j--)
				all[j + 1] = all[j];
			all[j + 1] = chat;
		}
		return all;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Notice");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
