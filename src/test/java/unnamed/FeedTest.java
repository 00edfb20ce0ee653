package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class FeedTest {

    private static Peer nam;

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
        nam = new Peer("nam");
        Messenger.befriend(nam);
    }

    /** The buddy's fire menu, as BuddyListScreen builds it; the entry with the label runs. */
    private static void runEntry(String label) throws Exception {
        BuddyListScreen screen = (BuddyListScreen) Shell.instance.buddies.screen;
        Messenger.select(Shell.instance.buddies.list, Shell.instance.buddies.list.root.find(nam.id));
        screen.updateItems();
        for (int i = 0; i < screen.menu.entries.length; i++) {
            MenuEntry entry = (MenuEntry) screen.menu.entries[i];
            if (entry.label.equals(label)) {
                Game.closeMenu();
                entry.action.run();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    private static void linkStatus(String status, String link) throws Exception {
        nam.send(2, status, "1");
        Emulator.waitFor(() -> link.equals(((Player2) Shell.instance.buddies.list.root.find(nam.id)).link));
    }

    @Test
    public void aFeedLinkOpensAndTheHistoryMovesBackAndForth() throws Exception {
        linkStatus("Doc tin rss://news", "rss://news");
        Browser browser = Shell.instance.browser;
        runEntry(Strings.getInstance().openFeedLabel);
        Emulator.waitFor(() -> browser.history.size() == 1 && Game.currentScreen() == browser);
        new RssSearchCommand(Shell.instance).run();
        Game.textBox.setText("sport");
        new SearchInputCommand(new RssSearchCommand(Shell.instance)).run();
        Emulator.waitFor(() -> browser.history.size() == 2 && browser.historyIndex == 1);
        new PreviousItemCommand(browser).run();
        Emulator.waitFor(() -> browser.historyIndex == 0 && "news".equals(Stats.feedName));
        new NextItemCommand(browser).run();
        Emulator.waitFor(() -> browser.historyIndex == 1 && "sport".equals(Stats.feedName));
        assertEquals(2, browser.history.size());
    }

    /** The server's answer to the photo's entry names the photo in a dialog, which closes back to the buddies. */
    @Test
    public void aBuddysSharedPhotoIsAskedForFromHisRow() throws Exception {
        nam.send(60, "anh");
        Emulator.waitFor(() -> ((Player2) Shell.instance.buddies.list.root.find(nam.id)).item != null);
        Game.showScreen(Shell.instance.buddies.screen, true);
        runEntry(Strings.getInstance().itemLabelDefault);
        Emulator.waitFor(() -> Game.currentScreen() instanceof DialogScreen);
        new DismissAction((DialogScreen) Game.currentScreen()).run();
        assertSame(Shell.instance.buddies.screen, Game.currentScreen());
    }

    @Test
    public void aWebLinkIsAskedAboutBeforeThePhoneOpensIt() throws Exception {
        linkStatus("Xem http://ola.example/x", "http://ola.example/x");
        runEntry(Strings.getInstance().openLinkLabel);
        Emulator.waitFor(() -> Game.dialog != null);
        assertTrue(((StringItem) Game.dialog.form.get(0)).getText().endsWith("http://ola.example/x"));
        Game.closeDialog();
    }

    @Test
    public void theStatusAndTheSharedFeedReachTheBuddies() throws Exception {
        new RssMenuCommand(new Panel("", 0)).run();
        Game.textBox.setText("hoc bai");
        new SubmitInputCommand(new RssMenuCommand(new Panel("", 0))).run();
        nam.await(70, "|17=hoc bai|");
        Stats.feedName = "news";
        new RssLinkCommand(Shell.instance.browser).run();
        Game.textBox.setText("Hay lam");
        new OpenLinkAction(Shell.instance.browser, "rss://news").run();
        nam.await(70, "|15=rss://news|17=Hay lam rss://news|");
    }
}
