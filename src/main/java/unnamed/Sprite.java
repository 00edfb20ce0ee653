/*
 * Cuts a sheet image into equal frames stacked from top to bottom and draws one frame with
 * drawRegion. Frame k starts at row k * frameHeight. draw skips any frame number outside 0 to
 * frameCount - 1 without drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Sprite {

    static {
        CalraRel.classLoaded("ux");
    }

    public final void draw(int frame, int x, int y, int transform, int anchor, Graphics graphics) {
        if (frame < 0 || frame >= frameCount) {
            return;
        } else {
            graphics.drawRegion(image, 0, frameOffsets[frame], frameWidth, frameHeight, transform, x, y, anchor);
            return;
        }
    }

    public final void release() {
        // Drops the image and offsets; frameCount keeps its value.
        image = null;
        frameOffsets = null;
    }

    public Sprite(Image sheet, int width, int height) {
        image = sheet;
        frameWidth = width;
        frameHeight = height;
        imageHeight = sheet.getHeight();
        // Integer division drops any partial frame: a 55-pixel sheet with height 13 gives 4 frames
        // at offsets 0, 13, 26 and 39.
        frameCount = imageHeight / height;
        frameOffsets = new int[frameCount];
        for (int k = 0; k < frameCount; k++)
            frameOffsets[k] = k * height;

    }

    private Image image;
    public int frameWidth;
    public int frameHeight;
    public int frameCount;
    private int imageHeight;
    private int frameOffsets[];

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ux");
    }

    public static void staticSuperCleaningRoutine() {}
}
