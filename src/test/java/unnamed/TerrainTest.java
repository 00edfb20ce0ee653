package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** A map file loads into solid pieces, and a blast cuts its box out of them. */
public class TerrainTest {

    private static Terrain map;

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        map = new Terrain();
        map.loadMap(2);
        BattleState.teamSlots = new TeamSlots();
    }

    @Test
    public void theMapFileGivesGroundFromY300() {
        assertEquals(800, Terrain.width);
        assertEquals(480, Terrain.height);
        // x 450 is clear of the next test's blast (400 ± 30), so this holds whichever test runs
        // first on the shared map.
        assertTrue(map.hitTest(450, 300));
        assertFalse(map.hitTest(450, 299));
    }

    @Test
    public void aBlastCutsAnEllipseAcrossPieces() {
        // a cannon shot (type 0, 60 x 60) on the seam between the pieces at x 400
        map.applyHit(400, 300, (byte) 0);
        assertFalse(map.hitTest(399, 329));
        // Inside the ellipse though near the box's corner: 21²/30² + 20²/30² ≈ 0.93, while x 425
        // gives 1.14, outside.
        assertFalse(map.hitTest(421, 320));
        assertTrue(map.hitTest(400, 331));
        assertTrue(map.hitTest(425, 320));
    }

    @Test
    public void withDrawRgbOffThePiecesDrawAsInTheDefaultMode() {
        // The camera shows x 450 on, clear of the blast box above; the pieces reach past the
        // screen's edges, and the ground fills the screen's row 150 (y 350).
        int[] byImage = paintAt(true, 450, 200);
        // A new mutable image is all white, so a non-white pixel here shows ground was drawn.
        assertTrue(byImage[150 * GameCanvas.screenWidth] != 0xffffffff);
        assertArrayEquals(byImage, paintAt(false, 450, 200));
    }

    private static int[] paintAt(boolean drawRgb, int cameraX, int cameraY) {
        Image screen = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
        Graphics g = screen.getGraphics();
        Camera.cameraX = cameraX;
        Camera.cameraY = cameraY;
        Camera.applyTranslate(g);
        HitEffect.drawRgb = drawRgb;
        try {
            Terrain.paintSprites(g);
        } finally {
            // Restores the defaults even on failure, since the other tests share these statics.
            HitEffect.drawRgb = true;
            Camera.cameraX = 0;
            Camera.cameraY = 0;
        }
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getRGB(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        return pixels;
    }
}
