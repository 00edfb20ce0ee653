package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.StringItem;

import com.mg.ola.me.main.OlaMEMIDlet;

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

    /** Fire on the buddy in the buddies tab opens his menu; the entry with the label runs. */
    private static void runEntry(String label) throws Exception {
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.showScreen(Shell.instance.buddies.screen, true));
        Messenger.select(Shell.instance.buddies.list, Shell.instance.buddies.list.root.find(nam.id));
        ChatTest.key(-5);
        ChatTest.choose(label);
    }

    /** The reader's menu entry with the label runs; a dialog it opens takes the text and its OK. */
    private static void readerEntry(String label, String text) throws Exception {
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.showScreen(Shell.instance.browser, true));
        ChatTest.key(-6);
        ChatTest.choose(label);
        if (text != null) {
            Game.textBox.setText(text);
            ChatTest.press(0);
        }
    }

    private static void linkStatus(String status, String link) throws Exception {
        nam.send(2, status, "1");
        Emulator.waitFor(() -> link.equals(((Player2) Shell.instance.buddies.list.root.find(nam.id)).link));
    }

    @Test
    public void aFeedLinkOpensAndTheHistoryMovesBackAndForth() throws Exception {
        linkStatus("Doc tin rss://news", "rss://news");
        Browser browser = Shell.instance.browser;
        int seen = browser.historyIndex + 1;
        runEntry(Strings.getInstance().openFeedLabel);
        Emulator.waitFor(() -> browser.history.size() == seen + 1 && Game.currentScreen() == browser);
        readerEntry(Strings.getInstance().linkDialogTitle, "sport");
        Emulator.waitFor(() -> browser.history.size() == seen + 2 && browser.historyIndex == seen + 1);
        readerEntry(Strings.getInstance().prevLabel, null);
        Emulator.waitFor(() -> browser.historyIndex == seen && "news".equals(Stats.feedName));
        readerEntry(Strings.getInstance().nextLabel, null);
        Emulator.waitFor(() -> browser.historyIndex == seen + 1 && "sport".equals(Stats.feedName));
        assertEquals(seen + 2, browser.history.size());
    }

    /**
     * The photo's entry is refused until the buddy's permission names the asker; then the server's
     * answer names the photo in a dialog, which closes back to the buddies.
     */
    @Test
    public void aBuddysSharedPhotoIsAskedForFromHisRow() throws Exception {
        nam.send(60, "anh");
        Emulator.waitFor(() -> ((Player2) Shell.instance.buddies.list.root.find(nam.id)).item != null);
        Game.showScreen(Shell.instance.buddies.screen, true);
        runEntry(Strings.getInstance().itemLabelDefault);
        Emulator.waitFor(() -> LogForm.failReasonText(25).equals(Game.message));
        nam.send(61, Game.account.getId(), "0", "0");
        nam.await(76, "|1=61|");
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
        ChatTest.press(1);
    }

    @Test
    public void theStatusAndTheSharedFeedReachTheBuddies() throws Exception {
        readerEntry(Strings.getInstance().nameDialogTitle, "hoc bai");
        nam.await(70, "|17=hoc bai|");
        readerEntry(Strings.getInstance().linkDialogTitle, "news");
        Emulator.waitFor(() -> "news".equals(Stats.feedName));
        readerEntry(Strings.getInstance().shareFeedLabel, "Hay lam");
        nam.await(70, "|15=rss://news|17=Hay lam rss://news|");
    }
}
