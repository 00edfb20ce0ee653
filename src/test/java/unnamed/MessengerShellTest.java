package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The messenger's start, tabs, about page, option menu and theme, through its own classes. */
public class MessengerShellTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start("com.mg.ola.me.main.OlaMEMIDlet");
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return Game.mainScreen != null && Game.currentScreen() == Game.mainScreen;
            }
        });
    }

    private static void waitForScreen(final BaseScreen screen) throws Exception {
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return Game.currentScreen() == screen;
            }
        });
    }

    @Test
    public void arrowKeysAndDigitHotkeysChangeTheTab() throws Exception {
        Game.showScreen(Game.mainScreen, false);
        Game.mainScreen.selectTab("login");
        Game.showScreen(Game.mainScreen, false);
        Game.handleKey(-4);
        // the tab bar opens the chosen tab by itself once the keys rest
        waitForScreen(Game.aboutScreen);
        Game.handleKey('1');
        waitForScreen(Game.loginScreen);
    }

    @Test
    public void aboutPageTogglesSound() throws Exception {
        Game.mainScreen.selectTab("about");
        assertTrue(Game.aboutScreen.getItems().length >= 5);
        boolean before = Game.soundEnabled;
        Game.handleKey(-7);
        assertFalse(before == Game.soundEnabled);
    }

    @Test
    public void optionMenuRelaysOutToTheThemeAndTheThemeIsKept() throws Exception {
        Game.mainScreen.selectTab("login");
        Game.handleKey(-6);
        assertSame(Game.optionMenu, Game.menu);
        Game.handleKey(-5);
        assertSame(Host.menuItem, Game.optionMenu.entries[0]);

        int next = (Game.themeIndex + 1) % Game.themeColors.length;
        Game.handleKey(-4);
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return Game.colors[0] == Game.themeColors[Game.themeIndex];
            }
        });
        assertEquals(next, Game.themeIndex);
        RecordStore rs = RecordStore.openRecordStore("ola3_theme", false);
        int kept = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1))).readInt();
        rs.closeRecordStore();
        assertEquals(next, kept);
        Game.handleKey(-7);
        assertEquals(null, Game.menu);
    }
}
