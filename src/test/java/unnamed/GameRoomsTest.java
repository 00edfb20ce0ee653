package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.DataInputStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Areas, rooms and the room's menus, with a second player in the room. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameRoomsTest {

    private static RawPlayer guest;

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        GameDriver.newPlayer("host", "pw");
        guest = new RawPlayer("guest", "pw");
    }

    /** Opens the room menu and picks entry index of it. */
    private static void roomMenu(int index) throws Exception {
        // SOFT_LEFT opens the menu on its first entry and index DOWNs reach the wanted one, so
        // roomMenu(0) presses no DOWN.
        GameDriver.key(GameDriver.SOFT_LEFT);
        for (int i = 0; i < index; i++) {
            GameDriver.key(GameDriver.DOWN);
        }
        GameDriver.key(GameDriver.FIRE);
    }

    /** Even seats are one side, odd seats the other. */
    private static boolean sameSide() {
        java.util.Vector slots = GameCanvas.lobby.slots;
        // Compares the parity of the two seat indices in slots: seats 0 and 2 give the same side,
        // seats 1 and 2 do not.
        return slots.indexOf(GameCanvas.lobby.getSlot(guest.id)) % 2
                == slots.indexOf(GameCanvas.lobby.getSlot(TerrainMidlet.myPlayer.id)) % 2;
    }

    private static void switchSide() throws Exception {
        roomMenu(0);
        // The guest gets type 71 for a side change; c reads the id of the player who moved from
        // it.
        guest.waitFor(71);
    }

    @Test
    public void a_areasThenRooms() throws Exception {
        GameDriver.menu(1);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.areaList);
        GameDriver.key(GameDriver.SOFT_LEFT);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.roomList);
        assertEquals(1, GameCanvas.roomList.regionId);
    }

    /** The server's answer with no rows, as the connection hands it on. */
    private static void emptyList(int type, byte... head) {
        // Hands the packet straight to the connection's handler, as if it came off the socket:
        // type 7 with head byte 1 is an empty room list, and type 6 with no bytes an empty area
        // list.
        NetworkSender.getInstance().connection.handler.dispatch(new DataPacket(type, head));
    }

    @Test
    public void a_emptyListsTakeTheKeys() throws Exception {
        emptyList(7, (byte) 1);
        Emulator.waitFor(() -> GameCanvas.roomList.battles.size() == 0);
        GameDriver.key(GameDriver.SOFT_LEFT);
        assertSame(GameCanvas.roomList, GameCanvas.world);
        emptyList(6);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.areaList);
        GameDriver.key(GameDriver.DOWN);
        GameDriver.key(GameDriver.SOFT_LEFT);
        assertSame(GameCanvas.areaList, GameCanvas.world);
        // the refreshed areas lead to the rooms again
        GameDriver.key(GameDriver.FIRE);
        Emulator.waitFor(() -> GameCanvas.currentDialog == null);
        GameDriver.key(GameDriver.SOFT_LEFT);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.roomList && GameCanvas.roomList.battles.size() > 0);
    }

    @Test
    public void b_lockedRoomWantsItsPassword() throws Exception {
        guest.send(8, (byte) 1, (byte) 2, "");
        guest.waitFor(8);
        // The host later enters only with pw9, after a wrong password is refused.
        guest.send(18, "pw9");
        GameDriver.key(GameDriver.FIRE);
        Emulator.waitFor(() -> ((ItemData) GameCanvas.roomList.battles.elementAt(1)).active);
        GameDriver.key(GameDriver.DOWN);
        GameDriver.key(GameDriver.SOFT_LEFT);
        GameDriver.type("bad");
        GameDriver.key(GameDriver.FIRE);
        GameDriver.message();
        assertSame(GameCanvas.roomList, GameCanvas.world);
        GameDriver.key(GameDriver.SOFT_LEFT);
        GameDriver.type("pw9");
        GameDriver.key(GameDriver.FIRE);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.lobby);
        guest.waitFor(12);
    }

    @Test
    public void c_ownerSettings() throws Exception {
        // The guest leaves and comes back, so the host owns the room.
        guest.send(15);
        Emulator.waitFor(() -> GameCanvas.lobby.localPlayerId == TerrainMidlet.myPlayer.id);
        guest.send(8, (byte) 1, (byte) 2, "pw9");
        Emulator.waitFor(() -> GameCanvas.lobby.getSlot(guest.id) != null);
        // Entry 1, then its second item, asks for a number: 5000 gets a message box, and 300
        // reaches the guest as type 19, a short followed by the int.
        roomMenu(1);
        GameDriver.key(GameDriver.DOWN);
        GameDriver.key(GameDriver.FIRE);
        GameDriver.type("5000");
        GameDriver.key(GameDriver.FIRE);
        GameDriver.message();
        roomMenu(1);
        GameDriver.key(GameDriver.DOWN);
        GameDriver.key(GameDriver.FIRE);
        GameDriver.type("300");
        GameDriver.key(GameDriver.FIRE);
        DataInputStream bet = guest.waitFor(19);
        bet.readShort();
        assertEquals(300, bet.readInt());
        roomMenu(1);
        // Entry 1's first item with one RIGHT sends the guest a type 70 whose byte is 1.
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.RIGHT);
        GameDriver.key(GameDriver.FIRE);
        assertEquals(1, guest.waitFor(70).readByte());
        roomMenu(0);
        assertEquals(TerrainMidlet.myPlayer.id, guest.waitFor(71).readInt());
    }

    @Test
    public void d_chatAndKick() throws Exception {
        // Text typed on the lobby goes out as type 9 with the sender's id and the text.
        GameDriver.type("hi");
        GameDriver.key(GameDriver.FIRE);
        DataInputStream chat = guest.waitFor(9);
        assertEquals(TerrainMidlet.myPlayer.id, chat.readInt());
        assertEquals("hi", chat.readUTF());
        // Entry 3 and FIRE remove the guest: he gets type 11 and his slot leaves the lobby.
        roomMenu(3);
        GameDriver.key(GameDriver.FIRE);
        guest.waitFor(11);
        Emulator.waitFor(() -> GameCanvas.lobby.getSlot(guest.id) == null);
    }

    @Test
    public void e_startWantsEqualSidesAllReady() throws Exception {
        guest.send(8, (byte) 1, (byte) 2, "pw9");
        Emulator.waitFor(() -> GameCanvas.lobby.getSlot(guest.id) != null);
        // Puts the players on opposite sides before the first try at starting.
        if (sameSide()) {
            switchSide();
        }
        // SOFT_RIGHT asks to start; with the guest not ready, the answer is a message box.
        GameDriver.key(GameDriver.SOFT_RIGHT);
        GameDriver.message();
        // Type 16 with true marks the guest ready; the switch after it puts both on one side, and
        // start is refused again.
        guest.send(16, Boolean.TRUE);
        Emulator.waitFor(() -> GameCanvas.lobby.getSlot(guest.id).ready);
        switchSide();
        GameDriver.key(GameDriver.SOFT_RIGHT);
        GameDriver.message();
        // Back on opposite sides with all ready, start goes through: the guest gets type 20 and
        // the host enters the battle.
        switchSide();
        GameDriver.key(GameDriver.SOFT_RIGHT);
        guest.waitFor(20);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.battle);
    }
}
