package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Limits the battle drawing that follows to the camera's view rectangle.
 */
public final class ClipRenderer {

    static {
        CalraRel.classLoaded("ClipRenderer");
    }

    /**
     * x and y are world coordinates; the graphics must already carry the camera translation.
     */
    public static void draw(Graphics g, int x, int y, int width, int height) {
        // Replaces any clip already set; a caller that needs the old clip must restore it.
        g.setClip(x, y, width, height);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ClipRenderer");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
