package unnamed;


import javax.microedition.lcdui.Display;

import standin.GameServer;

/**
 * Starts the game stand-in on suite.jad's Game-Port and the game MIDlet headless, and works the
 * game through its key codes: the arrows, select and the soft keys, and typed characters.
 */
final class GameDriver {

    /**
     * These are key codes as the emulated phone reports them. Typed characters use their own char
     * values instead.
     */
    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;
    static final int FIRE = -5;
    static final int SOFT_LEFT = -6;
    static final int SOFT_RIGHT = -7;

    static GameServer server;
    static int port;
    private static int menuIndex;

    static void start() throws Exception {
        port = Emulator.port("Game-Port");
        server = new GameServer(port).start();
        Emulator.start("unnamed.TerrainMidlet");
        // The null check matters: before start-up both fields are null and would compare equal.
        Emulator.waitFor(() -> GameCanvas.world != null && GameCanvas.world == GameCanvas.loginScreen);
    }

    /** Presses and releases a key, as the phone does: held over two frames, then one frame free. */
    static void key(int keyCode) throws Exception {
        // The current displayable must be the game canvas; any other screen fails the cast.
        GameCanvas canvas = (GameCanvas) Display.getDisplay(TerrainMidlet.instance).getCurrent();
        canvas.__keyPressed(keyCode);
        // The press is held across whole frames so the game loop sees it, and the free frame after
        // keeps two presses of one key apart.
        frames(2);
        canvas.__keyReleased(keyCode);
        frames(1);
    }

    /** Waits for the game loop to start n more frames, however slow the frames are. */
    static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Each wait starts from the count as it is now, so n means n more frames, not frame
            // number n.
            final int frame = GameCanvas.frameCount;
            Emulator.waitFor(() -> GameCanvas.frameCount != frame);
        }
    }

    static void type(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            // Each character is sent as its own code, so typed keys are non-negative while the
            // arrows and soft keys are negative.
            key(text.charAt(i));
        }
    }

    /** Waits for a message box (its centre key says OK), then closes it. */
    static void message() throws Exception {
        Emulator.waitFor(() -> GameCanvas.currentDialog == GameCanvas.dialog && GameCanvas.dialog.softCenterKey != null
                && "OK".equals(GameCanvas.dialog.softCenterKey.label));
        key(FIRE);
    }

    /** Registers the account on the registration page, typing the password twice. */
    static void register(String name, String password, String again) throws Exception {
        Arena arena = GameCanvas.loginScreen;
        // The shown panel is the registration page. After the first fire, the repeated password is
        // asked for in an input dialog.
        arena.showPanel();
        arena.nameField.setText(name);
        arena.registerPasswordField.setText(password);
        key(FIRE);
        Emulator.waitFor(() -> GameCanvas.currentDialog == GameCanvas.inputDialog);
        type(again);
        key(FIRE);
    }

    /** Logs in on the login page and waits for the main menu. */
    static void login(String name, String password) throws Exception {
        Arena arena = GameCanvas.loginScreen;
        // A dialog left open would take the fire key, so it is closed before the page is filled.
        GameCanvas.closeDialog();
        arena.hidePanel();
        arena.nameField.setText(name);
        arena.loginPasswordField.setText(password);
        key(FIRE);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.mainMenu);
        // The main menu opens on its first entry, and menu() counts from here.
        menuIndex = 0;
    }

    /** Registers, then logs in. */
    static void newPlayer(String name, String password) throws Exception {
        register(name, password, password);
        // The registration SMS is reported sent or not.
        message();
        login(name, password);
    }

    /** Picks entry index of the main menu, which is shown. */
    static void menu(int index) throws Exception {
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.mainMenu && GameCanvas.currentDialog == null);
        while (menuIndex != index) {
            key(DOWN);
            // The position is tracked here, wrapping after 11 entries. It stays right only if
            // nothing else moves the menu's cursor.
            menuIndex = (menuIndex + 1) % 11;
        }
        key(FIRE);
    }
}
