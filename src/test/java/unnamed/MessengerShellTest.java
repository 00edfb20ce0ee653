/*
 * Starts OlaMEMIDlet once in the emulator for the class and drives it with key presses. The tests
 * check tab changes, the sound toggle on the about page, the theme change through the option menu,
 * and that a focused row scrolls between the tab bar and the soft key bar. No method order is
 * fixed, so each test first opens its tab with a digit hotkey and waits for its screen instead of
 * relying on where the last test left off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The messenger's start, tabs, about page, option menu and theme, through its own classes. */
public class MessengerShellTest {

    @BeforeClass
    public static void start() throws Exception {
        // Game.mainScreen is checked for null first, as it can still be unset while the MIDlet
        // starts.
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
        Messenger.tab('1');
        Messenger.key(-4);
        // the tab bar opens the chosen tab by itself once the keys rest
        waitForScreen(Game.aboutScreen);
        Messenger.key('1');
        waitForScreen(Game.loginScreen);
    }

    @Test
    public void aboutPageTogglesSound() throws Exception {
        Messenger.tab('9');
        assertTrue(Game.aboutScreen.getItems().length >= 5);
        boolean before = Game.soundEnabled;
        Messenger.key(-7);
        assertFalse(before == Game.soundEnabled);
    }

    @Test
    public void optionMenuRelaysOutToTheTheme() throws Exception {
        Messenger.tab('1');
        Messenger.key(-6);
        assertSame(Game.optionMenu, Game.menu);
        Messenger.key(-5);
        assertSame(Host.menuItem, Game.optionMenu.entries[0]);

        // Computed before the key press, and it wraps: with 4 theme colours, index 3 moves on to
        // 0.
        int next = (Game.themeIndex + 1) % Game.themeColors.length;
        Messenger.key(-4);
        // The wait ends once the first colour matches the current theme entry, so the index is
        // read only after the theme took effect.
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return Game.colors[0] == Game.themeColors[Game.themeIndex];
            }
        });
        assertEquals(next, Game.themeIndex);
        Messenger.key(-7);
        assertEquals(null, Game.menu);
    }

    /** Whether the item lies between the tab bar and the soft key bar. */
    private static boolean inSight(ListItem item) {
        // Example: tab bar 20, screen 320, footer 20; a row at y 280 of height 20 fits (300 <=
        // 300), one at y 290 does not.
        return item.y >= Game.tabBarHeight && item.y + item.height <= Game.screenHeight - BaseScreen.footerHeight;
    }

    @Test
    public void aboutPageScrollsToItsLastGroup() throws Exception {
        Messenger.key('9');
        waitForScreen(Game.aboutScreen);
        // Scrolling can lag the keys, so the check waits for the last group instead of asserting
        // at once.
        for (int i = 0; i < 10; i++) {
            Messenger.key(-2);
        }
        final ListItem last = Game.aboutScreen.items[4];
        Emulator.waitFor(() -> inSight(last));
    }

    @Test
    public void loginTabsFocusBringsTheExitRowIntoSight() throws Exception {
        Messenger.key('1');
        waitForScreen(Game.loginScreen);
        final ListItem exit = Game.loginScreen.items[5];
        // The loop stops once the row is selected, so no extra press moves the focus past it; at
        // most five are tried.
        for (int i = 0; i < 5 && !exit.selected; i++) {
            Messenger.key(-2);
        }
        assertTrue(exit.selected);
        Emulator.waitFor(() -> inSight(exit));
    }
}
