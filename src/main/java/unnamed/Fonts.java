/*
 * Pairs one system font with a fixed colour, so callers can draw, measure and wrap text without
 * handling Graphics state themselves. drawString turns the game's anchor codes into top-aligned
 * Graphics anchors. The shared fonts are built by create when the class initialises, and again by
 * staticClinitSuperClone. Many fields are aliases of one instance; for example, regular, base and
 * listFont are all normalFont. staticSuperCleaningRoutine nulls all of them, so create has to run
 * again before any screen draws.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A font of one size, style and colour, and the fonts the screens draw with. Anchors are the
 * game's own: 0 left, 1 right, 2 horizontal centre, 3 centred both ways.
 */
public final class Fonts {

    static {
        CalraRel.classLoaded("Fonts");
    }

    /** List menu rows. */
    public static Fonts normal;
    /** Soft key labels. */
    public static Fonts bold;
    public static Fonts small;
    public static Fonts text;
    public static Fonts title;
    public static Fonts titleFont;
    public static Fonts normalFont;
    public static Fonts smallFont;
    public static Fonts regular;
    public static Fonts number;
    public static Fonts main;
    public static Fonts mainFont;
    public static Fonts base;
    public static Fonts stats;
    public static Fonts altFont;
    public static Fonts labelFont;
    public static Fonts listFont;
    public static Fonts headerFont;
    public static Fonts chatBubbleFont;
    public static Fonts bubbleFont;
    public static Fonts smallBubbleFont;
    /** Team colours. */
    public static Fonts leftTeamFont;
    public static Fonts rightTeamFont;
    public static Fonts evenFont;
    public static Fonts oddFont;
    public static Fonts highlight;
    public static Fonts plain;

    private final Font font;
    private final int color;

    Fonts(int style, int size, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public final void drawString(Graphics g, String string, int x, int y, int anchor) {
        // A null string draws nothing and leaves the Graphics font and colour as they were.
        if (string == null) {
            return;
        }
        // Anchor 0, and any code other than 1, 2 or 3, falls through to top-left.
        int graphicsAnchor = Graphics.TOP | Graphics.LEFT;
        if (anchor == 1) {
            graphicsAnchor = Graphics.TOP | Graphics.RIGHT;
        } else if (anchor == 2) {
            graphicsAnchor = Graphics.TOP | Graphics.HCENTER;
        } else if (anchor == 3) {
            graphicsAnchor = Graphics.TOP | Graphics.HCENTER;
            // Anchor 3 centres vertically by raising y by half the font height. With a height of
            // 16 and y of 100, the text top lands at 92, so its middle sits at 100.
            y -= font.getHeight() >> 1;
        }
        // Font and colour are set on every call because the Graphics is shared with other drawing
        // that may have changed them.
        g.setFont(font);
        g.setColor(color);
        g.drawString(string, x, y, graphicsAnchor);
    }

    public final int getHeight() {
        return font.getHeight();
    }

    public final int getWidth(String string) {
        return font.stringWidth(string);
    }

    /** Breaks string into lines no wider than width, at spaces and line breaks. */
    public final String[] wrapText(String string, int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        StringBuffer word = new StringBuffer();
        // The loop runs one step past the end and reads that step as a line break, so the last
        // word and line are always flushed. An empty string yields one empty line.
        for (int i = 0; i <= string.length(); i++) {
            char c = i < string.length() ? string.charAt(i) : '\n';
            if (c != ' ' && c != '\n') {
                word.append(c);
                continue;
            }
            // A word only moves to a new line when the current one is not empty, so a single word
            // wider than width stays whole on its own line. With a width that fits "one two" but
            // not "one two three", the text gives "one two" and "three".
            if (line.length() > 0 && font.stringWidth(line.toString() + " " + word) > width) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            word.setLength(0);
            // An explicit break ends the line even when it is empty, so two breaks in a row leave
            // an empty line between them.
            if (c == '\n') {
                lines.addElement(line.toString());
                line.setLength(0);
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Fields assigned from another field copy its current reference, so they must come after it.
     * Moving normalFont below regular would leave regular null.
     */
    private static void create() {
        normal = new Fonts(Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0xFFFFFF);
        bold = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0x000000);
        small = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000);
        text = new Fonts(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0x000000);
        title = new Fonts(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xFFFFFF);
        titleFont = title;
        normalFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0x000000);
        smallFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000);
        regular = normalFont;
        number = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0x000000);
        main = new Fonts(Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0x000000);
        mainFont = main;
        base = normalFont;
        stats = smallFont;
        altFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFF00);
        labelFont = smallFont;
        listFont = normalFont;
        headerFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0x000000);
        chatBubbleFont = smallFont;
        bubbleFont = smallFont;
        smallBubbleFont = smallFont;
        leftTeamFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xC00000);
        rightTeamFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x0000C0);
        evenFont = leftTeamFont;
        oddFont = rightTeamFont;
        highlight = leftTeamFont;
        plain = rightTeamFont;
    }

    static {
        create();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Fonts");
        create();
    }

    public static void staticSuperCleaningRoutine() {
        // This nulls every field, aliases included. Drawing through any of them then throws until
        // staticClinitSuperClone calls create again.
        normal = null;
        bold = null;
        small = null;
        text = null;
        title = null;
        titleFont = null;
        normalFont = null;
        smallFont = null;
        regular = null;
        number = null;
        main = null;
        mainFont = null;
        base = null;
        stats = null;
        altFont = null;
        labelFont = null;
        listFont = null;
        headerFont = null;
        chatBubbleFont = null;
        bubbleFont = null;
        smallBubbleFont = null;
        leftTeamFont = null;
        rightTeamFont = null;
        evenFont = null;
        oddFont = null;
        highlight = null;
        plain = null;
    }
}
