package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A vertical strip of equal-height frames cut from one image; frame k starts at y = k *
 * frameHeight.
 */
public final class Sprite {

    static {
        CalraRel.classLoaded("ux");
    }

    public final void draw(int i, int j, int k, int l, int i1, Graphics graphics) {
        // Out-of-range frame indexes draw nothing instead of throwing, so callers may pass -1.
        if (i < 0 || i >= frameCount) {
            return;
        } else {
            graphics.drawRegion(image, 0, frameOffsets[i], frameWidth, frameHeight, l, j, k, i1);
            return;
        }
    }

    public final void release() {
        image = null;
        frameOffsets = null;
    }

    public Sprite(Image image1, int i, int j) {
        image = image1;
        frameWidth = i;
        frameHeight = j;
        imageHeight = image1.getHeight();
        // Integer division drops a partial frame at the bottom; for example a 40-pixel image with
        // 13-pixel frames gives 3 frames.
        frameCount = imageHeight / j;
        frameOffsets = new int[frameCount];
        for (int k = 0; k < frameCount; k++)
            frameOffsets[k] = k * j;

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
