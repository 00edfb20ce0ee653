package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.DataInputStream;
import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Rankings, friends, private messages, the inbox, a player's stats and quick play. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameFriendsTest {

    private static RawPlayer fan;

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        GameDriver.newPlayer("me", "pw");
        // Created after me has logged in, so the ranking's first list counts both players.
        fan = new RawPlayer("fan", "pw");
    }

    @Test
    public void a_rankingListsThePlayers() throws Exception {
        GameDriver.menu(4);
        // Entry 4 opens the friend list in mode 1, the ranking; RIGHT switches it to mode 0, the
        // gold ranking, and entry 5 opens mode 2, the friends.
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.friendList && GameCanvas.friendList.mode == 1);
        assertEquals(2, GameCanvas.friendList.friends.size());
        // The other ranking, by gold, puts the richer player first.
        GameDriver.server.pay("fan", 1);
        GameDriver.key(GameDriver.RIGHT);
        Emulator.waitFor(() -> GameCanvas.friendList.mode == 0 && GameCanvas.currentDialog == null
                && "fan".equals(((PlayerInfo) GameCanvas.friendList.friends.elementAt(0)).name));
        GameDriver.key(GameDriver.SOFT_RIGHT);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.mainMenu);
    }

    @Test
    public void b_addAFriendByName() throws Exception {
        GameDriver.menu(5);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.friendList && GameCanvas.friendList.mode == 2);
        // Opens the left soft menu; the two FIREs must end on the input dialog, where the friend's
        // name is typed.
        GameDriver.key(GameDriver.SOFT_LEFT);
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.FIRE);
        assertSame(GameCanvas.inputDialog, GameCanvas.currentDialog);
        GameDriver.type("fan");
        GameDriver.key(GameDriver.FIRE);
        Emulator.waitFor(() -> GameCanvas.friendList.friends.size() == 1);
    }

    @Test
    public void c_messageAFriendOnceAWhile() throws Exception {
        // Continues on the list that b left open, whose one friend is fan; the two FIREs must end
        // on the input dialog for the message text.
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.FIRE);
        assertSame(GameCanvas.inputDialog, GameCanvas.currentDialog);
        GameDriver.type("yo");
        GameDriver.key(GameDriver.FIRE);
        GameDriver.message();
        // Type 5 reaches fan with the sender's id, the sender's name and the text, read here in
        // that order.
        DataInputStream mail = fan.waitFor(5);
        assertEquals(TerrainMidlet.myPlayer.id, mail.readInt());
        assertEquals("me", mail.readUTF());
        assertEquals("yo", mail.readUTF());
        // A second message right away is refused.
        GameDriver.key(GameDriver.FIRE);
        GameDriver.message();
    }

    @Test
    public void d_deleteAFriend() throws Exception {
        // The left soft menu's second entry, one DOWN away, removes the selected friend.
        GameDriver.key(GameDriver.SOFT_LEFT);
        GameDriver.key(GameDriver.DOWN);
        GameDriver.key(GameDriver.FIRE);
        Emulator.waitFor(() -> GameCanvas.friendList.friends.size() == 0);
        GameDriver.key(GameDriver.SOFT_RIGHT);
    }

    @Test
    public void e_inboxReply() throws Exception {
        // fan sends a type 5 to my id, so the inbox gets the one message waited for below.
        fan.send(5, TerrainMidlet.myPlayer.id, "hey");
        Emulator.waitFor(() -> GameCanvas.skillController.messages.size() == 1);
        GameDriver.menu(7);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.skillController);
        // The send cooldown of the message before runs out.
        Emulator.waitFor(() -> GameCanvas.actionTimer == 0);
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.SOFT_LEFT);
        GameDriver.type("ok");
        GameDriver.key(GameDriver.FIRE);
        GameDriver.message();
        DataInputStream mail = fan.waitFor(5);
        mail.readInt();
        mail.readUTF();
        assertEquals("ok", mail.readUTF());
        GameDriver.key(GameDriver.SOFT_RIGHT);
    }

    @Test
    public void f_statsOfAPlayer() throws Exception {
        // Entry 6 shows the player's stats in a message box; message() waits for it and closes it,
        // and the lines are read from the dialog afterwards.
        GameDriver.menu(6);
        GameDriver.message();
        // the text shown, as the message box wrapped it
        Field lines = MessageDialog2.class.getDeclaredField("lines");
        // The field is private, so setAccessible opens it; its lines are joined with single spaces
        // and compared with one string.
        lines.setAccessible(true);
        assertEquals("T\u00EAn: me. Ti\u1EC1n: 3000~. Level: 1+0%. Th\u1EAFng: 0. Thua: 0. H\u00F2a: 0",
                String.join(" ", (String[]) lines.get(GameCanvas.dialog)));
    }

    @Test
    public void g_quickPlayThenLeave() throws Exception {
        GameDriver.menu(0);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.lobby);
        // The last entry of the room menu leaves the room.
        GameDriver.key(GameDriver.SOFT_LEFT);
        // UP from the room menu's first entry must reach its last one for the leave to happen.
        GameDriver.key(GameDriver.UP);
        GameDriver.key(GameDriver.FIRE);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.mainMenu);
    }
}
