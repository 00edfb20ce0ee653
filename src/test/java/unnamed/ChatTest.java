package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChatTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
    }

    /** Opens the chat with a buddy, as fire on him does. */
    private static MainScreen open(Peer peer) throws Exception {
        Messenger.befriend(peer);
        BuddyListScreen.showList(Shell.instance.buddies.list.root.find(peer.id), true);
        return Game.contactScreen;
    }

    /** Types a line in the chat's input and sends it. */
    private static void say(MainScreen chat, String text) {
        chat.input.run();
        Game.textBox.setText(text);
        chat.input.run();
    }

    @Test
    public void buddiesChatBothWays() throws Exception {
        Peer cu = new Peer("cuc");
        MainScreen chat = open(cu);
        say(chat, "chao cuc");
        cu.await(71, "|2=ann|3=chao cuc|");
        cu.send(46, "ann", "chao ann", "1");
        Emulator.waitFor(() -> MainScreen.getSelectedItem(chat).lines.contains("cuc: chao ann"));
        assertEquals("[me: chao cuc, cuc: chao ann]", MainScreen.getSelectedItem(chat).lines.toString());
    }

    @Test
    public void aStrangerIsAnsweredByNumber() throws Exception {
        Peer du = new Peer("dung");
        du.send(46, "ann", "ai do?", "1");
        Emulator.waitFor(() -> Notice.getInstance().getChats().length > 0
                && Notice.getInstance().getChats()[0].player.getId().equals(du.id));
        Player2 stranger = Notice.getInstance().getChats()[0].player;
        assertEquals(11, stranger.getKind());
        BuddyListScreen.showList(stranger, true);
        say(Game.contactScreen, "toi la ann");
        du.await(71, "|3=toi la ann|");
    }

    @Test
    public void editSendsTheNewTextOfTheLastMessage() throws Exception {
        Peer em = new Peer("emma");
        MainScreen chat = open(em);
        say(chat, "hen 5h");
        em.await(71, "hen 5h");
        ChatItem item = MainScreen.getSelectedItem(chat);
        Emulator.waitFor(() -> item.lastSentId != 0);
        item.run();
        assertEquals("hen 5h", Game.textBox.getText());
        Game.textBox.setText("hen 6h");
        chat.input.run();
        em.await(71, "|3=hen 6h|");
    }

    @Test
    public void inviteSendsTheNamedBuddyANotice() throws Exception {
        Peer gi = new Peer("giang");
        Peer ha = new Peer("hai");
        open(gi);
        InviteMenu invite = new InviteMenu(Game.chatScreen);
        invite.run();
        assertEquals("#", Game.textBox.getText());
        Game.textBox.setText("#hai");
        new ChatCommand(invite).run();
        ha.await(71, "|4=9|");
    }

    @Test
    public void buzzShowsTheBuddysStatus() throws Exception {
        Peer ki = new Peer("kien");
        ki.send(2, "dang hoc", "1");
        MainScreen chat = open(ki);
        new ShowMessageAction(chat).run();
        Emulator.waitFor(() -> MainScreen.getSelectedItem(chat).lines.contains("dang hoc"));
    }

    @Test
    public void deleteDropsTheChatAndRefreshShowsWhatIsLeft() throws Exception {
        Peer lo = new Peer("long");
        MainScreen chat = open(lo);
        say(chat, "tam biet");
        ChatRoom room = Game.chatScreen;
        new DeleteAction(room).run();
        assertNull(Notice.getInstance().getChat(new Player2(lo.id, "long", 1, 0, 0), false));
        new RefreshAction2(room).run();
        Node[] shown = Shell.instance.chats.listItems();
        assertEquals(Notice.getInstance().getChats().length, shown == null ? 0 : shown.length);
    }
}
