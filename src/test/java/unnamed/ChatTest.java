package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;

import com.mg.ola.me.main.OlaMEMIDlet;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChatTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
    }

    /** Opens the chat with a buddy: fire on him in the buddies tab, its chat entry, yes. */
    private static MainScreen open(Peer peer) throws Exception {
        if (!(Shell.instance.buddies.list.root.find(peer.id) instanceof Player2)) {
            Messenger.befriend(peer);
        }
        TreeView list = Shell.instance.buddies.list;
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.showScreen(Shell.instance.buddies.screen, true));
        Messenger.select(list, list.root.find(peer.id));
        key(-5);
        choose(Strings.getInstance().chatLabel);
        press(0);
        assertEquals(peer.id, Game.contactScreen.player.getId());
        return Game.contactScreen;
    }

    private static Peer minh;

    /** One buddy for the chat's menu entries: the group's first page holds five buddies. */
    private static Peer minh() throws Exception {
        if (minh == null) {
            minh = new Peer("minh");
            minh.send(2, "di choi", "1");
            Messenger.befriend(minh);
        }
        return minh;
    }

    /** Fire on the open chat opens its input; the text is typed and OK sends it. */
    private static void say(String text) throws Exception {
        key(-5);
        Game.textBox.setText(text);
        press(0);
    }

    @Test
    public void buddiesChatBothWays() throws Exception {
        Peer cu = new Peer("cuc");
        MainScreen chat = open(cu);
        say("chao cuc");
        cu.await(71, "|2=ann|3=chao cuc|");
        cu.send(46, "ann", "chao ann", "1");
        Emulator.waitFor(() -> MainScreen.getSelectedItem(chat).lines.contains("cuc: chao ann"));
        assertEquals("[me: chao cuc, cuc: chao ann]", MainScreen.getSelectedItem(chat).lines.toString());
    }

    /** A stranger's message lists his chat; fire on it in the chats tab opens it and the answer reaches him. */
    @Test
    public void aStrangerIsAnsweredByNumber() throws Exception {
        Peer du = new Peer("dung");
        du.send(46, "ann", "ai do?", "1");
        Emulator.waitFor(() -> Notice.getInstance().getChats().length > 0
                && Notice.getInstance().getChats()[0].player.getId().equals(du.id));
        Player2 stranger = Notice.getInstance().getChats()[0].player;
        assertEquals(11, stranger.getKind());
        ItemList chats = sr.getItems(Shell.instance.chats);
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.showScreen(Shell.instance.chats, true));
        for (int i = 0; i < 20 && chats.getSelectedNode() != stranger; i++) {
            key(-2);
        }
        key(-5);
        say("toi la ann");
        du.await(71, "|3=toi la ann|");
    }

    @Test
    public void editSendsTheNewTextOfTheLastMessage() throws Exception {
        Peer em = new Peer("emma");
        MainScreen chat = open(em);
        say("hen 5h");
        em.await(71, "hen 5h");
        ChatItem item = MainScreen.getSelectedItem(chat);
        Emulator.waitFor(() -> item.lastSentId != 0);
        key(-6);
        choose(Strings.getInstance().editLabel);
        assertEquals("hen 5h", Game.textBox.getText());
        Game.textBox.setText("hen 6h");
        press(0);
        em.await(71, "|3=hen 6h|");
    }

    @Test
    public void inviteSendsTheNamedBuddyANotice() throws Exception {
        Peer gi = new Peer("giang");
        Peer ha = new Peer("hai");
        open(gi);
        key(-6);
        choose(Strings.getInstance().titleInvite);
        assertEquals("#", Game.textBox.getText());
        Game.textBox.setText("#hai");
        press(0);
        ha.await(71, "|4=9|");
    }

    @Test
    public void buzzShowsTheBuddysStatus() throws Exception {
        Peer ki = new Peer("kien");
        ki.send(2, "dang hoc", "1");
        MainScreen chat = open(ki);
        key(-6);
        choose(Strings.getInstance().buzzLabel);
        Emulator.waitFor(() -> MainScreen.getSelectedItem(chat).lines.contains("dang hoc"));
    }

    /** A link kept in the feed reader lands in the chat's input on the chat's refresh, and fire and OK send it. */
    @Test
    public void aKeptLinkLandsInTheChatInput() throws Exception {
        Peer mi = minh();
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.showScreen(Shell.instance.browser, true));
        key(-6);
        choose(Strings.getInstance().linkDialogTitle);
        Game.textBox.setText("tin");
        press(0);
        Emulator.waitFor(() -> "tin".equals(Stats.feedName));
        key(-6);
        choose(Strings.getInstance().keepLinkLabel);
        MainScreen chat = open(mi);
        key(-6);
        choose(Strings.getInstance().refreshLabel);
        assertEquals("rss://tin", chat.input.getText());
        key(-5);
        press(0);
        mi.await(71, "|3=rss://tin|");
    }

    /** The checked buddy picked in the dialog opens; the server's answer about him ends the wait. */
    @Test
    public void theCheckedBuddiesOpen() throws Exception {
        Peer ng = minh();
        TreeView list = Shell.instance.buddies.list;
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.showScreen(Shell.instance.buddies.screen, true));
        Messenger.select(list, list.root.find(ng.id));
        key('*');
        key(-5);
        choose(Strings.getInstance().openSelectedLabel);
        press(0);
        Emulator.waitFor(() -> Game.progress == null && Game.currentScreen() == Game.contactScreen);
        assertEquals(ng.id, Game.contactScreen.player.getId());
        Emulator.waitFor(() -> MainScreen.getSelectedItem(Game.contactScreen).lines.contains("di choi"));
    }

    /** Closing the chat's room: the server names the room back and the chat leaves the list. */
    @Test
    public void aClosedRoomLeavesTheChatList() throws Exception {
        Peer ph = minh();
        open(ph);
        say("bye");
        ph.await(71, "|3=bye|");
        key(-6);
        choose(Strings.getInstance().closeLabel);
        // the answer drops the chat, then the room's refresh reloads the list and closes the chat last
        Emulator.waitFor(() -> Notice.getInstance().getChat(new Player2(ph.id, "", 1, 0, 0), false) == null
                && Game.chatScreen == null);
        Node[] shown = Shell.instance.chats.listItems();
        for (int i = 0; shown != null && i < shown.length; i++) {
            assertFalse(ph.id.equals(shown[i].getServerId()));
        }
        assertNull(Game.chatScreen);
    }

    /** A key of the phone's keypad, on the emulator's event thread. */
    static void key(int key) throws Exception {
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.handleKey(key));
    }

    /** Moves the open menu's focus down to the entry with the label and fires it. */
    static void choose(String label) throws Exception {
        Object[] rows = Game.menu.entries;
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] instanceof MenuEntry && ((MenuEntry) rows[i]).label.equals(label)) {
                for (int j = 0; j < i; j++) {
                    key(-2);
                }
                key(-5);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Presses a button of the open dialog, as its soft key does. */
    static void press(int button) throws Exception {
        DialogForm dialog = Game.dialog;
        Field commands = DialogForm.class.getDeclaredField("commands");
        commands.setAccessible(true);
        Command c = ((Command[]) commands.get(dialog))[button];
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> dialog.commandAction(c, dialog.form));
    }
}
