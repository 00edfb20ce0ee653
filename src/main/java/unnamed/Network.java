package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;
import javax.microedition.io.Connector;

/**
 * The messenger's connection to its server. Requests go out in the frame PacketReader reads:
 * [u16 entry count][i32 body length][u8 type], then per entry [u8 code][i32 size][bytes]; texts
 * are UTF-8 and numbers are decimal text. A reader thread hands each reply to dispatch, which
 * updates what the caller waits on.
 */
public final class Network implements Runnable {

	// Requests of the session (client to server); the others' types are in Codes
	public static final short LOGIN = 1;
	public static final short LOGOUT = 3;
	public static final short CLOSE_SESSION = 4;
	public static final short REGISTER = 5;
	public static final short RAW = 24;
	public static final short HELLO = 25;

	// Replies of the session (server to client)
	public static final int ACK = 100;
	public static final int FAIL = 101;
	public static final int LOGIN_OK = 102;
	public static final int FORM = 103;
	public static final int REGISTERED = 104;

	private static Network instance;

	/** Session id of the YMSG link, set by PacketReader. */
	public long sessionId;

	private StreamConnection connection;
	private OutputStream output;
	private PacketReader reader;

	static {
		CalraRel.classLoaded("Network");
	}

	public static Network getInstance() {
		if (instance == null) {
			instance = new Network();
		}
		return instance;
	}

	// ---------------------------------------------------------------- connection

	/** Opens the connection to the server named by the suite's settings, if it is not open. */
	public synchronized void connect() throws Exception {
		// Calling connect while a connection is open does nothing, so every send can call it
		// first.
		if (connection != null) {
			return;
		}
		String url = "socket://" + OlaMEMIDlet.instance.getAppProperty("Messenger-Host") + ":"
				+ OlaMEMIDlet.instance.getAppProperty("Messenger-Port");
		LogForm.logTagged(Network.class, "connect " + url);
		// The connection is kept only after both streams are open, so if opening fails, connect
		// can still run again.
		StreamConnection c = (StreamConnection) Connector.open(url);
		InputStream in = c.openInputStream();
		output = c.openOutputStream();
		connection = c;
		reader = new PacketReader(in);
		// The thread is started last because run takes its reader from the reader field when it
		// begins.
		new Thread(this).start();
	}

	/** Closes the connection; the reader thread ends with it. */
	public synchronized void close() {
		// Errors while closing are ignored, so the fields below are always cleared.
		if (reader != null) {
			reader.close();
		}
		try {
			if (output != null) {
				output.close();
			}
			if (connection != null) {
				connection.close();
			}
		} catch (Exception e) {
		}
		reader = null;
		output = null;
		connection = null;
		// The session id belongs to the link; a new connection starts with 0.
		sessionId = 0L;
	}

	/**
	 * Starts over on a new connection: the old one is closed and a new one is opened. A user who
	 * is logged in logs in again on it with the saved token; otherwise it greets the server, and
	 * the greeting's answer brings the login form.
	 */
	public void disconnect() {
		// The request below opens the new connection through sendFrame.
		close();
		SaveData save = LoginScreen.find(Game.userName);
		if (save != null) {
			login(save.getName(), null, save.getToken());
		} else {
			sendFrame(HELLO, new String[0]);
		}
	}

	public void run() {
		// Kept locally: after a reconnect the reader field holds the new connection's reader, not
		// this thread's.
		PacketReader in = reader;
		try {
			while (in != null) {
				Message2 m = in.readPacket();
				if (m == null) {
					break;
				}
				try {
					dispatch(m);
				} catch (Throwable t) {
					LogForm.logError(Network.class, t);
				}
			}
		} catch (Throwable t) {
			LogForm.logError(Network.class, t);
		}
		synchronized (this) {
			// Only the thread of the current reader closes; an old thread ending after a reconnect
			// leaves the new connection alone. The error shows only while a progress wait is up.
			if (reader == in) {
				close();
				if (Game.progress != null) {
					Game.showConnectionError();
				}
			}
		}
	}

	// ---------------------------------------------------------------- frames

	/** Builds one frame: entry i has code i + 1 and holds values[i]; null values are left out. */
	static byte[] frame(int type, Object[] values) {
		// Codes follow array positions even for left-out values: {"a", null, "b"} sends codes 1
		// and 3.
		int[] codes = new int[values.length];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = i + 1;
		}
		return frame(type, codes, values);
	}

	/**
	 * Builds one frame with an entry of code codes[i] for each values[i], a String (sent as UTF-8)
	 * or a byte[]; null values are left out.
	 */
	static byte[] frame(int type, int[] codes, Object[] values) {
		try {
			byte[][] datas = new byte[values.length][];
			int count = 0;
			int length = 0;
			for (int i = 0; i < values.length; i++) {
				if (values[i] != null) {
					datas[i] = values[i] instanceof byte[] ? (byte[]) values[i] : ((String) values[i]).getBytes("UTF-8");
					count++;
					// Each entry takes 5 bytes before its data: the code and the size.
					length += 5 + datas[i].length;
				}
			}
			// 7 header bytes: count, length, type. Example: values "ab" and "c" give length 7 + 6
			// = 13 and a 20-byte frame.
			byte[] out = new byte[7 + length];
			ByteUtil.putShort(out, 0, count);
			// The length counts the entries only, not the 7 header bytes.
			ByteUtil.putInt(out, 2, length);
			// The type keeps only its low 8 bits.
			out[6] = (byte) type;
			int p = 7;
			for (int i = 0; i < values.length; i++) {
				if (datas[i] != null) {
					// The code keeps only its low 8 bits.
					out[p] = (byte) codes[i];
					ByteUtil.putInt(out, p + 1, datas[i].length);
					System.arraycopy(datas[i], 0, out, p + 5, datas[i].length);
					p += 5 + datas[i].length;
				}
			}
			return out;
		} catch (Exception e) {
			// The encoding failure is rethrown unchecked, so callers declare nothing.
			throw new RuntimeException(e.toString());
		}
	}

	/** Sends a frame, opening the connection first; a failure shows the connection error. */
	void sendFrame(int type, Object[] values) {
		if (open()) {
			writeFrame(type, frame(type, values));
		}
	}

	/** Opens the connection if needed; false, with the connection error shown, when it fails. */
	private boolean open() {
		try {
			connect();
			return true;
		} catch (Throwable t) {
			LogForm.logError(Network.class, t);
			close();
			Game.showConnectionError();
			return false;
		}
	}

	private void writeFrame(int type, byte[] data) {
		try {
			// Frames written from different threads go out whole, one after the other.
			synchronized (this) {
				output.write(data);
				output.flush();
			}
			LogForm.logTagged(Network.class, "sent type " + type);
		} catch (Throwable t) {
			// Any write failure drops the connection; the next send opens a new one.
			LogForm.logError(Network.class, t);
			close();
			Game.showConnectionError();
		}
	}

	private static String num(long n) {
		return String.valueOf(n);
	}

	private static String flag(boolean b) {
		return b ? "1" : "0";
	}

	// ---------------------------------------------------------------- requests

	public void login(String user, String password, String token) {
		sendFrame(LOGIN, new String[] { user, password, token });
	}

	public void register(String[] values) {
		sendFrame(REGISTER, values);
	}

	public void logout() {
		sendFrame(LOGOUT, new String[0]);
	}

	public void closeSession() {
		sendFrame(CLOSE_SESSION, new String[0]);
	}

	/** A request of the given type with one number. */
	public void send(short type, short sub) {
		sendFrame(type, new String[] { num(sub) });
	}

	/** The status line: text (none clears it) and whether it is shown. */
	public void send(short type, short sub, String text, short kind, boolean visible) {
		sendFrame(type, new String[] { text, flag(visible) });
	}

	/** The status line for the raw status link. */
	public void sendRaw(String text, String extra) {
		sendFrame(RAW, new String[] { text, extra });
	}

	/** The shared photo; one zero byte takes it away. */
	public void sendRaw(byte[] data, short type) {
		sendFrame(Codes.PHOTO, new Object[] { data, num(type) });
	}

	public void addBuddy(String name, short group) {
		sendFrame(Codes.ADD_BUDDY, new String[] { name, num(group) });
	}

	public void removeItem(String id) {
		sendFrame(Codes.REMOVE_ITEM, new String[] { id });
	}

	public void selectItem(String id, int catalogIndex) {
		sendFrame(Codes.SELECT_ITEM, new String[] { id, num(catalogIndex) });
	}

	public void requestChildren(long folderId, int page) {
		sendFrame(Codes.CHILDREN, new String[] { num(folderId), num(page) });
	}

	public void sendRequest(long id) {
		sendFrame(Codes.ACCEPT, new String[] { num(id) });
	}

	public void sendReply(long number, String text, short kind) {
		sendFrame(Codes.REPLY, new String[] { num(number), text });
	}

	/** One frame: each address is an entry of code 1. */
	public void sendBulk(String[] addresses, String text, int kind) {
		// Two slots beyond the addresses hold the text (code 2) and the kind (code 3): two
		// addresses give codes {1, 1, 2, 3}.
		int[] codes = new int[addresses.length + 2];
		Object[] values = new Object[addresses.length + 2];
		for (int i = 0; i < addresses.length; i++) {
			codes[i] = 1;
			values[i] = addresses[i];
		}
		codes[addresses.length] = 2;
		values[addresses.length] = text;
		codes[addresses.length + 1] = 3;
		values[addresses.length + 1] = num(kind);
		// Written directly because sendFrame would number the entries by position.
		if (open()) {
			writeFrame(Codes.BULK, frame(Codes.BULK, codes, values));
		}
	}

	public void editMessage(long remoteId, String text, short kind) {
		sendFrame(Codes.EDIT, new String[] { num(remoteId), text });
	}

	public void request(String address) {
		request(address, null);
	}

	/** The same with the code of the entry chosen before, when there is one. */
	public void request(String address, String code) {
		// A null code leaves entry 2 out of the frame.
		sendFrame(Codes.REQUEST, new String[] { address, code });
	}

	public void sendCall(long buddy, long group, Long time, Object extra) {
		// A null time leaves entry 3 out of the frame.
		sendFrame(Codes.PERMISSION, new String[] { num(buddy), num(group), time == null ? null : time.toString() });
	}

	public void setGroup(String name, int id, boolean flag) {
		sendFrame(Codes.SET_GROUP, new String[] { name, num(id), flag(flag) });
	}

	/** Closes the room of the open chat: the contact's id. */
	public void closeRoom() {
		sendFrame(Codes.CLOSE_ROOM, new String[] { Game.contactScreen.player.getId() });
	}

	public void placeCall(String callId, String callToken) {
		sendFrame(Codes.PLACE_CALL, new String[] { callId, callToken });
	}

	public void reconnect(int callHandle, short sub) {
		sendFrame(Codes.RECONNECT, new String[] { num(callHandle) });
	}

	public void hangUp(String callId, String callToken) {
		sendFrame(Codes.HANG_UP, new String[] { callId, callToken });
	}

	public void sendInput(String text, String id) {
		sendFrame(Codes.INPUT, new String[] { text, id });
	}

	public void load(String url) {
		sendFrame(Codes.LOAD, new String[] { url });
	}

	public void submit(String value) {
		sendFrame(Codes.SUBMIT, new String[] { value });
	}

	public void buy(String itemId) {
		sendFrame(Codes.BUY, new String[] { itemId });
	}

	public void requestCatalog() {
		sendFrame(Codes.CATALOG, new String[0]);
	}

	// ---------------------------------------------------------------- replies

	/** Applies one reply. */
	void dispatch(Message2 m) {
		LogForm.logObject(Network.class, m);
		// Shell sees each reply first; true means it took the reply and nothing below runs.
		if (Shell.onMessage(m)) {
			return;
		}
		switch (m.getType()) {
			case ACK:
				// Entry 1 holds the type of the request that was acknowledged.
				onAck(parse(m.getString(1)));
				break;
			case FAIL:
				// Entry 1 is the failed request's type, entry 2 the reason code.
				onFail(parse(m.getString(1)), parse(m.getString(2)));
				break;
			case LOGIN_OK:
				LoginScreen.onLogin(m.getString(1), m.getString(2), m.getString(3), parse(m.getString(4)));
				break;
			case FORM:
				// The progress wait is cleared before the form replaces the screen.
				Game.progress = null;
				new RegisterForm(m.getEntries()).show();
				break;
			case REGISTERED:
				LoginScreen.onRegistered(m.getString(1), m.getString(2), m.getString(3), parse(m.getString(4)));
				break;
			default:
				break;
		}
	}

	/** A number the server sent as text; 0 when it is none. */
	static int parse(String s) {
		try {
			// A missing entry or non-numeric text gives 0, which matches no request type.
			return Integer.parseInt(s);
		} catch (Exception e) {
			return 0;
		}
	}

	/** A request was done: the wait ends, and the caller's state follows. */
	private void onAck(int request) {
		// The wait ends for every acknowledged request, whatever its type.
		AppState.waitingResponse = false;
		Game.progress = null;
		switch (request) {
			case HELLO:
				// The login form follows the greeting only when no user is logged in.
				if (Game.userName == null) {
					Game.loginScreen.showLoginForm();
				}
				break;
			case LOGOUT:
				LoginScreen.onLogout();
				break;
			case CLOSE_SESSION:
				LoginScreen.onLogout();
				// Unlike LOGOUT, this also drops the connection.
				close();
				break;
			default:
				break;
		}
		Game.refreshScreen();
	}

	/** A request failed: the wait ends and the server's reason is shown. */
	private void onFail(int request, int reason) {
		AppState.waitingResponse = false;
		Game.showMessage(LogForm.failReasonText(reason), 5);
		Shell.onFail(reason);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Network");
	}

	public static void staticSuperCleaningRoutine() {
		// The connection is closed before the instance is dropped, so its reader thread ends too.
		if (instance != null) {
			instance.close();
		}
		instance = null;
	}
}
