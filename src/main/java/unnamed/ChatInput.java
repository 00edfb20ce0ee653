package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * One-line text field drawn on the game canvas. Typed characters arrive as key codes; its soft
 * key deletes the last character.
 */
public final class ChatInput {

    static {
        CalraRel.classLoaded("ChatInput");
    }

    int x;
    int y;
    int width;
    int height;
    /** Takes typed keys only while active. */
    boolean active;
    int id;
    boolean visible = true;
    /** Where the field sits in a scrolling form. */
    int scrollOffset;
    MenuItem softKey;
    private StringBuffer text = new StringBuffer();
    /** 0 any text, 1 digits only, 2 hidden password, 3 letters and digits only. */
    private int mode;
    private int blink;

    ChatInput() {
        softKey = new MenuItem("Xóa", new TaskProxy(this));
    }

    /**
     * The room is not kept.
     */
    ChatInput(LobbyRoom room) {
        this();
    }

    public final String getText() {
        return text.toString();
    }

    public final void setText(String value) {
        text.setLength(0);
        text.append(value);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /** Adds the typed character, or deletes one on backspace. */
    public final void keyPressed(int keyCode) {
        if (!active) {
            return;
        }
        // Key code 8 is backspace: it deletes instead of typing.
        if (keyCode == 8) {
            activate();
            return;
        }
        // Control codes, 127 and codes beyond one char are dropped; only 32 to 0xFFFF are typed.
        if (keyCode < 32 || keyCode == 127 || keyCode > 0xFFFF) {
            return;
        }
        char c = (char) keyCode;
        // Mode 2 takes any printable character; it only hides them when painting.
        if (mode == 1 && (c < '0' || c > '9')) {
            return;
        }
        // Mode 3 also takes the underscore.
        if (mode == 3 && !(c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c == '_')) {
            return;
        }
        text.append(c);
    }

    /** Deletes the last character. */
    public final void activate() {
        // On empty text nothing happens.
        if (text.length() > 0) {
            text.setLength(text.length() - 1);
        }
    }

    /** Clears the text. */
    public final void close() {
        text.setLength(0);
    }

    public final void update() {
        // The counter drives the caret: it shows for 5 of every 10 updates.
        blink++;
    }

    public final void paint(Graphics g) {
        if (!visible) {
            return;
        }
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(active ? 0x157ABA : 0x808080);
        g.drawRect(x, y, width, height);
        String shown = getText();
        // One star per character, so the width and the caret follow the hidden length.
        if (mode == 2) {
            StringBuffer stars = new StringBuffer();
            for (int i = 0; i < shown.length(); i++) {
                stars.append('*');
            }
            shown = stars.toString();
        }
        // With width 100 and text 120 pixels wide, the shift is 120 - 92 = 28.
        int textWidth = Fonts.normalFont.getWidth(shown);
        // Pixels the text is shifted left so that its end stays inside the box.
        int shift = textWidth > width - 8 ? textWidth - (width - 8) : 0;
        // The clip sits inside the border, so shifted text cannot cover it.
        g.setClip(x + 1, y + 1, width - 1, height - 1);
        Fonts.normalFont.drawString(g, shown, x + 3 - shift, y + 2, 0);
        if (active && blink % 10 < 5) {
            g.setColor(0);
            // The caret stays one pixel past the end of the text and moves with the shift.
            g.drawLine(x + 4 + textWidth - shift, y + 3, x + 4 + textWidth - shift, y + height - 3);
        }
        // The clip goes back to the full screen, not to whatever the caller had set.
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ChatInput");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
