package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.util.Stack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/**
 * The messenger's controller and canvas: it shows one screen at a time under the tab bar, with the
 * popup menu, the messages and the progress box over it, opens the dialogs as forms, keeps the
 * session's state, and paints in the chosen theme colour.
 */
public final class Game extends Canvas implements Runnable, PublicKeys, CommandListener {

	/** The canvas. */
	public static Game game;

	// Screens and navigation
	public static TabbedScreen mainScreen;
	public static BaseScreen pendingScreen;
	public static MainScreen contactScreen;
	public static ChatRoom chatScreen;
	public static ChatListPanel sessionView;
	public static ItemList playerList;
	public static ItemList activeList;
	public static Codes selection;
	/**
	 * current gets the keys. content is the last screen shown other than the tab bar and is the
	 * one painted. page is set only by switchTo.
	 */
	private static BaseScreen current;
	private static BaseScreen content;
	private static BaseScreen page;
	/**
	 * Screens to return to: showScreen with back pushes onto it and goBack pops from it.
	 */
	private static Stack history = new Stack();
	static LoginScreen loginScreen;
	static AboutScreen aboutScreen;
	static OptionsMenu optionMenu;
	private static Command otherAccountCommand;

	/** The popup menu that is open, or null. */
	static Menu menu;

	// Dialogs
	public static DialogForm dialog;
	public static DialogForm textBox;
	public static Command2 cancelCommand;
	static String message;
	private static long messageUntil;
	static String progress;

	// Session
	public static int balance;
	public static String userName;
	public static String link;
	public static String lastInput;
	/** The link the feed reader keeps; the chat's refresh puts it in the input line. */
	public static String pendingUrl;
	public static SaveData[] savedAccounts;
	public static Account account;
	public static Game callback;
	static short state;

	// Sound
	public static boolean soundEnabled;
	public static SoundPlayer music;

	// Look
	public static int screenWidth, screenHeight;
	public static int[] colors;
	public static int[] themeColors;
	public static int themeIndex;
	/** [20] highlight image id, [60] swatch frame image id, [70] fill colour of a chosen item. */
	public static int[] uiData;
	static Image[] images;
	public static boolean smoothScroll;
	public static boolean swapArrowKeys;
	public static boolean tabBarVisible;
	public static int tabIconSize, smallIconSize, tabBarHeight;
	public static Image tabIcons, smallTabIcons;
	/** Tab id for each digit key. */
	public static String[] tabHotkeys;
	public static int keyRepeatCount, repeatedKey;

	/** Value handed to the game a chat entry starts. */
	public Object playerValue;

	private boolean running;

	static {
		CalraRel.classLoaded("Game");
		initStatics();
	}

	private static void initStatics() {
		themeColors = new int[] { 0x2060C0, 0x20A040, 0xC03030, 0xE08000, 0x8030B0, 0x404040 };
		// colors[0] is the theme colour and colors[1] black. applyThemeColor writes only
		// colors[0].
		colors = new int[] { themeColors[0], 0x000000 };
		themeIndex = 0;
		// 71 slots so that index 70 fits.
		uiData = new int[71];
		uiData[20] = 0;
		uiData[60] = 1;
		uiData[70] = 0xE0E8FF;
		smoothScroll = true;
		swapArrowKeys = false;
		tabIconSize = 32;
		smallIconSize = 16;
		tabHotkeys = new String[10];
		soundEnabled = true;
		music = SoundPlayer.getInstance();
		cancelCommand = new CloseDialogAction();
	}

	private Game() {
		// Full screen, because the canvas paints its own soft key band.
		setFullScreenMode(true);
	}

	/** Builds the canvas, the look and the tabbed main screen, and starts the ticks. */
	public static void init() {
		game = new Game();
		// Read after full screen mode is set in the constructor, so the sizes cover the whole
		// display.
		screenWidth = game.getWidth();
		screenHeight = game.getHeight();
		try {
			tabIcons = CalraRel.createImage("/graphics/tabs.png", "Game");
			smallTabIcons = CalraRel.createImage("/graphics/tabs_small.png", "Game");
			images = new Image[] { CalraRel.createImage("/graphics/highlight.png", "Game"),
					CalraRel.createImage("/graphics/swatch.png", "Game") };
		} catch (Exception e) {
			LogForm.logError(Game.class, e);
		}
		// Icon, label and 20 pixels of padding; e.g. icon 32 and font 14 give 66.
		tabBarHeight = tabIconSize + Layout.font.getHeight() + 20;
		Metrics.headerHeight = tabBarHeight;
		// Host and port come from the application's properties; a missing property is null.
		Globals.serverList = new Server[] { new Server(OlaMEMIDlet.instance.getAppProperty("Messenger-Host"),
				OlaMEMIDlet.instance.getAppProperty("Messenger-Port")) };
		savedAccounts = LoginScreen.loadAccounts();

		mainScreen = new TabbedScreen(0, 0, screenWidth, tabBarHeight);
		loginScreen = new LoginScreen();
		aboutScreen = new AboutScreen();
		mainScreen.addTab(loginScreen, "login", Strings.getInstance().loginTitle, 0, 0, -1);
		mainScreen.addTab(aboutScreen, "about", Strings.getInstance().aboutFirstTitle, 7, 7, -1);
		tabHotkeys[1] = "login";
		tabHotkeys[9] = "about";
		optionMenu = new OptionsMenu();
		Host.menuItem = new ChangeThemeItem(0);
		optionMenu.secondItem = new MenuEntry(Strings.getInstance().logLabel, new ShowLogCommand());

		// Login is shown first so it becomes content. The tab bar then takes the keys while login
		// stays painted under it.
		showScreen(loginScreen, false);
		showScreen(mainScreen, false);
		// Set before the thread starts, so the loop does not exit at once.
		game.running = true;
		new Thread(game).start();
	}

	public static Displayable getScreen() {
		return game;
	}

	/** Stops the ticks; the MIDlet calls it as it is destroyed. */
	public static void stop() {
		if (game != null) {
			game.running = false;
		}
	}

	public void run() {
		while (running) {
			try {
				if (current != null) {
					current.update();
				}
				if (menu != null) {
					menu.update();
				}
				// The message expires on the first tick after its deadline.
				if (message != null && System.currentTimeMillis() > messageUntil) {
					message = null;
				}
				repaint();
				// Each tick sleeps 50 ms after its work, which gives at most about 20 ticks a
				// second.
				Thread.sleep(50L);
			} catch (Throwable t) {
				LogForm.logError(Game.class, t);
			}
		}
	}

	// ---------------------------------------------------------------- screens

	public static BaseScreen currentScreen() {
		return current;
	}

	/**
	 * Shows a screen and gives it the keys. A screen of a tab stays painted under the tab bar
	 * while the bar has the keys. With back set, goBack returns to the screen shown before.
	 */
	public static void showScreen(BaseScreen screen, boolean back) {
		if (screen == null) {
			return;
		}
		// With back, the old screen is pushed unless it is the same screen. Without back, showing
		// a tab's own screen forgets the history.
		if (back && current != null && current != screen) {
			history.push(current);
		} else if (!back && screen.parent == mainScreen) {
			history.removeAllElements();
		}
		if (current != null && current != screen) {
			// onHide runs only when the screen changes. Showing the same screen again runs onShow
			// again.
			current.onHide();
		}
		current = screen;
		// The tab bar never becomes content, so the tab's page stays painted under it.
		if (screen != mainScreen) {
			content = screen;
		}
		if (screen instanceof ScrollScreen) {
			((ScrollScreen) screen).calculateMinOffset();
		}
		screen.onShow();
		if (screen != mainScreen && mainScreen != null) {
			mainScreen.syncSelection();
		}
		refreshScreen();
	}

	/** Closes the popup menu and shows the screen. */
	public static void showScreen(BaseScreen screen) {
		closeMenu();
		showScreen(screen, false);
	}

	/**
	 * Back: closes the menu, or returns to the screen shown before, or gives the keys back to the
	 * tab bar, or asks about leaving.
	 */
	public static void goBack() {
		if (menu != null) {
			closeMenu();
		} else if (!history.isEmpty()) {
			// Shown without back, so the popped screen is not pushed again.
			showScreen((BaseScreen) history.pop(), false);
		} else if (current != mainScreen && content != null && content.parent == mainScreen) {
			showScreen(mainScreen, false);
		} else if (current != mainScreen && pendingScreen != null && pendingScreen != current) {
			showScreen(pendingScreen, false);
		} else {
			new Screen(current).show();
		}
	}

	public static void showHome() {
		closeMenu();
		mainScreen.selectTab("login");
	}

	/** Opens the option menu over the current screen. */
	public static void showOptions() {
		optionMenu.onEnter();
	}

	public static void switchTo(BaseScreen to, BaseScreen from, boolean forward) {
		// page is recorded only here. currentPage returns it.
		page = to;
		showScreen(to, false);
	}

	public static BaseScreen currentPage() {
		return page;
	}

	public static void openChat() {
		MainScreen.openChat();
	}

	public static void closeChat() {
		MainScreen.closeChat();
	}

	// ---------------------------------------------------------------- menu

	static void openMenu(Menu m) {
		// Opening a menu replaces any menu already open.
		menu = m;
		refreshScreen();
	}

	/** Closes the popup menu, and the dialog when one is open. */
	public static void closeMenu() {
		menu = null;
		// Also closes the dialog, so callers that open a dialog must close the menu first, never
		// after.
		if (dialog != null) {
			closeDialog();
		}
		refreshScreen();
	}

	static boolean isMenuOpen(Menu m) {
		// With no menu open, nothing counts as open.
		return menu != null && menu == m;
	}

	// ---------------------------------------------------------------- dialogs

	/**
	 * Opens a dialog with one button per label; button i runs actions[i]. Mode 1 asks a question,
	 * 4 and 16 take a line of text in textBox, 10 lets the user pick one of playerList's players.
	 */
	public static void showDialog(String title, String[] labels, Command2[] actions, int mode) {
		// The menu is dropped directly; a dialog that is already open is replaced by the new one.
		menu = null;
		dialog = new DialogForm(title, labels, actions, mode);
		// textBox and dialog are the same form; its getText is null unless the mode is 4 or 16.
		textBox = dialog;
		OlaMEMIDlet.display.setCurrent(dialog.form);
	}

	/** Asks to send an SMS; on yes the text goes to the number and onSent runs once it is sent. */
	public static void showDialog(String text, String number, Command2 onSent) {
		// Button 0 sends and button 1 only closes the dialog. Mode 1 has no input line.
		showDialog(text + " -> " + number, new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel },
				new Command2[] { new SmsConfirmAction(text, number, onSent), cancelCommand }, 1);
	}

	public static void closeDialog() {
		// Leaves the progress box and the message in place; clearScreen takes them away as well.
		dialog = null;
		OlaMEMIDlet.display.setCurrent(game);
		refreshScreen();
	}

	public static void closeForm() {
		closeDialog();
	}

	/** Takes away the dialog, the progress box and the message. */
	public static void clearScreen() {
		progress = null;
		message = null;
		dialog = null;
		OlaMEMIDlet.display.setCurrent(game);
		refreshScreen();
	}

	public static void showMessage(String text) {
		showMessage(text, 3);
	}

	/** While a form is up the text shows in front of it, and the form comes back after. */
	public static void showMessage(String text, int seconds) {
		// A message replaces the progress box, which would otherwise be painted in its place.
		progress = null;
		if (dialog != null) {
			Alert alert = new Alert(null, text, null, AlertType.INFO);
			// The timeout is in milliseconds; e.g. 3 seconds give 3000.
			alert.setTimeout(seconds * 1000);
			// When the alert ends the form comes back, not the canvas. message is left unset, so
			// the canvas shows nothing later.
			OlaMEMIDlet.display.setCurrent(alert, dialog.form);
			return;
		}
		message = text;
		// The long product keeps the deadline from overflowing; e.g. 3 seconds give now + 3000.
		messageUntil = System.currentTimeMillis() + seconds * 1000L;
		refreshScreen();
	}

	/** A text the user closes. */
	public static void showText(String text) {
		Alert alert = new Alert(null, text, null, AlertType.INFO);
		// FOREVER keeps the alert up until the user closes it.
		alert.setTimeout(Alert.FOREVER);
		OlaMEMIDlet.display.setCurrent(alert, game);
	}

	public static void showDetails(String details) {
		showText(details);
	}

	public static void showProgress() {
		showProgress(Strings.getInstance().loadingText);
	}

	public static void showProgress(String text) {
		progress = text;
		refreshScreen();
	}

	public static void showConnectionError() {
		showMessage(LogForm.failReasonText(1));
	}

	/** The command of the message box: it closes the box. */
	public static void onDialogCommand() {
		clearScreen();
	}

	// ---------------------------------------------------------------- flow

	/** Closes what is open over the screens. */
	public static void reset() {
		closeMenu();
		clearScreen();
	}

	/** Settings back to their first values, and the login tab. */
	public static void resetGame() {
		closeMenu();
		themeIndex = 0;
		applyThemeColor(themeColors[0]);
		smoothScroll = true;
		swapArrowKeys = false;
		showHome();
	}

	/** A state of the screens; the call prompt's OK enters state 9. Nothing is sent. */
	public static void gotoState(short to) {
		state = to;
	}

	/** Sends a request of the given type with no body. */
	public static void sendCommand(short type) {
		Network.getInstance().send(type, (short) 0);
	}

	public static void prepareCall() {
		Codes.prepareCall();
	}

	public static void showItem(Item2 item, int handle, boolean offline) {
		Codes.showItem(item, handle, offline);
	}

	/**
	 * Opens the chat with a player. Online, the server is asked about him with the code of the
	 * entry chosen before; its answer ends the wait.
	 */
	public static void openPlayer(Player2 player, String code, boolean offline) {
		BuddyListScreen.showList(player, !offline);
		if (!offline)
			Network.getInstance().request(player.getAddress(), code);
	}

	public static void startGame() {
		showScreen(mainScreen, false);
	}

	public static void applyInput(String text, String id) {
		lastInput = text;
	}

	public static void resetSelection() {
		Codes.selectedId = null;
		Codes.selectedName = null;
	}

	/** What a list hands back when the user picks an entry. */
	public void onSelect(String id, String name) {
		Codes.selectedId = id;
		Codes.selectedName = name;
	}

	/** Hands the link to the phone browser. */
	public static void openUrl(String url) {
		UrlPrompt.open(url);
	}

	/** Shows the saved accounts; null means Game.savedAccounts. Picking one asks to log in with it. */
	public static void showSaves(SaveData[] saves) {
		// null falls back to the saved accounts. An empty list only shows a message.
		if (saves == null) {
			saves = savedAccounts;
		}
		if (saves == null || saves.length == 0) {
			showMessage(Strings.getInstance().noAccountsMessage);
			return;
		}
		// The list takes the display from the canvas, so the progress box is dropped.
		progress = null;
		List list = new List(Strings.getInstance().selectAccountTitle, List.IMPLICIT);
		for (int i = 0; i < saves.length; i++) {
			list.append(saves[i].getName(), null);
		}
		// A new command is built each time; commandAction compares by identity with the latest
		// one.
		otherAccountCommand = new Command(Strings.getInstance().otherAccountLabel, Command.SCREEN, 1);
		list.addCommand(otherAccountCommand);
		list.addCommand(new Command(Strings.getInstance().cancelLabel, Command.BACK, 2));
		list.setCommandListener(game);
		// Kept so that the list index maps back to an account in commandAction.
		LoginScreen.shownSaves = saves;
		OlaMEMIDlet.display.setCurrent(list);
	}

	/** The saved account list: a pick asks to log in with it, the other command asks for a new one. */
	public void commandAction(Command c, Displayable d) {
		if (CalraRel.previewCommandAction(this, c, d)) {
			return;
		}
		if (c == List.SELECT_COMMAND) {
			// The list was filled in the order of shownSaves, so the index picks the same account.
			LoginScreen.chosen = LoginScreen.shownSaves[((List) d).getSelectedIndex()];
			OlaMEMIDlet.display.setCurrent(game);
			new ConfirmLoginAction().run();
		} else if (c == otherAccountCommand) {
			loginScreen.showLoginForm();
		} else {
			// Cancel, and any command not matched above, goes back to the canvas.
			closeDialog();
		}
	}

	// ---------------------------------------------------------------- sound

	public static void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	// ---------------------------------------------------------------- look

	public static void refreshScreen() {
		if (game != null) {
			game.repaint();
		}
	}

	/** Takes a theme colour into the screens. */
	public static void applyThemeColor(int color) {
		colors[0] = color;
		refreshScreen();
	}

	/** The theme band under the soft keys. */
	public static void drawBackground(Graphics g) {
		g.setColor(colors[0]);
		g.fillRect(0, screenHeight - BaseScreen.footerHeight, screenWidth, BaseScreen.footerHeight);
	}

	/** A rounded frame in the theme colour; the style and anchor are kept for the callers. */
	public static void drawFrame(Graphics g, int style, int x, int y, int w, int h, int anchor) {
		g.setColor(colors[0]);
		// style is the corner arc size. 1 is taken off each size because drawRoundRect covers
		// width + 1 by height + 1 pixels.
		g.drawRoundRect(x, y, w - 1, h - 1, style, style);
	}

	public static void drawFrame(Graphics g, int x, int y, int w, int h) {
		g.setColor(colors[0]);
		// Two nested rectangles make a frame 2 pixels thick inside the box.
		g.drawRect(x, y, w - 1, h - 1);
		g.drawRect(x + 1, y + 1, w - 3, h - 3);
	}

	/** Draws image id in the box; anchor 1 centres it across the box. */
	public static void drawImageAt(Graphics g, int imageId, int x, int y, int w, int h, int anchor) {
		if (images == null || imageId < 0 || imageId >= images.length || images[imageId] == null) {
			return;
		}
		Image img = images[imageId];
		// Graphics.HCENTER is 1. e.g. a box 100 wide and an image 60 wide put the image at x + 20.
		int ix = (anchor & Graphics.HCENTER) != 0 ? x + (w - img.getWidth()) / 2 : x;
		// The image is clipped to the box, and the clip is set back to the whole screen after.
		g.setClip(x, y, w, h);
		g.drawImage(img, ix, y, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	protected void paint(Graphics g) {
		// Paint order from the back: page, tab bar, soft keys, menu, then the box.
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, screenWidth, screenHeight);
		if (content != null) {
			content.draw(g);
		}
		g.setClip(0, 0, screenWidth, screenHeight);
		// The tab bar is painted only over a tab's page.
		if (mainScreen != null && content != null && content.parent == mainScreen) {
			mainScreen.draw(g);
			g.setClip(0, 0, screenWidth, screenHeight);
		}
		paintSoftKeys(g);
		if (menu != null) {
			menu.paint(g);
		}
		// While the progress box is up, it hides the message.
		String box = progress != null ? progress : message;
		if (box != null) {
			Layout.font.reset();
			StringList lines = wrap(box, screenWidth - 30);
			int w = screenWidth - 20;
			if (lines.size() == 1) {
				// A single line fits its text plus 20 pixels, but is never wider than the screen
				// less 20.
				w = Math.min(w, Layout.font.stringWidth(box) + 20);
			}
			// e.g. font 14 and two lines give a box 44 high.
			int h = Layout.font.getHeight() * lines.size() + 16;
			int x = (screenWidth - w) / 2;
			int y = (screenHeight - h) / 2;
			g.setColor(0xFFFFFF);
			g.fillRect(x, y, w, h);
			drawFrame(g, x, y, w, h);
			for (int i = 0; i < lines.size(); i++) {
				Layout.font.drawString(g, (String) lines.get(i), screenWidth / 2, y + 8 + i * Layout.font.getHeight(),
						Graphics.HCENTER);
			}
		}
	}

	/** Breaks the text into lines no wider than width, between any two characters. */
	private static StringList wrap(String text, int width) {
		StringList lines = new StringList();
		int start = 0;
		// Each line gets at least one character, so a character wider than width still takes a
		// line of its own. An empty text gives no lines.
		for (int i = 1; i <= text.length(); i++) {
			// i == text.length() is tested first, so substring never reads past the end.
			if (i == text.length() || Layout.font.stringWidth(text.substring(start, i + 1)) > width) {
				lines.add(text.substring(start, i));
				start = i;
			}
		}
		return lines;
	}

	private void paintSoftKeys(Graphics g) {
		String leftLabel;
		String rightLabel;
		if (menu != null) {
			leftLabel = Strings.getInstance().okLabel;
			rightLabel = Strings.getInstance().backLabel;
		} else if (current == mainScreen) {
			leftLabel = Strings.getInstance().openLabel;
			rightLabel = Strings.getInstance().secondaryLabel;
		} else {
			leftLabel = current.softKeyLabel(0);
			rightLabel = current.softKeyLabel(1);
			// A screen that returns null labels gets settings on the left and back on the right.
			if (leftLabel == null) {
				leftLabel = Strings.getInstance().settingsLabel;
			}
			if (rightLabel == null) {
				rightLabel = Strings.getInstance().backLabel;
			}
		}
		drawBackground(g);
		Layout.font.setColor(0xFFFFFF);
		// Centres the labels in the band; e.g. footer 24 and font 14 put them 5 pixels below its
		// top.
		int y = screenHeight - BaseScreen.footerHeight + (BaseScreen.footerHeight - Layout.font.getHeight()) / 2;
		Layout.font.drawString(g, leftLabel, 3, y, Graphics.LEFT);
		Layout.font.drawString(g, rightLabel, screenWidth - 3, y, Graphics.RIGHT);
		Layout.font.reset();
	}

	// ---------------------------------------------------------------- keys

	protected void keyPressed(int keyCode) {
		CalraRel.globalKeyPressed(this, keyCode);
	}

	protected void keyReleased(int keyCode) {
		CalraRel.globalKeyReleased(this, keyCode);
	}

	protected void keyRepeated(int keyCode) {
		CalraRel.globalKeyRepeated(this, keyCode);
	}

	/** Soft keys and arrows as -1..-7 (back -11), digits as their characters. */
	private int toKey(int keyCode) {
		// The soft keys pass unchanged, and -8 becomes the back key, -11.
		if (keyCode == -6 || keyCode == -7) {
			return keyCode;
		}
		if (keyCode == -8) {
			return -11;
		}
		// Digits are taken before getGameAction, so keys such as 2 or 8 stay digits and are not
		// turned into arrows.
		if (keyCode >= '0' && keyCode <= '9') {
			return keyCode;
		}
		int action = 0;
		try {
			action = getGameAction(keyCode);
		} catch (Exception e) {
		}
		switch (action) {
			case UP:
				return -1;
			case DOWN:
				return -2;
			case LEFT:
				return -3;
			case RIGHT:
				return -4;
			case FIRE:
				return -5;
			default:
				return keyCode;
		}
	}

	public void __keyPressed(int keyCode) {
		handleKey(toKey(keyCode));
	}

	/**
	 * One key: to the open menu, to the tab bar for the side keys and digits on a tab's page, or
	 * to the screen.
	 */
	static void handleKey(int key) {
		if (progress != null) {
			// While waiting only back is taken: it hides the box.
			if (key == -7 || key == -11) {
				progress = null;
				refreshScreen();
			}
			// While the box is up, every other key is dropped.
			return;
		}
		// Any key that gets past the progress box takes the message away.
		message = null;
		if (menu != null) {
			menu.handleKey(key);
		} else if (current == null) {
			return;
		} else if (current != mainScreen && current instanceof ScrollScreen && current.parent == mainScreen
				&& (key == -3 || key == -4 || (key >= '0' && key <= '9'))) {
			// The same rule as Container.handleKey, here for the scroll pages of a tab.
			showScreen(mainScreen, false);
			mainScreen.handleKey(key);
		} else {
			current.onKeyPress(key);
		}
		refreshScreen();
	}

	public void __keyReleased(int keyCode) {
		// Releases and pointer events are ignored while the menu is open.
		if (current != null && menu == null) {
			current.onKeyRelease(toKey(keyCode));
		}
	}

	public void __keyRepeated(int keyCode) {
		// Repeats are only counted here; no screen receives them from this method.
		keyRepeatCount++;
		repeatedKey = toKey(keyCode);
	}

	protected void pointerPressed(int x, int y) {
		if (current != null && menu == null) {
			// onPointerPressed runs before onPointer receives the position.
			current.onPointerPressed();
			current.onPointer(x, y);
		}
	}

	protected void pointerReleased(int x, int y) {
		if (current != null && menu == null) {
			// The release passes 0, not the position.
			current.onPointerReleased(0);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Game");
		// initStatics builds the arrays again. The canvas and the screens stay null until init
		// runs.
		initStatics();
	}

	public static void staticSuperCleaningRoutine() {
		game = null;
		mainScreen = null;
		pendingScreen = null;
		contactScreen = null;
		chatScreen = null;
		sessionView = null;
		playerList = null;
		activeList = null;
		selection = null;
		current = null;
		content = null;
		page = null;
		// history gets an empty stack, not null, unlike the other fields.
		history = new Stack();
		loginScreen = null;
		aboutScreen = null;
		optionMenu = null;
		otherAccountCommand = null;
		menu = null;
		dialog = null;
		textBox = null;
		cancelCommand = null;
		message = null;
		messageUntil = 0L;
		progress = null;
		balance = 0;
		userName = null;
		link = null;
		lastInput = null;
		pendingUrl = null;
		savedAccounts = null;
		account = null;
		callback = null;
		state = 0;
		soundEnabled = false;
		music = null;
		screenWidth = screenHeight = 0;
		colors = null;
		themeColors = null;
		themeIndex = 0;
		uiData = null;
		images = null;
		smoothScroll = false;
		swapArrowKeys = false;
		tabBarVisible = false;
		tabIconSize = smallIconSize = tabBarHeight = 0;
		tabIcons = smallTabIcons = null;
		tabHotkeys = null;
		keyRepeatCount = repeatedKey = 0;
	}
}
