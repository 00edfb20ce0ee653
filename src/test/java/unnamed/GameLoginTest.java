/*
 * Drives one game session through the login screen in name order. A mismatched registration
 * creates nothing, a matching one is followed by a refused wrong password, the right password
 * reaches the main menu, and a closed socket returns to the login screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The game starts on the login screen; registration and login against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameLoginTest {

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
    }

    @Test
    public void a_mismatchedPasswordsRegisterNothing() throws Exception {
        GameDriver.register("ann", "pw1", "pw2");
        GameDriver.message();
        Arena arena = GameCanvas.loginScreen;
        // viewMode 1 is still the registration page, with its password cleared, and the login
        // tried next finds no account ann.
        assertEquals(1, arena.viewMode);
        assertEquals("", arena.registerPasswordField.getText());
        arena.loginPasswordField.setText("pw1");
        arena.hidePanel();
        GameDriver.key(GameDriver.FIRE);
        GameDriver.message();
        assertNull(TerrainMidlet.myPlayer);
    }

    @Test
    public void b_wrongPasswordIsRefused() throws Exception {
        GameDriver.register("ann", "pw1", "pw1");
        GameDriver.message();
        GameCanvas.loginScreen.hidePanel();
        GameCanvas.loginScreen.loginPasswordField.setText("nope");
        GameDriver.key(GameDriver.FIRE);
        GameDriver.message();
        assertSame(GameCanvas.loginScreen, GameCanvas.world);
        assertNull(TerrainMidlet.myPlayer);
    }

    @Test
    public void c_loginOpensTheMainMenu() throws Exception {
        // ann exists since b, with pw1, and the server gives it a positive id.
        GameDriver.login("ann", "pw1");
        assertEquals("ann", TerrainMidlet.myPlayer.name);
        assertTrue(TerrainMidlet.myPlayer.id > 0);
    }

    @Test
    public void d_aLostConnectionReturnsToTheLogin() throws Exception {
        // Closes the client's own socket, so the game shows the connection-lost box and goes back
        // to login.
        Connection2.getSocket(NetworkSender.getInstance().connection).close();
        GameDriver.message();
        assertSame(GameCanvas.loginScreen, GameCanvas.world);
    }
}
