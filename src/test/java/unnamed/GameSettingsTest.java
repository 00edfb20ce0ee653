package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Options kept in the record store, the top-up by SMS, and the exit question. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameSettingsTest {

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        GameDriver.newPlayer("opt", "pw");
    }

    @Test
    public void a_optionsAreKept() throws Exception {
        GameDriver.menu(9);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.options);
        // Two steps of the sound row, down from the top half or up from the bottom half.
        int step = SettingsStore.readInt("sound") >= 50 ? GameDriver.LEFT : GameDriver.RIGHT;
        // The expected value counts from the stored value rounded down to tens: 57 expects 30, and
        // 40 expects 60.
        int sound = SettingsStore.readInt("sound") / 10 * 10 + (step == GameDriver.LEFT ? -20 : 20);
        GameDriver.key(step);
        GameDriver.key(step);
        // Read back from the record store, as after a restart.
        SettingsStore.staticSuperCleaningRoutine();
        assertEquals(sound, SettingsStore.readInt("sound"));
        GameDriver.key(GameDriver.SOFT_LEFT);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.mainMenu);
    }

    @Test
    public void b_topUpSendsTheSms() throws Exception {
        GameDriver.menu(8);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.topUp);
        int gold = TerrainMidlet.myPlayer.score;
        // The SMS device logs each text it sends; sending it credits nothing.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            GameDriver.key(GameDriver.SOFT_LEFT);
            GameDriver.message();
        } finally {
            System.setOut(out);
        }
        // The logged line names the number, the text and the account.
        assertTrue(log.toString().contains("[sms] to 8555: NAP5 opt"));
        // Sending alone credits nothing, so the gold is unchanged.
        assertEquals(gold, TerrainMidlet.myPlayer.score);
        GameDriver.key(GameDriver.SOFT_RIGHT);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.mainMenu);
    }

    @Test
    public void c_exitAsksFirst() throws Exception {
        GameDriver.key(GameDriver.SOFT_RIGHT);
        assertSame(GameCanvas.dialog, GameCanvas.currentDialog);
        // The second right soft key answers no and leaves the main menu.
        GameDriver.key(GameDriver.SOFT_RIGHT);
        assertNull(GameCanvas.currentDialog);
        assertSame(GameCanvas.mainMenu, GameCanvas.world);
        // "Có" ends the game and closes its connection: the account logs in again at once
        GameDriver.key(GameDriver.SOFT_RIGHT);
        GameCanvas canvas = (GameCanvas) Display.getDisplay(TerrainMidlet.instance).getCurrent();
        // The key is only pressed: the game ends on the press, so key() would wait for frames of a
        // game that has stopped.
        canvas.__keyPressed(GameDriver.SOFT_LEFT);
        // The instance is cleared once the MIDlet has ended.
        Emulator.waitFor(() -> TerrainMidlet.instance == null);
        new RawPlayer("opt", "pw");
    }
}
