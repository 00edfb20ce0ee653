package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * The account tab: who is logged in, and rows to log in (with a saved account or a new one),
 * register, log out, close the session and leave. The saved accounts live in a record store.
 */
public final class LoginScreen extends ScrollScreen implements CommandListener {

	/** The saved accounts the list shows, and the one picked from it. */
	static SaveData[] shownSaves;
	static SaveData chosen;

	private OptionItem status;
	private Form loginForm;
	private TextField userField;
	private TextField passwordField;
	private Command okCommand;

	static {
		// Registers this class under the name "LoginScreen", the same call that
		// staticClinitSuperClone repeats.
		CalraRel.classLoaded("LoginScreen");
	}

	public LoginScreen() {
		Strings s = Strings.getInstance();
		status = new OptionItem(s.loginTitle, s.notLoggedInText, screenHeight);
		place(status);
		place(new EntryItem(new MenuEntry(s.loginLabel, new DisconnectAction(this))));
		place(new EntryItem(new MenuEntry(s.registerLabel, new AgreeAction())));
		place(new EntryItem(new MenuEntry(s.logoutLabel, new LogoutAction())));
		place(new EntryItem(new MenuEntry(s.closeSessionLabel, new CloseAction())));
		place(new EntryItem(new MenuEntry(s.secondaryLabel, new ExitAction())));
	}

	/** Puts the item 5 pixels under the last one. */
	private void place(ListItem item) {
		// Each row sits 5 pixels under the previous one. This must match onScrollChanged, which
		// lays the rows out again with the same rule.
		if (items != null && items.length != 0) {
			item.y = items[items.length - 1].y + items[items.length - 1].height + 5;
		} else {
			// The first row's y includes scrollOffset, so rows placed after a scroll still line
			// up.
			item.y = topMargin + 5 + headerHeight + scrollOffset;
		}
		addItem(item);
	}

	/**
	 * Rebuilds every y from the top, because a scroll moves the first row and all the others
	 * follow from it.
	 */
	protected final void onScrollChanged() {
		if (items != null && items.length > 0) {
			items[0].y = topMargin + 5 + headerHeight + scrollOffset;
			for (int i = 1; i < items.length; i++) {
				items[i].y = items[i - 1].y + items[i - 1].height + 5;
			}
		}
		updateScrollbar();
	}

	/** Asks for a user name and password. */
	final void showLoginForm() {
		Strings s = Strings.getInstance();
		loginForm = new Form(s.loginTitle);
		userField = new TextField(s.userNameLabel, "", 32, TextField.NON_PREDICTIVE);
		passwordField = new TextField(s.passwordLabel, "", 32, TextField.PASSWORD);
		loginForm.append(userField);
		loginForm.append(passwordField);
		okCommand = new Command(s.loginLabel, Command.OK, 1);
		loginForm.addCommand(okCommand);
		loginForm.addCommand(new Command(s.cancelLabel, Command.BACK, 2));
		loginForm.setCommandListener(this);
		OlaMEMIDlet.display.setCurrent(loginForm);
	}

	public final void commandAction(Command c, Displayable d) {
		if (CalraRel.previewCommandAction(this, c, d)) {
			return;
		}
		// Any other command, including cancel, only goes back to the game screen without logging
		// in.
		if (c == okCommand) {
			// Only the user name is trimmed; the password is sent exactly as typed.
			String user = Layout.trim(userField.getString());
			String password = passwordField.getString();
			OlaMEMIDlet.display.setCurrent(Game.getScreen());
			Game.showProgress(Strings.getInstance().statusConnecting);
			Network.getInstance().login(user, password, null);
		} else {
			OlaMEMIDlet.display.setCurrent(Game.getScreen());
		}
	}

	/** The server took the login: the session's state, the saved account and a greeting. */
	static void onLogin(String user, String token, String id, int balance) {
		// The session state is set before saving, so the greeting and tabs below see the new user.
		Game.userName = user;
		Game.account = new Account(id);
		Game.balance = balance;
		SaveData save = new SaveData();
		save.setName(user);
		save.setToken(token);
		save.setTime(System.currentTimeMillis());
		// The account must be saved before the reload, so the new account is already in
		// Game.savedAccounts for find.
		saveAccount(save);
		Game.savedAccounts = loadAccounts();
		// The account tab may not exist yet, so the status text is set only when it does.
		if (Game.loginScreen != null) {
			Game.loginScreen.status.setText(Strings.getInstance().loggedInText + " " + user);
		}
		Shell.addTabs(Game.mainScreen);
		Game.clearScreen();
		Game.showMessage(Strings.getInstance().welcomeText + " " + user);
	}

	/** A new account is made and logged in; its activation text goes out by SMS. */
	static void onRegistered(String user, String token, String id, int balance) {
		onLogin(user, token, id, balance);
		new XtDialog(null).run();
	}

	static void onLogout() {
		Game.userName = null;
		Game.account = null;
		Game.balance = 0;
		Shell.removeTabs(Game.mainScreen);
		// A logout from a tab that goes (the account row of the buddies) leaves for the account tab.
		Game.showHome();
		if (Game.loginScreen != null) {
			Game.loginScreen.status.setText(Strings.getInstance().notLoggedInText);
		}
		Game.showMessage(Strings.getInstance().loggedOutText);
	}

	// ---------------------------------------------------------------- saved accounts

	/** The saved accounts, oldest first; null when there are none. */
	static SaveData[] loadAccounts() {
		try {
			RecordStore rs = CalraRel.openRecordStore("ola3_accounts", true, "LoginScreen");
			try {
				// An empty store gives null, not an empty array; find and the list rely on that.
				if (rs.getNumRecords() == 0) {
					return null;
				}
				// No record is ever deleted, so the ids run from 1 in the order the accounts were saved.
				SaveData[] saves = new SaveData[rs.getNumRecords()];
				int n = 0;
				while (n < saves.length) {
					// Record n+1 fills slot n, which holds only while the ids stay consecutive
					// (see saveAccount).
					DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(n + 1)));
					SaveData save = new SaveData();
					save.setName(in.readUTF());
					save.setToken(in.readUTF());
					save.setTime(in.readLong());
					saves[n++] = save;
				}
				return saves;
			} finally {
				// The store is closed on every path, including the early return of null.
				rs.closeRecordStore();
			}
		} catch (Exception e) {
			LogForm.logError(LoginScreen.class, e);
			return null;
		}
	}

	/** The saved account of that name, or null. */
	static SaveData find(String name) {
		// Looks only in the list loaded into Game.savedAccounts, not in the store. A null name or
		// no loaded list gives null.
		for (int i = 0; name != null && Game.savedAccounts != null && i < Game.savedAccounts.length; i++) {
			if (name.equals(Game.savedAccounts[i].getName())) {
				return Game.savedAccounts[i];
			}
		}
		return null;
	}

	/** Saves the account, in place of a saved one of the same name. */
	static void saveAccount(SaveData save) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			// The field order of name, token and time must match loadAccounts. The name comes
			// first because the lookup below reads only the first string.
			out.writeUTF(save.getName());
			// A missing token is stored as "" and so loads back as "", not null.
			out.writeUTF(save.getToken() == null ? "" : save.getToken());
			out.writeLong(save.getTime());
			byte[] data = bytes.toByteArray();
			RecordStore rs = CalraRel.openRecordStore("ola3_accounts", true, "LoginScreen");
			try {
				RecordEnumeration e = rs.enumerateRecords(null, null, false);
				while (e.hasNextElement()) {
					int id = e.nextRecordId();
					DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(id)));
					if (in.readUTF().equals(save.getName())) {
						// Overwriting keeps the record id, so ids stay 1..n with no gaps.
						// loadAccounts depends on that.
						rs.setRecord(id, data, 0, data.length);
						return;
					}
				}
				// A new name is appended and takes the next id.
				rs.addRecord(data, 0, data.length);
			} finally {
				rs.closeRecordStore();
			}
		} catch (Exception e) {
			LogForm.logError(LoginScreen.class, e);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("LoginScreen");
	}

	public static void staticSuperCleaningRoutine() {
		// Drops the shown list and the chosen account.
		shownSaves = null;
		chosen = null;
	}
}
