package unnamed;

import calrarel.CalraRel;

/**
 * A contact: a buddy (kind 1), a number reached by SMS (kind 11) or a game (kind 0). State 2 is
 * offline. The link is the status link the buddy shares ("rss://..." or "http://...").
 */
public class Player2 extends Item2 {

	public String link;

	public Item2 item;

	public String numberText;

	/** Id of the message being edited; 0 when a new message is written. */
	public long remoteId;

	static {
		CalraRel.classLoaded("Player2");
	}

	public Player2(String id, String name, int kind, int type, int state) {
		super(id, name, kind, type, state);
		// The number text starts as the id.
		this.numberText = id;
	}

	/**
	 * Nickname and address are both the name.
	 */
	public String getNickname() {
		return name;
	}

	public String getAddress() {
		return name;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Player2");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
