package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * The conversation with one contact. Lines are kept as "from: text"; kind 9 lines are notices
 * shown without a sender. The order puts the chat with the latest line first. As a command it edits
 * the last message sent: the next send replaces it.
 */
public class ChatItem implements Command2 {

	public Player2 player;

	public long time;

	public long order;

	public Vector lines = new Vector();

	/** The server's id and the text of the last message sent in this chat. */
	long lastSentId;

	String lastSent;

	static {
		CalraRel.classLoaded("ChatItem");
	}

	public ChatItem(Player2 player) {
		this.player = player;
	}

	public void addMessage(String text, int kind, String from) {
		// Without a sender the line is stored bare.
		if (kind == 9 || from == null || from.length() == 0)
			lines.addElement(text);
		else
			lines.addElement(from + ": " + text);
		// Only lines from "me" become the text that editing offers; lastSentId is not set here.
		if ("me".equals(from))
			lastSent = text;
		// Negative, so that the newest chat sorts first.
		order = -System.currentTimeMillis();
		Game.refreshScreen();
	}

	/** The chat list counts no unread lines: nothing to mark. */
	public void markRead() {
	}

	public void run() {
		// Zero means there is no sent message to edit yet.
		if (lastSentId == 0) {
			Game.showMessage(Strings.getInstance().nothingSelectedText);
			return;
		}
		// Set on the player so that the next send replaces that message.
		player.remoteId = lastSentId;
		Game.contactScreen.input.setValue(lastSent);
		Game.contactScreen.input.edit(Strings.getInstance().editLabel);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ChatItem");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
