package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        assertTrue(map.hitTest(450, 300));
        assertFalse(map.hitTest(450, 299));
    }

    @Test
    public void aBlastCutsAnEllipseAcrossPieces() {
        // a cannon shot (type 0, 60 x 60) on the seam between the pieces at x 400
        map.applyHit(400, 300, (byte) 0);
        assertFalse(map.hitTest(399, 329));
        assertFalse(map.hitTest(421, 320));
        assertTrue(map.hitTest(400, 331));
        assertTrue(map.hitTest(425, 320));
    }
}
