/*
 * Exercises the buddy list of a logged-in messenger against Peer clients: adding with its
 * refusals, accepting, removing, grouping, paging a folder, the info entry, and logging out from
 * the account's own row. Most tests make a new Peer, befriend it and drive keys and menu choices.
 * They then wait either for a received request line through Messenger.got or for fields a Peer
 * gets through await. Tests run in name order, so buddies added earlier stay in the list for later
 * ones, and logout comes last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.mg.ola.me.main.OlaMEMIDlet;

/**
 * In name order: the page test comes once the group holds more than a page of buddies, the account's
 * logout last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuddyListTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
    }

    /**
     * Read on each call rather than kept, so it always follows the current Shell.instance.
     */
    private static Menu menu() {
        return Shell.instance.buddies.screen.menu;
    }

    @Test
    public void addSendsTheNamedUserARequest() throws Exception {
        Peer bo = new Peer("bo1");
        // the buddy tab's left soft key asks for the name
        Messenger.tab('2');
        Messenger.key(-6);
        // The name is typed with spaces around it, yet the request carries the bare name, so it is
        // trimmed before sending.
        Messenger.type(" bo1 ");
        Messenger.button(Strings.getInstance().labelAdd);
        Messenger.got("recv ann type=41 1=bo1");
        // The peer gets message 70 with field 16 naming the asker; no dialog may remain open
        // afterwards.
        bo.await(70, "|16=ann|");
        assertNull(Game.dialog);
    }

    @Test
    public void blankAndDuplicateNamesAreRefused() throws Exception {
        Messenger.befriend(new Peer("bo2"));
        Emulator.waitFor(() -> menu().buddies.contains("bo2"));
        // the buddy tab's left soft key opens the add form
        Messenger.tab('2');
        Messenger.key(-6);
        Emulator.waitFor(() -> Game.dialog != null && OlaMEMIDlet.display.getCurrent() == Game.dialog.form);
        Form form = Game.dialog.form;
        // Three spaces count as blank, and bo2, befriended just above, as a duplicate; each name
        // is paired with its refusal by index.
        String[] names = { "   ", "bo2" };
        String[] refusals = { Strings.getInstance().msgEmptyName, Strings.getInstance().msgDuplicate };
        for (int i = 0; i < names.length; i++) {
            Messenger.type(names[i]);
            Messenger.button(Strings.getInstance().labelAdd);
            // the refusal is shown in front of the form; dismissed, the form is back
            String refusal = refusals[i];
            Emulator.waitFor(() -> OlaMEMIDlet.display.getCurrent() instanceof Alert
                    && refusal.equals(((Alert) OlaMEMIDlet.display.getCurrent()).getString()));
            Messenger.button(Alert.DISMISS_COMMAND.getLabel());
            Emulator.waitFor(() -> OlaMEMIDlet.display.getCurrent() == form);
        }
        // Cancel leaves the form so later tests start from the list.
        Messenger.button(Strings.getInstance().labelCancel);
    }

    @Test
    public void acceptMakesBothBuddies() throws Exception {
        Peer bo = new Peer("bo3");
        Messenger.befriend(bo);
        // A type 43 request for the peer accepts it; the peer gets field 11 naming the account,
        // and its node is then a Player2.
        Messenger.got("recv ann type=43 1=" + bo.id);
        bo.await(70, "|11=ann|");
        assertTrue(Shell.instance.buddies.list.root.find(bo.id) instanceof Player2);
    }

    @Test
    public void removeTakesTheBuddyOutOfItsGroup() throws Exception {
        Peer bo = new Peer("bo4");
        Messenger.befriend(bo);
        TreeView list = Shell.instance.buddies.list;
        // The buddy is selected and fire opens its menu; the remove entry sends type 42, and the
        // wait also needs the progress indicator gone.
        Messenger.select(list, list.root.find(bo.id));
        Messenger.key(-5);
        Messenger.choose(Strings.getInstance().removeLabel);
        Messenger.got("recv ann type=42 1=" + bo.id);
        Emulator.waitFor(() -> list.root.find(bo.id) == null && Game.progress == null);
    }

    @Test
    public void setGroupAddsAFolder() throws Exception {
        Peer bo = new Peer("bo6");
        Messenger.befriend(bo);
        Messenger.chat(bo);
        // the chat's menu
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().titleSetGroup);
        Messenger.type("Lop");
        Messenger.button(Strings.getInstance().labelOk);
        // The typed name is sent as type 45, and a folder of that name then appears among the
        // root's children.
        Messenger.got("recv ann type=45 1=Lop");
        Emulator.waitFor(() -> folder("Lop") != null);
    }

    @Test
    public void withMoreThanAPageAFolderLoadsTheNextOne() throws Exception {
        // Six more buddies push the default group past one page, which holds five.
        for (int i = 0; i < 6; i++) {
            Messenger.befriend(new Peer("pg" + i));
        }
        TreeView list = Shell.instance.buddies.list;
        Node group = folder("Ban be");
        Messenger.select(list, group);
        // a folder's one entry, reload, asks for its first page
        Messenger.key(-5);
        // Page 0 is asked for by the folder's server id; five children come back with hasMore set.
        Messenger.got("recv ann type=40 1=" + group.getServerId() + " 2=0");
        Emulator.waitFor(() -> group.children != null && group.children.length == 5 && group.hasMore);
        Messenger.select(list, group.children[4]);
        // Key -2 on the fifth child asks for page 1, after which the folder holds more than five.
        Messenger.key(-2);
        Messenger.got("recv ann type=40 1=" + group.getServerId() + " 2=1");
        Emulator.waitFor(() -> group.children.length > 5);
    }

    @Test
    public void infoShowsTheBuddysStatus() throws Exception {
        Peer bo = new Peer("bo5");
        Messenger.befriend(bo);
        // Message 2 sets the peer's status; the wait makes sure the row shows it before the info
        // entry is chosen, and the shown text is checked whole.
        bo.send(2, "o nha", "1");
        TreeView list = Shell.instance.buddies.list;
        Emulator.waitFor(() -> "o nha".equals(((Item2) list.root.find(bo.id)).getDetails()));
        Messenger.select(list, list.root.find(bo.id));
        Messenger.key(-5);
        Messenger.choose(Strings.getInstance().infoLabel);
        Emulator.waitFor(() -> Messenger.shown().equals("null|o nha"));
    }

    /** The login's account row: fire on it logs the account out; its buddies see it offline and the tabs go. */
    @Test
    public void withTheAccountRowTheAccountLogsOut() throws Exception {
        Peer bo = new Peer("bo7");
        Messenger.befriend(bo);
        TreeView list = Shell.instance.buddies.list;
        // The account's own row is found by its id in the same tree as the buddies.
        Node account = list.root.find(Game.account.getId());
        assertEquals("ann", account.name);
        Messenger.tab('2');
        Messenger.select(list, account);
        Messenger.key(-5);
        // The buddy receives message 70 with the account's state fields; the shell and the user
        // name are then cleared, and the login screen shows the logged-out message.
        bo.await(70, "|11=ann|12=1|13=0|14=2|");
        Emulator.waitFor(() -> Shell.instance == null && Game.userName == null);
        assertEquals(Strings.getInstance().loggedOutText, Game.message);
        assertSame(Game.loginScreen, Game.currentScreen());
    }

    /**
     * Scans only the root's direct children; returns null when there are none or none match, and a
     * buddy row with the same name is skipped because it is not a folder.
     */
    private static Node folder(String name) {
        Node[] all = Shell.instance.buddies.list.root.children;
        for (int i = 0; all != null && i < all.length; i++) {
            if (all[i].folder && all[i].name.equals(name)) {
                return all[i];
            }
        }
        return null;
    }
}
