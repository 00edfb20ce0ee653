/*
 * Full-screen MIDP canvas that owns the game loop and the screens it drives. The constructor
 * measures the display, builds each screen into a static field and starts a thread on run. Each
 * frame, run feeds keys to the current dialog and to whichever pop-up menu is open, updates the
 * world screen and the overlays, then repaints and waits out the rest of 60 ms. paint layers the
 * world, the dialog's soft keys, an open menu and the overlays, in that order. Raw key events pass
 * through CalraRel, while the __ methods hold the game's own handling.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class GameCanvas extends Canvas implements Runnable, PublicKeys {

	static {
		CalraRel.classLoaded("yn");
	}

	private Thread gameThread;
	private boolean running = true;
	/**
	 * Counts loop passes and wraps to 0 once it passes 10000; the blink effects in other classes
	 * take it modulo small numbers.
	 */
	public static int frameCount = 0;
	public static int screenWidth = 0;
	static int screenHeight = 0;
	static int centerY = 0;
	public static int centerX = 0;
	/**
	 * The screen that the loop updates, paints and sends key presses to. It is not assigned in
	 * this class, and the loop reads it from the first frame on, so it has to be set before then.
	 */
	static BaseCanvas world;
	static GameMenuScreen mainMenu;
	static BattleState battle;
	static Arena loginScreen;
	static AreaListScreen areaList;
	static RoomListScreen roomList;
	static FriendList friendList;
	static LobbyRoom lobby;
	static SkillController skillController;
	static ShopScreen shop;
	static MessageDialog inputDialog;
	static ListMenu itemMenu = new ListMenu();
	static MenuLayout listMenu = new MenuLayout();
	public static MessageDialog2 dialog = new MessageDialog2();
	/**
	 * The dialog whose soft keys are handled and painted each frame; null when no dialog is shown.
	 */
	public static SoftKeyScreen currentDialog;
	/**
	 * Drawables that are updated after the world each frame and painted above everything else.
	 */
	public static Vector overlays = new Vector();
	public static StatusController statusController;
	public static ScrollingBanner banner;
	/**
	 * Counted down by one per frame until it reaches 0.
	 */
	public static int actionTimer;
	public static TopUpScreen topUp;
	public static OptionsScreen options;

	public GameCanvas() {
		super();
		setFullScreenMode(true);
		// The size is read after switching to full screen, so it covers the whole display.
		screenWidth = getWidth();
		screenHeight = getHeight();
		BaseCanvas.canvasWidth = screenWidth;
		BaseCanvas.canvasHeight = screenHeight;
		centerY = screenHeight / 2;
		centerX = screenWidth / 2;
		// The splash is the first screen shown.
		new TimedScreen().onShow();
		mainMenu = new GameMenuScreen();
		loginScreen = new Arena();
		areaList = new AreaListScreen();
		roomList = new RoomListScreen();
		friendList = new FriendList();
		lobby = new LobbyRoom();
		topUp = new TopUpScreen();
		options = new OptionsScreen();
		skillController = new SkillController();
		banner = new ScrollingBanner();
		shop = new ShopScreen();
		battle = new BattleState();
		inputDialog = new MessageDialog();
		statusController = new StatusController();
		SoundPlayer2.init();
		loginScreen.initialize();
		// The loop thread starts only after every screen field here is filled.
		gameThread = new Thread(this);
		gameThread.start();
	}

	/** Set by the game's own exit: the MIDlet ends once the loop's last frame is done. */
	private boolean exiting;

	/** Ends the game loop after the frame it is in; on the game's own exit the MIDlet ends then. */
	final void stop(boolean exit) {
		exiting = exit;
		running = false;
	}

	public final void run() {
		while (running) {
			frameCount++;
			if (frameCount > 10000)
				frameCount = 0;

			long startTime = System.currentTimeMillis();

			if (currentDialog != null) {
				currentDialog.handleSoftKeys();
			}
			// The item menu takes priority: while it is open, the list menu gets no keys and no
			// slide. Up and down wrap around, so with 3 items, up from index 0 goes to index 2.
			if (itemMenu.ready) {
				ListMenu menu = itemMenu;
				if (BaseCanvas.keys[0]) {
					menu.selectedIndex--;
					if (menu.selectedIndex < 0) {
						menu.selectedIndex = menu.items.size() - 1;
					}
				} else if (BaseCanvas.keys[1]) {
					menu.selectedIndex++;
					if (menu.selectedIndex > menu.items.size() - 1) {
						menu.selectedIndex = 0;
					}
				} else if (!BaseCanvas.keys[4] && !BaseCanvas.keys[5]) {
					if (BaseCanvas.keys[6]) {
						menu.ready = false;
					}
				} else {
					// The menu is closed before the action runs, so an action that opens the menu
					// again leaves it open.
					menu.ready = false;
					if (menu.items.size() > 0) {
						((MenuItem) menu.items.elementAt(menu.selectedIndex)).action.execute();
					}
				}
				// Keys are cleared once the menu has used them in this frame.
				BaseCanvas.clearKeys();
			} else if (listMenu.visible) {
				MenuLayout layout = listMenu;
				if (BaseCanvas.keys[0]) {
					layout.selectedIndex--;
					if (layout.selectedIndex < 0) {
						layout.selectedIndex = layout.items.size() - 1;
					}
				} else if (BaseCanvas.keys[1]) {
					layout.selectedIndex++;
					if (layout.selectedIndex > layout.items.size() - 1) {
						layout.selectedIndex = 0;
					}
				} else if (BaseCanvas.keys[4] || BaseCanvas.keys[5] || BaseCanvas.keys[6]) {
					layout.visible = false;
					if (layout.items.size() > 0) {
						((MenuItem) layout.items.elementAt(layout.selectedIndex)).action.execute();
					}
				}
				BaseCanvas.clearKeys();
			}

			world.update();

			if (actionTimer > 0) {
				actionTimer--;
			}

			for (int i = 0; i < overlays.size(); i++) {
				((Drawable) overlays.elementAt(i)).update();
			}

			// The step halves the gap to topY, with a minimum of 1 px, but bottomY is then set to
			// topY, so the menu ends each frame fully in place.
			if (itemMenu.ready) {

				ListMenu menu = itemMenu;
				if (menu.bottomY > menu.topY) {
					int step;
					if ((step = (menu.bottomY - menu.topY) >> 1) < 1) {
						step = 1;
					}

					menu.bottomY -= step;
				}

				menu.bottomY = menu.topY;

			} else if (listMenu.visible) {

				MenuLayout layout = listMenu;

				if (layout.menuY > layout.menuX) {
					int step;
					if ((step = (layout.menuY - layout.menuX) >> 1) < 1) {
						step = 1;
					}

					layout.menuY -= step;
				}

				layout.menuY = layout.menuX;

			}

			world.handleInput();

			repaint();
			// serviceRepaints blocks until the pending paint has run, so the frame is drawn before
			// the wait starts.
			serviceRepaints();

			// Each frame takes at least 60 ms
			long elapsedTime = System.currentTimeMillis() - startTime;
			try {
				// A 45 ms frame sleeps 15 ms; a frame of 60 ms or more still sleeps 1 ms, which
				// lets other threads run.
				if (elapsedTime < 60)
					Thread.sleep(60 - elapsedTime);
				else
					Thread.sleep(1);
			} catch (InterruptedException e) {
			}
		}
		// The cleanup clears the statics every frame reads, so the game's own exit runs it here.
		if (exiting) {
			TerrainMidlet midlet = TerrainMidlet.instance;
			midlet.destroyApp(true);
			midlet.notifyDestroyed();
		}
	}

	protected final void paint(Graphics graphics) {
		world.paint(graphics);
		if (currentDialog != null) {
			currentDialog.paintSoftKeys(graphics);
		}
		if (itemMenu.ready) {
			ListMenu menu = itemMenu;
			// Drawing restarts from the canvas origin, whatever translation the world left behind.
			graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
			// The clip and the border cover the box from topY, while the body fill and the rows
			// start at bottomY.
			graphics.setClip(menu.padding - 2, menu.topY - 2, menu.itemWidth + 5, menu.totalHeight + 5);
			graphics.setColor(14614494);
			graphics.fillRect(menu.padding - 2, menu.topY - 2, menu.itemWidth + 4, menu.totalHeight + 4);
			graphics.setColor(2181409);
			graphics.fillRect(menu.padding, menu.bottomY, menu.itemWidth, menu.totalHeight);
			// Rows are laid out from the inner origin, each itemHeight tall, and the selected row
			// is filled behind its label.
			graphics.translate(menu.padding + 5, menu.bottomY + 2);
			for (int i = 0; i < menu.items.size(); i++) {
				graphics.setColor(0);
				if (i == menu.selectedIndex) {
					graphics.setColor(14328855);
					graphics.fillRect(-3, i * BaseCanvas.itemHeight, menu.itemWidth - 4, BaseCanvas.itemHeight);
				}
				Fonts.normal.drawString(graphics,
						((MenuItem) menu.items.elementAt(i)).label,
						0, 3 + i * BaseCanvas.itemHeight, 0);
			}
			graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
			// A wide clip lets the left and right soft key labels of the item menu be drawn
			// anywhere on screen.
			graphics.setClip(-1000, -1000, 2000, 2000);
			Fonts.bold.drawString(graphics, "Chọn", 5, GameCanvas.screenHeight
					- Fonts.normal.getHeight() - 4, 0);
			Fonts.bold.drawString(graphics, "Không", GameCanvas.screenWidth - 5,
					GameCanvas.screenHeight - Fonts.normal.getHeight() - 4, 1);
		} else if (listMenu.visible) {
			MenuLayout layout = listMenu;
			graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
			graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
			// Rows sit 24 px apart starting at menuX, centred on screen, and the selected row is
			// filled across the full width.
			for (int i = 0; i < layout.items.size(); ++i) {
				graphics.setColor(0);
				if (i == layout.selectedIndex) {
					graphics.setColor(16769305);
					graphics.fillRect(0, layout.menuX + i * 24 - 1,
							GameCanvas.screenWidth, 24);
				}
				Fonts.small.drawString(graphics,
						((MenuItem) layout.items.elementAt(i)).label,
						GameCanvas.centerX, layout.menuX + i * 24, 2);
			}
		}
		// Overlays are painted last, above any dialog or menu.
		int n = 0;
		while (n < overlays.size()) {
			((Drawable) overlays.elementAt(n)).draw(graphics);
			++n;
		}
	}

	/**
	 * Raw key events are handed to CalraRel together with this canvas.
	 */
	public void keyPressed(int keyCode) {
		CalraRel.globalKeyPressed(this, keyCode);
	}

	public void keyReleased(int keyCode) {
		CalraRel.globalKeyReleased(this, keyCode);
	}

	/**
	 * Each show method fills the one shared dialog and makes it current, so it replaces whatever
	 * that dialog was showing.
	 */
	public static void showMessage(String message) {
		dialog.show(message, null, new MenuItem("OK", new ClearTargetC()), null);
		currentDialog = dialog;
	}

	/**
	 * OK runs confirmAction wrapped in a ClearTargetChain.
	 */
	public static void showOkDialog(String message, Action confirmAction) {
		dialog.show(message, null, new MenuItem("OK",
				new ClearTargetChain(confirmAction)), null);
		currentDialog = dialog;
	}

	/**
	 * Both the "Có" item and the unlabelled middle item run confirmAction, while "Không" runs
	 * ClearTargetB.
	 */
	public static void showChoiceDialog(String message, Action confirmAction) {
		dialog.show(message, new MenuItem("Có", confirmAction), new MenuItem("",
				confirmAction),
				new MenuItem("Không", new ClearTargetB()));
		currentDialog = dialog;
	}

	public static void showCancelDialog(String message) {
		dialog.show(message, null, new MenuItem("Cancel", new ClearTargetA()),
				null);
		currentDialog = dialog;
	}

	/**
	 * Shows the message with no menu items; closeDialog or another show call replaces it.
	 */
	public static void showInfo(String message) {
		dialog.show(message, null, null, null);
		currentDialog = dialog;
	}

	/**
	 * Hides the dialog only by clearing the reference; the shared dialog object keeps its last
	 * content.
	 */
	public static void closeDialog() {
		currentDialog = null;
	}

	/**
	 * Sends a leave-board request only when the battle screen exists, so nothing is sent before
	 * the constructor builds it or after cleanup clears it.
	 */
	public static void refreshBattle() {
		if (battle != null) {
			NetworkSender.getInstance().sendLeaveBoard();
		}
	}

	/**
	 * Recreates the shared menus, the dialog and the overlay list; the screens themselves are
	 * built only by the constructor.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yn");
		itemMenu = new ListMenu();
		listMenu = new MenuLayout();
		dialog = new MessageDialog2();
		overlays = new Vector();
	}

	/**
	 * A key press goes to the current dialog first and is then still passed to the world screen.
	 */
	public void __keyPressed(int keyCode) {
		if (currentDialog != null) {
			currentDialog.keyPressed(keyCode);
		}
		world.keyPressed(keyCode);
	}

	public void keyRepeated(int keyCode) {
		CalraRel.globalKeyRepeated(this, keyCode);
	}

	/**
	 * Repeated keys get no game handling.
	 */
	public void __keyRepeated(int keyCode) {

	}

	/**
	 * Key releases only update BaseCanvas's key state.
	 */
	public void __keyReleased(int keyCode) {
		BaseCanvas.keyReleased(keyCode);
	}

	/**
	 * Resets every static to zero or null, the shared menus and the overlay list included.
	 */
	public static void staticSuperCleaningRoutine() {
		frameCount = 0;
		screenWidth = 0;
		screenHeight = 0;
		centerY = 0;
		centerX = 0;
		world = null;
		mainMenu = null;
		battle = null;
		loginScreen = null;
		areaList = null;
		roomList = null;
		friendList = null;
		lobby = null;
		skillController = null;
		shop = null;
		inputDialog = null;
		itemMenu = null;
		listMenu = null;
		dialog = null;
		currentDialog = null;
		overlays = null;
		statusController = null;
		banner = null;
		actionTimer = 0;
		topUp = null;
		options = null;
	}
}
