package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.mg.ola.me.main.OlaMEMIDlet;

/** Leaving the messenger from its leave menu ends the MIDlet and its session. */
public class MessengerExitTest {

    @Test
    public void exitFromTheLeaveMenuTakesTheAccountOffline() throws Exception {
        Messenger.start("exiter");
        Peer bo = new Peer("bo9");
        Messenger.befriend(bo);
        // The char is the digit key's code, the login tab's hotkey.
        Messenger.key('1');
        Emulator.waitFor(() -> Game.currentScreen() == Game.loginScreen);
        // back on the tab's page gives the keys to the tab bar, back there opens the leave menu;
        // its first entry exits
        Messenger.key(-7, -7);
        // The leave menu is open, so the select below takes its first entry.
        assertNotNull(Game.menu);
        OlaMEMIDlet midlet = OlaMEMIDlet.instance;
        Messenger.key(-5);
        // Ends when the bridge no longer reports this MIDlet instance.
        Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        // the buddy sees the account go offline
        bo.await(70, "|11=exiter|12=1|13=0|14=2|");
    }
}
