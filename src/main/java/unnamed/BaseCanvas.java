package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base of every game screen. GameCanvas shows one screen at a time (GameCanvas.world) and calls
 * update, handleInput and paint on it once a frame. The key states are shared by all screens.
 */
public abstract class BaseCanvas {

    static {
        CalraRel.classLoaded("BaseCanvas");
    }

    /** 0 up, 1 down, 2 left, 3 right, 4 fire or centre, 5 left soft key, 6 right soft key. */
    public static boolean[] keys = new boolean[7];
    /** Set by a screen once it has acted on a held key; cleared when the key is released. */
    public static boolean[] keyHandled = new boolean[7];
    public static int canvasWidth;
    public static int canvasHeight;
    /** Height of one list row. */
    public static int itemHeight = 20;
    /** The screen shown before the current one. */
    public static BaseCanvas previous;

    MenuItem leftItem;
    MenuItem centerItem;
    MenuItem rightItem;
    BaseCanvas parent;

    /**
     * Maps a key code to its key index, or -1: the arrows, select and the two soft keys. Digit and
     * letter keys are left to the text fields.
     */
    static int keyIndex(int keyCode) {
        // For example, -5 (select) gives 4 and -7 gives 6; positive codes and other negative codes
        // give -1.
        if (keyCode <= -1 && keyCode >= -7) {
            // -1 up, -2 down, -3 left, -4 right, -5 select, -6 left soft key, -7 right soft key.
            return -1 - keyCode;
        }
        return -1;
    }

    public static void clearKeys() {
        // Only keys is cleared; keyHandled keeps its values.
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
    }

    public static void keyReleased(int keyCode) {
        int i = keyIndex(keyCode);
        if (i >= 0) {
            // A release clears both flags, so the next press is acted on again.
            keys[i] = false;
            keyHandled[i] = false;
        }
    }

    /** Fills the screen with the sky. */
    public static void drawBackground(Graphics g) {
        // Removes any translation left from earlier drawing, so the fill covers the whole canvas
        // from 0,0.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, canvasWidth, canvasHeight);
        g.setColor(0x87CEEB);
        g.fillRect(0, 0, canvasWidth, canvasHeight);
    }

    public void keyPressed(int keyCode) {
        int i = keyIndex(keyCode);
        if (i >= 0) {
            // A press only sets the flag; it stays set until the release or until a screen
            // consumes it.
            keys[i] = true;
        }
    }

    /** Per-frame logic. */
    public void update() {
    }

    /** Per-frame input: the soft keys run their items' actions, each flag cleared first. */
    public void handleInput() {
        // Each flag is cleared before its action runs, so the action fires once per press even if
        // it changes the screen.
        if (keys[4]) {
            keys[4] = false;
            if (centerItem != null && centerItem.action != null) {
                centerItem.action.execute();
            }
        }
        if (keys[5]) {
            keys[5] = false;
            if (leftItem != null && leftItem.action != null) {
                leftItem.action.execute();
            }
        }
        if (keys[6]) {
            keys[6] = false;
            if (rightItem != null && rightItem.action != null) {
                rightItem.action.execute();
            }
        }
    }

    /** Draws the soft key labels; subclasses draw their screen first. */
    public void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, canvasWidth, canvasHeight);
        // The labels sit one normal-font height plus 4 pixels above the bottom.
        int y = canvasHeight - Fonts.normal.getHeight() - 4;
        if (leftItem != null) {
            Fonts.bold.drawString(g, leftItem.label, 5, y, 0);
        }
        if (centerItem != null) {
            Fonts.bold.drawString(g, centerItem.label, canvasWidth >> 1, y, 2);
        }
        if (rightItem != null) {
            Fonts.bold.drawString(g, rightItem.label, canvasWidth - 5, y, 1);
        }
    }

    /** Makes this the shown screen. */
    public void onShow() {
        // Showing the same screen again keeps the previous one as it was.
        if (GameCanvas.world != this) {
            previous = GameCanvas.world;
        }
        GameCanvas.world = this;
        // A key held while the screen switches is not acted on by the new screen.
        clearKeys();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("BaseCanvas");
        keys = new boolean[7];
        keyHandled = new boolean[7];
        itemHeight = 20;
    }

    public static void staticSuperCleaningRoutine() {
        // keys and keyHandled are null after a clean; staticClinitSuperClone creates them again
        // before use.
        keys = null;
        keyHandled = null;
        canvasWidth = 0;
        canvasHeight = 0;
        itemHeight = 0;
        previous = null;
    }
}
