/*
 * Abstract font that subclasses implement for measuring and drawing text and for style changes
 * such as bold, underline and size; the only state shared here is the spacing value that
 * setSpacing stores.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class BaseFont {
    /**
     * Extra spacing set through setSpacing and left for subclasses to apply when measuring and
     * drawing.
     */
    protected int spacing;

    static {
        CalraRel.classLoaded("sm");
    }

    public abstract int getHeight();

    public abstract int stringWidth(String text);

    public abstract void drawString(Graphics graphics, String text, int x, int y, int anchor);

    public abstract int charWidth(char ch);

    public abstract int getAscent();

    public abstract void setBold(boolean bold);

    public abstract void setUnderlined(boolean underlined);

    public abstract void setSize(int size);

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public abstract void reset();

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
