package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChatTest {

    @BeforeClass
    public static void start() throws Exception {
        // One login is shared by all tests, and their order is not fixed, so the helpers create
        // whatever buddies they need.
        Messenger.start("ann");
    }

    /** Opens the chat with a buddy from the buddy tab, befriending him first if need be. */
    private static MainScreen open(Peer peer) throws Exception {
        // Only unlisted peers are befriended, so the shared buddy is added once.
        if (!(Shell.instance.buddies.list.root.find(peer.id) instanceof Player2)) {
            Messenger.befriend(peer);
        }
        Messenger.chat(peer);
        // The opened chat must belong to the requested peer.
        assertEquals(peer.id, Game.contactScreen.player.getId());
        return Game.contactScreen;
    }

    private static Peer minh;

    /** One buddy for the chat's menu entries: the group's first page holds five buddies. */
    private static Peer minh() throws Exception {
        if (minh == null) {
            minh = new Peer("minh");
            // The status is sent before the befriending, so later tests can look for it.
            minh.send(2, "di choi", "1");
            Messenger.befriend(minh);
        }
        return minh;
    }

    /** Fire on the open chat opens its input; the text is typed and OK sends it. */
    private static void say(String text) throws Exception {
        Messenger.key(-5);
        Messenger.type(text);
        Messenger.button(Strings.getInstance().okLabel);
    }

    @Test
    public void buddiesChatBothWays() throws Exception {
        Peer cu = new Peer("cuc");
        MainScreen chat = open(cu);
        say("chao cuc");
        cu.await(71, "|2=ann|3=chao cuc|");
        cu.send(46, "ann", "chao ann", "1");
        Emulator.waitFor(() -> MainScreen.getSelectedItem(chat).lines.contains("cuc: chao ann"));
        // The exact history in order: my line tagged "me", the buddy's line tagged with his name.
        assertEquals("[me: chao cuc, cuc: chao ann]", MainScreen.getSelectedItem(chat).lines.toString());
    }

    /** A stranger's message lists his chat; fire on it in the chats tab opens it and the answer reaches him. */
    @Test
    public void aStrangerIsAnsweredByNumber() throws Exception {
        Peer du = new Peer("dung");
        // The message comes from someone who is not a buddy.
        du.send(46, "ann", "ai do?", "1");
        Emulator.waitFor(() -> Notice.getInstance().getChats().length > 0
                && Notice.getInstance().getChats()[0].player.getId().equals(du.id));
        Player2 stranger = Notice.getInstance().getChats()[0].player;
        // A stranger's entry has kind 11.
        assertEquals(11, stranger.getKind());
        ItemList chats = ChatListPanel.getItems(Shell.instance.chats);
        Messenger.tab('3');
        // Down is pressed at most 20 times, so a missing entry ends the loop instead of hanging.
        for (int i = 0; i < 20 && chats.getSelectedNode() != stranger; i++) {
            Messenger.key(-2);
        }
        Messenger.key(-5);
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
        // Edit needs the id of the last sent message, so the test waits until it is set.
        Emulator.waitFor(() -> item.lastSentId != 0);
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().editLabel);
        assertEquals("hen 5h", Game.textBox.getText());
        Messenger.type("hen 6h");
        Messenger.button(Strings.getInstance().okLabel);
        em.await(71, "|3=hen 6h|");
    }

    @Test
    public void inviteSendsTheNamedBuddyANotice() throws Exception {
        Peer gi = new Peer("giang");
        Peer ha = new Peer("hai");
        open(gi);
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().titleInvite);
        // The invite box starts with "#".
        assertEquals("#", Game.textBox.getText());
        Messenger.type("#hai");
        Messenger.button(Strings.getInstance().okLabel);
        // The invited peer receives field 4 with value 9.
        ha.await(71, "|4=9|");
    }

    @Test
    public void buzzShowsTheBuddysStatus() throws Exception {
        Peer ki = new Peer("kien");
        ki.send(2, "dang hoc", "1");
        MainScreen chat = open(ki);
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().buzzLabel);
        Emulator.waitFor(() -> MainScreen.getSelectedItem(chat).lines.contains("dang hoc"));
    }

    /** A link kept in the feed reader lands in the chat's input on the chat's refresh, and fire and OK send it. */
    @Test
    public void aKeptLinkLandsInTheChatInput() throws Exception {
        Peer mi = minh();
        Messenger.tab('4');
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().linkDialogTitle);
        Messenger.type("tin");
        Messenger.button(Strings.getInstance().goLabel);
        // The feed name is set once the feed has opened.
        Emulator.waitFor(() -> "tin".equals(Stats.feedName));
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().keepLinkLabel);
        MainScreen chat = open(mi);
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().refreshLabel);
        assertEquals("rss://tin", chat.input.getText());
        Messenger.key(-5);
        Messenger.button(Strings.getInstance().okLabel);
        mi.await(71, "|3=rss://tin|");
    }

    /** The checked buddy picked in the dialog opens; the server's answer about him ends the wait. */
    @Test
    public void theCheckedBuddiesOpen() throws Exception {
        Peer ng = minh();
        TreeView list = Shell.instance.buddies.list;
        Messenger.tab('2');
        Messenger.select(list, list.root.find(ng.id));
        // '*' checks the selected entry.
        Messenger.key('*');
        Messenger.key(-5);
        Messenger.choose(Strings.getInstance().openSelectedLabel);
        Messenger.button(Strings.getInstance().okLabel);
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
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().closeLabel);
        // the answer drops the chat, then the room's refresh reloads the list and closes the chat last
        Emulator.waitFor(() -> Notice.getInstance().getChat(new Player2(ph.id, "", 1, 0, 0), false) == null
                && Game.chatScreen == null);
        Node[] shown = Shell.instance.chats.listItems();
        // listItems may return null when the list is empty.
        for (int i = 0; shown != null && i < shown.length; i++) {
            assertFalse(ph.id.equals(shown[i].getServerId()));
        }
        assertNull(Game.chatScreen);
    }
}
