/*
 * Checks the feed reader and a buddy's links against one befriended Peer. It covers opening a feed
 * from the buddy's status and moving through the reader's history, and asking for a shared photo
 * before and after permission. It also covers the prompt shown before a web link, and sending the
 * account's status and a shared feed to buddies. runEntry reaches an entry of the buddy's menu
 * from the buddies tab and readerEntry one from the reader tab; both choose entries by label.
 */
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

    /** Fire on the buddy in the buddies tab opens his menu; the entry with the label runs. */
    private static void runEntry(String label) throws Exception {
        Messenger.tab('2');
        Messenger.select(Shell.instance.buddies.list, Shell.instance.buddies.list.root.find(nam.id));
        Messenger.key(-5);
        Messenger.choose(label);
    }

    /** The reader's menu entry with the label runs; a dialog it opens takes the text and the button. */
    private static void readerEntry(String label, String text, String button) throws Exception {
        Messenger.tab('4');
        Messenger.key(-6);
        Messenger.choose(label);
        if (text != null) {
            Messenger.type(text);
            Messenger.button(button);
        }
    }

    /**
     * The peer sends a status with a link in it; the wait ends when the buddy row's link field
     * holds exactly that link, cut out of the status text.
     */
    private static void linkStatus(String status, String link) throws Exception {
        nam.send(2, status, "1");
        Emulator.waitFor(() -> link.equals(((Player2) Shell.instance.buddies.list.root.find(nam.id)).link));
    }

    @Test
    public void aFeedLinkOpensAndTheHistoryMovesBackAndForth() throws Exception {
        linkStatus("Doc tin rss://news", "rss://news");
        Browser browser = Shell.instance.browser;
        // Counts history left by earlier runs so the sizes below are relative: opening the feed
        // adds one entry and a go adds a second, with the index on it.
        int seen = browser.historyIndex + 1;
        runEntry(Strings.getInstance().openFeedLabel);
        Emulator.waitFor(() -> browser.history.size() == seen + 1 && Game.currentScreen() == browser);
        readerEntry(Strings.getInstance().linkDialogTitle, "sport", Strings.getInstance().goLabel);
        Emulator.waitFor(() -> browser.history.size() == seen + 2 && browser.historyIndex == seen + 1);
        // Prev moves the index back one without removing an entry, and next moves it forward
        // again; the size stays at seen + 2.
        readerEntry(Strings.getInstance().prevLabel, null, null);
        Emulator.waitFor(() -> browser.historyIndex == seen && "news".equals(Stats.feedName));
        readerEntry(Strings.getInstance().nextLabel, null, null);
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
        runEntry(Strings.getInstance().itemLabelDefault);
        // Without permission, the entry ends with fail reason 25's text as the message.
        Emulator.waitFor(() -> LogForm.failReasonText(25).equals(Game.message));
        // Message 61 names the account with two zero fields; the peer's message 76 with field 1 =
        // 61 confirms it before the entry is tried again.
        nam.send(61, Game.account.getId(), "0", "0");
        nam.await(76, "|1=61|");
        runEntry(Strings.getInstance().itemLabelDefault);
        Emulator.waitFor(() -> Game.currentScreen() instanceof DialogScreen);
        // its right soft key closes it
        Messenger.key(-7);
        assertSame(Shell.instance.buddies.screen, Game.currentScreen());
    }

    @Test
    public void aWebLinkIsAskedAboutBeforeThePhoneOpensIt() throws Exception {
        linkStatus("Xem http://ola.example/x", "http://ola.example/x");
        // The question that opens ends with the link; cancel closes it without opening anything.
        runEntry(Strings.getInstance().openLinkLabel);
        Emulator.waitFor(() -> Game.dialog != null);
        assertTrue(((StringItem) Game.dialog.form.get(0)).getText().endsWith("http://ola.example/x"));
        Messenger.button(Strings.getInstance().cancelLabel);
    }

    @Test
    public void theStatusAndTheSharedFeedReachTheBuddies() throws Exception {
        // The status typed in the name dialog reaches the peer as field 17; sharing after a feed
        // has loaded sends field 15 with the feed link and field 17 with the comment followed by
        // that link.
        readerEntry(Strings.getInstance().nameDialogTitle, "hoc bai", Strings.getInstance().okLabel);
        nam.await(70, "|17=hoc bai|");
        readerEntry(Strings.getInstance().linkDialogTitle, "news", Strings.getInstance().goLabel);
        Emulator.waitFor(() -> "news".equals(Stats.feedName));
        readerEntry(Strings.getInstance().shareFeedLabel, "Hay lam", Strings.getInstance().okLabel);
        nam.await(70, "|15=rss://news|17=Hay lam rss://news|");
    }
}
