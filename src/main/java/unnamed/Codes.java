package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

import calrarel.CalraRel;

/**
 * The codes the screens share: the entry a list request was made for, the message types of the
 * buddy, chat, call, feed and store requests, and the call. As a screen it shows the call with one
 * contact: fire places it, the menu reconnects, hangs up or cancels it.
 */
public final class Codes extends Container implements Command2 {

	// What a list request was made for
	public static String selectedId;
	public static String selectedName;
	public static String openCode;
	public static boolean confirmed;

	// Requests
	public static final short CHILDREN = 40;
	/**
	 * Request codes run from 40 to 61 and answer codes from 70 to 76; a new code must not reuse a
	 * value.
	 */
	public static final short ADD_BUDDY = 41;
	public static final short REMOVE_ITEM = 42;
	public static final short ACCEPT = 43;
	public static final short LOGOUT = 44;
	public static final short SET_GROUP = 45;
	public static final short BULK = 46;
	public static final short REPLY = 47;
	public static final short EDIT = 48;
	public static final short REQUEST = 49;
	public static final short CLOSE_ROOM = 50;
	public static final short PLACE_CALL = 51;
	public static final short RECONNECT = 52;
	public static final short HANG_UP = 53;
	public static final short LOAD = 54;
	public static final short SUBMIT = 55;
	public static final short SELECT_ITEM = 56;
	public static final short BUY = 57;
	public static final short CATALOG = 58;
	public static final short INPUT = 59;
	public static final short PHOTO = 60;
	public static final short PERMISSION = 61;

	// Answers
	public static final short ON_CHILDREN = 70;
	public static final short ON_MESSAGE = 71;
	public static final short ON_CALL = 72;
	public static final short ON_PAGE = 73;
	public static final short ON_CATALOG = 74;
	public static final short ON_BALANCE = 75;
	public static final short ON_ACK = 76;

	// The call
	public static boolean callActive, callRetry, callHeld, callMuted, callPending, inCall;
	public static String callId;
	public static String callToken;
	public static int callHandle;
	private static Player player;
	private static VideoControl video;

	/** What the call shows: the contact's shared item, or the contact. */
	public Item2 item;

	private int sizeKb;

	private boolean active;

	static {
		CalraRel.classLoaded("Codes");
	}

	public Codes(int x, int y, int w, int h) {
		super(x, y, w, h);
		// Not a tab: no tab bar above it.
		topMargin = 0;
		pendingCommand = new StopVideoAction(this);
		addItem(new MenuEntry(Strings.getInstance().menuLabel, this));
	}

	public static Player getPlayer() {
		return player;
	}

	public static void setPlayer(Player p) {
		player = p;
	}

	public static void setVideoControl(VideoControl control) {
		video = control;
	}

	static int getSizeKb(Codes call) {
		return call.sizeKb;
	}

	public void setActive(boolean active) {
		this.active = active;
		invalidate();
	}

	/** The menu of the call. */
	public void run() {
		menu.removeAll();
		menu.add(new MenuEntry(Strings.getInstance().callLabel, new StopVideoAction(this)));
		menu.add(new MenuEntry(Strings.getInstance().reconnectLabel, new ReconnectCallAction(this)));
		menu.add(new MenuEntry(Strings.getInstance().hangUpLabel, new HangUpAction(this)));
		menu.add(new MenuEntry(Strings.getInstance().cancelLabel, new CancelCallAction(this)));
		menu.add(new MenuEntry(Strings.getInstance().titleConfirmClear, new CallPromptAction(this)));
		menu.show(areaWidth / 2, menuY());
	}

	/** Frees the media of the last call before the next one. */
	public static void prepareCall() {
		// With no player nothing happens, and the video control is left as it was.
		if (player != null) {
			try {
				// A failing close is ignored, so the references are still cleared.
				player.close();
			} catch (Throwable t) {
			}
			player = null;
			video = null;
		}
	}

	/** Shows the call screen on an item with the handle of its call. */
	public static void showItem(Item2 item, int handle, boolean offline) {
		// The one call screen is reused for every call.
		Codes call = Shell.instance.call;
		call.item = item;
		call.title = item.getLabel();
		callHandle = handle;
		call.sizeKb = Network.parse(item.getDetails());
		Game.selection = call;
		Game.showScreen(call, true);
	}

	/**
	 * The call with a contact about the item his buddy row shares now, if it shares one: its id is
	 * the call id.
	 */
	public static void open(Player2 contact) {
		Node row = Shell.instance.buddies.list.root.find(contact.getId());
		// The row's shared item wins; a row that is not a Player2 or shares nothing falls back to
		// the contact.
		Item2 shown = row instanceof Player2 && ((Player2) row).item != null ? ((Player2) row).item : contact;
		callId = shown.getId();
		callToken = Game.userName;
		// The last handle is passed on; the server's answer sets the new one in onCall.
		showItem(shown, callHandle, false);
	}

	/** An answer about the call: 1 ringing, 0 connected, -1 ended. */
	static void onCall(int handle, int state) {
		callHandle = handle;
		// inCall means ringing, nothing more.
		inCall = state == 1;
		if (state == 0) {
			callActive = true;
			startMedia();
		} else if (state < 0) {
			callActive = callRetry = callHeld = callMuted = false;
			prepareCall();
			Shell.instance.call.setActive(false);
		}
		// Every state other than 1 and 0 shows the ended text.
		Game.showMessage(state == 1 ? Strings.getInstance().callRinging
				: state == 0 ? Strings.getInstance().callConnected : Strings.getInstance().callEnded);
	}

	/** The sound of a connected call; a phone without it stays silent. */
	private static void startMedia() {
		try {
			// A missing resource or an unsupported format throws and is swallowed, so the call
			// goes on without sound.
			InputStream in = CalraRel.getResourceAsStream(Codes.class, "/graphics/call.wav", "Codes");
			Player p = Manager.createPlayer(in, "audio/x-wav");
			p.realize();
			// The control is stored as returned, which may be null for plain audio.
			setVideoControl((VideoControl) p.getControl("VideoControl"));
			setPlayer(p);
			// With sound off the player is kept but not started.
			if (Game.soundEnabled)
				p.start();
		} catch (Throwable t) {
		}
	}

	protected void paintOverlay(Graphics g) {
		int h = Layout.font.getHeight() + 4;
		// Text starts below the title; the second line sits one font height plus 4 pixels lower.
		int y = top + topMargin + titleHeight + 4;
		String state = inCall ? Strings.getInstance().callRinging
				: callActive ? Strings.getInstance().callConnected : Strings.getInstance().callEnded;
		// The text is black while the call screen is not active.
		Layout.font.setColor(active ? Game.colors[0] : 0x000000);
		Layout.font.drawString(g, item == null ? "" : item.getLabel(), left + 4, y, Graphics.LEFT);
		Layout.font.drawString(g, state, left + 4, y + h, Graphics.LEFT);
		Layout.font.reset();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Codes");
	}

	public static void staticSuperCleaningRoutine() {
		// Every static goes back to its default, so no call survives into the next session.
		selectedId = null;
		selectedName = null;
		openCode = null;
		confirmed = false;
		callActive = callRetry = callHeld = callMuted = callPending = inCall = false;
		callId = null;
		callToken = null;
		callHandle = 0;
		player = null;
		video = null;
	}
}
