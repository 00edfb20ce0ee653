package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class SoundTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
    }

    @Test
    public void soundTurnsOffAndOn() {
        assertTrue(Game.soundEnabled);
        new se(null).run();
        assertFalse(Game.soundEnabled);
        new se(null).run();
        assertTrue(Game.soundEnabled);
    }

    @Test
    public void resettingTheSettingsIsRemembered() throws Exception {
        new sf(null).run();
        assertEquals("1", Prefs.values[20]);
        Prefs.values[20] = "0";
        Prefs.staticSuperCleaningRoutine();
        assertEquals("1", Prefs.getInstance().values[20]);
    }
}
