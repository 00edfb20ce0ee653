/*
 * Runs the settings reset, sets preference 20 back to "0" in memory, then clears Prefs and expects
 * a new instance to read "1" again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class SoundTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
    }

    @Test
    public void resettingTheSettingsIsRemembered() throws Exception {
        new ResetSettingsCommand(null).run();
        assertEquals("1", Prefs.values[20]);
        Prefs.values[20] = "0";
        Prefs.staticSuperCleaningRoutine();
        assertEquals("1", Prefs.getInstance().values[20]);
    }
}
