/*
 * Keeps the shared sky scenery: a fixed sun and two clouds that drift right at their own speeds
 * and wrap around. moveClouds advances the clouds each frame and paint draws them, both from
 * static state loaded when the class initialises. staticSuperCleaningRoutine clears that state, so
 * staticClinitSuperClone must run again before either method is used after a clear.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MapBackdrop {
    public static Image sunImage;
    public static Image[] cloudImages;
    private static int[] cloudY;
    private static int[] cloudX;
    private static int[] cloudSpeeds;

    static {
        CalraRel.classLoaded("wm");
        cloudY = new int[]{30, 60};
        // Index 0 is the cloud at y 30 moving 2 per call, and index 1 is the cloud at y 60 moving
        // 1 per call, starting from centerX.
        cloudX = new int[]{0, GameCanvas.centerX};
        cloudSpeeds = new int[]{2, 1};

        try {
            sunImage = CalraRel.createImage("/map/sun0.png", "wm");
            cloudImages = new Image[2];

            for (int i = 0; i < 2; ++i) {
                cloudImages[i] = CalraRel.createImage("/map/cl" + (i + 1) + ".png", "wm");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void moveClouds() {
        for (int i = 0; i < 2; ++i) {
            cloudX[i] += cloudSpeeds[i];
            // A cloud that passes the right edge restarts fully off-screen on the left, at minus
            // its image width.
            if (cloudX[i] > GameCanvas.screenWidth) {
                cloudX[i] = -cloudImages[i].getWidth();
            }
        }

    }

    public static void paint(Graphics g) {
        g.drawImage(sunImage, 30, 40, 0);

        // Clouds are drawn from index 1 down to 0, so the faster cloud at index 0 is painted on
        // top.
        for (int i = 1; i >= 0; --i) {
            g.drawImage(cloudImages[i], cloudX[i], cloudY[i], 0);
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wm");
        cloudY = new int[]{30, 60};
        cloudX = new int[]{0, GameCanvas.centerX};
        cloudSpeeds = new int[]{2, 1};

        try {
            sunImage = CalraRel.createImage("/map/sun0.png", "wm");
            cloudImages = new Image[2];

            for (int i = 0; i < 2; ++i) {
                cloudImages[i] = CalraRel.createImage("/map/cl" + (i + 1) + ".png", "wm");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void staticSuperCleaningRoutine() {
        sunImage = null;
        cloudImages = null;
        cloudY = null;
        cloudX = null;
        cloudSpeeds = null;
    }
}
