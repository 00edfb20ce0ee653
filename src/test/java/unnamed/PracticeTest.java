package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

/** The practice battle (main menu LUYỆN TẬP) runs its four tutorial steps offline. */
public class PracticeTest {

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        GameDriver.newPlayer("pia", "pw");
    }

    @Test
    public void theTutorialRunsToTheEnd() throws Exception {
        GameDriver.menu(2);
        // The practice runs offline with no second player.
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.battle && BattleState.tutorialMode);
        // step 0: the player lands; the greeting and the walking hint
        GameDriver.message();
        GameDriver.message();
        assertEquals(1, BattleState.tutorialStep);
        // step 1: walking only; firing is ignored
        GameDriver.key(GameDriver.FIRE);
        assertFalse(ShotManager.active);
        GameCanvas canvas = (GameCanvas) Display.getDisplay(TerrainMidlet.instance).getCurrent();
        // A held press instead of key(), so the player keeps walking until more than 20 steps are
        // counted.
        canvas.__keyPressed(GameDriver.RIGHT);
        Emulator.waitFor(() -> BattleState.teamSlots.players[0].stepCount > 20);
        canvas.__keyReleased(GameDriver.RIGHT);
        GameDriver.message();
        GameDriver.message();
        GameDriver.message();
        // step 2: the enemy hint, then step 3: heal with an item from the battle menu
        GameDriver.message();
        assertEquals(3, BattleState.tutorialStep);
        GameDriver.key(GameDriver.SOFT_LEFT);
        GameDriver.key(GameDriver.DOWN);
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.FIRE);
        // The item from the battle menu brings health back to 100.
        assertEquals(100, BattleState.teamSlots.players[0].health);
        GameDriver.message();
        // The last message ends the tutorial and returns to the main menu.
        assertFalse(BattleState.tutorialMode);
        assertSame(GameCanvas.mainMenu, GameCanvas.world);
    }
}
