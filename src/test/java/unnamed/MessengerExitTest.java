package unnamed;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.mg.ola.me.main.OlaMEMIDlet;

/** Leaving the messenger from its leave menu ends the MIDlet. */
public class MessengerExitTest {

    @Test
    public void exitFromTheLeaveMenuEndsTheMidlet() throws Exception {
        Emulator.start("com.mg.ola.me.main.OlaMEMIDlet");
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return Game.mainScreen != null && MIDletBridge.getCurrentMIDlet() == OlaMEMIDlet.instance;
            }
        });
        // back on the tab bar opens the leave menu; its first entry exits
        Game.handleKey(-7);
        Game.handleKey(-5);
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return MIDletBridge.getCurrentMIDlet() != OlaMEMIDlet.instance;
            }
        });
    }
}
