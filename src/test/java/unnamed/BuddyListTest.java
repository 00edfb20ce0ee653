package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

    private static Menu menu() {
        return Shell.instance.buddies.screen.menu;
    }

    @Test
    public void addSendsTheNamedUserARequest() throws Exception {
        Peer bo = new Peer("bo1");
        new AddBuddyMenu(menu()).run();
        Game.textBox.setText(" bo1 ");
        new AddBuddyAction(new AddBuddyMenu(menu())).run();
        bo.await(70, "|16=ann|");
    }

    @Test
    public void blankAndDuplicateNamesAreRefused() throws Exception {
        Messenger.befriend(new Peer("bo2"));
        Emulator.waitFor(() -> menu().buddies.contains("bo2"));
        com.mg.ola.me.main.OlaMEMIDlet midlet = com.mg.ola.me.main.OlaMEMIDlet.instance;
        javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(midlet);
        org.microemu.DisplayAccess access = org.microemu.MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // the buddy tab's digit, then its left soft key opens the add form
        Emulator.onEventThread(midlet, () -> {
            Game.game.__keyPressed('2');
            Game.game.__keyPressed(-6);
        });
        Emulator.waitFor(() -> Game.dialog != null && display.getCurrent() == Game.dialog.form);
        javax.microedition.lcdui.Form form = Game.dialog.form;
        javax.microedition.lcdui.Command add = null;
        for (Object c : access.getCurrentUI().getCommandsUI()) {
            if (((org.microemu.device.ui.CommandUI) c).getCommand().getLabel().equals(Strings.getInstance().labelAdd)) {
                add = ((org.microemu.device.ui.CommandUI) c).getCommand();
            }
        }
        final javax.microedition.lcdui.Command pick = add;
        String[] names = { "   ", "bo2" };
        String[] refusals = { Strings.getInstance().msgEmptyName, Strings.getInstance().msgDuplicate };
        for (int i = 0; i < names.length; i++) {
            Game.textBox.setText(names[i]);
            Emulator.onEventThread(midlet, () -> access.commandAction(pick, form));
            // the refusal is shown in front of the form; dismissed, the form is back
            String refusal = refusals[i];
            Emulator.waitFor(() -> display.getCurrent() instanceof javax.microedition.lcdui.Alert
                    && refusal.equals(((javax.microedition.lcdui.Alert) display.getCurrent()).getString()));
            javax.microedition.lcdui.Displayable alert = display.getCurrent();
            Emulator.onEventThread(midlet,
                    () -> access.commandAction(javax.microedition.lcdui.Alert.DISMISS_COMMAND, alert));
            Emulator.waitFor(() -> display.getCurrent() == form);
        }
        Game.closeDialog();
    }

    @Test
    public void acceptMakesBothBuddies() throws Exception {
        Peer bo = new Peer("bo3");
        bo.send(41, "ann", "0");
        TreeView list = Shell.instance.buddies.list;
        Emulator.waitFor(() -> list.root.find(bo.id) != null);
        Messenger.select(list, list.root.find(bo.id));
        ((BuddyListScreen) Shell.instance.buddies.screen).items[0].action.run();
        new sj(new ConfirmDialogAction(Shell.instance.buddies)).run();
        Emulator.waitFor(() -> list.root.find(bo.id) instanceof Player2);
        bo.await(70, "|11=ann|");
    }

    @Test
    public void removeTakesTheBuddyOutOfItsGroup() throws Exception {
        Peer peer = new Peer("bo4");
        Messenger.befriend(peer);
        TreeView list = Shell.instance.buddies.list;
        Item2 bo = (Item2) list.root.find(peer.id);
        Messenger.select(list, bo);
        new RemoveBuddyAction(Shell.instance.buddies).run();
        assertEquals(bo.getId(), Codes.selectedId);
        Emulator.waitFor(() -> list.root.find(bo.getId()) == null && !AppState.waitingResponse);
    }

    @Test
    public void setGroupAddsAFolder() throws Exception {
        Game.chatScreen = new ChatRoom(Shell.instance.chat);
        GroupMenu group = new GroupMenu(Game.chatScreen);
        group.run();
        Game.textBox.setText("Lop");
        new SetGroupAction(group).run();
        assertTrue(group.chat.pending);
        Emulator.waitFor(() -> folder("Lop") != null && !group.chat.pending);
    }

    @Test
    public void withMoreThanAPageAFolderLoadsTheNextOne() throws Exception {
        for (int i = 0; i < 6; i++) {
            Messenger.befriend(new Peer("pg" + i));
        }
        TreeView list = Shell.instance.buddies.list;
        Node group = folder("Ban be");
        Messenger.select(list, group);
        new ConnectAction(Shell.instance.buddies).run();
        Emulator.waitFor(() -> group.children != null && group.children.length == 5 && group.hasMore);
        Messenger.select(list, group.children[4]);
        list.handleKey(-2);
        Emulator.waitFor(() -> group.children.length > 5);
    }

    @Test
    public void infoShowsTheBuddysStatus() throws Exception {
        Peer bo = new Peer("bo5");
        Messenger.befriend(bo);
        bo.send(2, "o nha", "1");
        TreeView list = Shell.instance.buddies.list;
        Emulator.waitFor(() -> "o nha".equals(((Item2) list.root.find(bo.id)).getDetails()));
        Messenger.select(list, list.root.find(bo.id));
        new ShowInfoAction(Shell.instance.buddies).run();
        Emulator.waitFor(() -> com.mg.ola.me.main.OlaMEMIDlet.display.getCurrent() instanceof javax.microedition.lcdui.Alert);
    }

    /** The login's account row: fire on it logs the account out; its buddies see it offline and the tabs go. */
    @Test
    public void withTheAccountRowTheAccountLogsOut() throws Exception {
        Peer bo = new Peer("bo6");
        Messenger.befriend(bo);
        TreeView list = Shell.instance.buddies.list;
        Node account = list.root.find(Game.account.getId());
        assertEquals("ann", account.name);
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.handleKey('2'));
        Messenger.select(list, account);
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.handleKey(-5));
        bo.await(70, "|11=ann|12=1|13=0|14=2|");
        Emulator.waitFor(() -> Shell.instance == null && Game.userName == null);
        assertEquals(Strings.getInstance().loggedOutText, Game.message);
        assertSame(Game.loginScreen, Game.currentScreen());
    }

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
