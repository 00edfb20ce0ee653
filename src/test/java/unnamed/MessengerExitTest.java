package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.mg.ola.me.main.OlaMEMIDlet;

/** Leaving the messenger from its leave menu ends the MIDlet and its session. */
public class MessengerExitTest {

    /** A key pressed and released on the canvas, on the emulator's event thread. */
    private static void press(final int keyCode) throws Exception {
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> {
            Game.game.__keyPressed(keyCode);
            Game.game.__keyReleased(keyCode);
        });
    }

    @Test
    public void exitFromTheLeaveMenuTakesTheAccountOffline() throws Exception {
        Messenger.start("exiter");
        Peer bo = new Peer("bo9");
        Messenger.befriend(bo);
        press('1');
        Emulator.waitFor(() -> Game.currentScreen() == Game.loginScreen);
        // back on the tab's page gives the keys to the tab bar, back there opens the leave menu;
        // its first entry exits
        press(-7);
        press(-7);
        assertNotNull(Game.menu);
        OlaMEMIDlet midlet = OlaMEMIDlet.instance;
        Emulator.onEventThread(midlet, () -> Game.game.__keyPressed(-5));
        Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        // the buddy sees the account go offline
        bo.await(70, "|11=exiter|12=1|13=0|14=2|");
    }
}
