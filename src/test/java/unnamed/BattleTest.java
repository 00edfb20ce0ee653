/*
 * Drives one battle against a second player connected as RawPlayer, with tests run in name order
 * so each starts from the state the previous one left. The class setup registers a player, walks
 * from the menu through the area and room lists into the lobby, and has the foe join and get
 * ready. The tests then start the battle, fire, replay the foe's walk, use an item and skip, end
 * the battle, and finally leave a bet battle midway. Each step sends keys to the game, then waits
 * on a message the foe receives or on the game's statics.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** A battle against a second player on the stand-in: start, fire, turns, moves, items, the end. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleTest {

    /**
     * Shared by all tests: sends from it drive the other side, and its waitFor(type) returns the
     * body of a received message as a DataInputStream.
     */
    private static RawPlayer foe;

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        GameDriver.newPlayer("hero", "pw");
        foe = new RawPlayer("foe", "pw");
        GameDriver.menu(1);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.areaList);
        GameDriver.key(GameDriver.SOFT_LEFT);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.roomList);
        GameDriver.key(GameDriver.SOFT_LEFT);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.lobby);
        // Message 8 from the foe brings it into this room, shown by its slot appearing in the
        // lobby; message 16 with true then marks that slot ready.
        foe.send(8, (byte) 1, (byte) 1, "");
        Emulator.waitFor(() -> GameCanvas.lobby.getSlot(foe.id) != null);
        foe.send(16, Boolean.TRUE);
        Emulator.waitFor(() -> GameCanvas.lobby.getSlot(foe.id).ready);
    }

    /** A short as the two bytes RawPlayer can send. */
    private static Object[] s(int value) {
        // High byte first, then low: 300 becomes the bytes 1 and 44.
        return new Object[] { (byte) (value >> 8), (byte) value };
    }

    /**
     * Flattens the parts in order into one argument array, so a message can mix single bytes with
     * s(...) pairs; the first pass sums the length, the second copies.
     */
    private static Object[] join(Object[]... parts) {
        int n = 0;
        for (Object[] part : parts) {
            n += part.length;
        }
        Object[] all = new Object[n];
        n = 0;
        for (Object[] part : parts) {
            System.arraycopy(part, 0, all, n, part.length);
            n += part.length;
        }
        return all;
    }

    @Test
    public void a_theOwnerStartsAndTheUnitsLand() throws Exception {
        // The right soft key starts the battle; the foe sees message 20, and the game switches to
        // the battle world on my turn.
        GameDriver.key(GameDriver.SOFT_RIGHT);
        foe.waitFor(20);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.battle && TeamSlots.isMyTurn());
        BattleUnit[] units = BattleState.teamSlots.players;
        // Positions are read only after both units have stopped falling.
        Emulator.waitFor(() -> !units[0].falling && !units[1].falling);
        // the map's ground starts at y 300
        assertEquals(300, units[0].posY);
        assertEquals(300, units[1].posY);
        // My unit is slot 0, so the foe's unit is index 1 of players in the tests that follow.
        assertEquals(0, BattleState.mySlot);
    }

    @Test
    public void b_myShotIsReportedAndTheTurnPasses() throws Exception {
        GameCanvas canvas = (GameCanvas) Display.getDisplay(TerrainMidlet.instance).getCurrent();
        // Fire is held 800 ms and then released; the foe's message 22 starts with my slot, 0.
        canvas.__keyPressed(GameDriver.FIRE);
        Thread.sleep(800);
        canvas.__keyReleased(GameDriver.FIRE);
        assertEquals(0, foe.waitFor(22).readByte());
        Emulator.waitFor(() -> TeamSlots.current == 1);
        assertFalse(TeamSlots.isMyTurn());
        // Once the turn has passed to slot 1, the shot lock must be released as well.
        assertFalse(ShotManager.locked);
    }

    @Test
    public void c_theFoesWalkIsReplayed() throws Exception {
        // The foe walks 10 pixels left at ground height 300; the wait ends when the game has moved
        // its unit to exactly that x.
        int x = BattleState.teamSlots.players[1].posX - 10;
        foe.send(21, join(s(x), s(300)));
        Emulator.waitFor(() -> BattleState.teamSlots.players[1].posX == x);
    }

    @Test
    public void d_itemAndSkipOnMyTurn() throws Exception {
        // Message 49 from the foe hands the turn back to me.
        foe.send(49);
        Emulator.waitFor(() -> TeamSlots.isMyTurn());
        // after its shot my unit walks and aims again
        BattleUnit me = BattleState.teamSlots.players[0];
        int x = me.posX;
        // One LEFT press moves my unit and reports it in message 21: slot 0, then an x below the
        // one it stood at.
        GameDriver.key(GameDriver.LEFT);
        DataInputStream walk = foe.waitFor(21);
        assertEquals(0, walk.readByte());
        assertTrue(walk.readShort() < x);
        GameDriver.key(GameDriver.UP);
        assertTrue(me.angle < 180);
        // battle menu: DÙNG ITEM, then the first item (0, health)
        GameDriver.key(GameDriver.SOFT_LEFT);
        GameDriver.key(GameDriver.DOWN);
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.FIRE);
        foe.waitFor(26);
        Emulator.waitFor(() -> BattleState.teamSlots.players[0].pendingWeapon == 0);
        assertEquals(-1, BattleState.teamSlots.players[0].slotStates[0]);
        // battle menu: BỎ LƯỢT
        GameDriver.key(GameDriver.SOFT_LEFT);
        // Three presses of down reach the fourth entry; firing it hands the turn to slot 1.
        for (int i = 0; i < 3; i++) {
            GameDriver.key(GameDriver.DOWN);
        }
        GameDriver.key(GameDriver.FIRE);
        Emulator.waitFor(() -> TeamSlots.current == 1);
    }

    @Test
    public void e_theLastUnitDownEndsTheBattle() throws Exception {
        // The foe fires to the left at 30 a tick, 3 pixels above my unit's feet: the shot's second
        // tick crosses my unit's box, and the hit stuns it. Then the foe reports its own unit below
        // the map.
        BattleUnit me = BattleState.teamSlots.players[0];
        int x = me.posX + 60;
        // Shot fields in order: slot byte 0, x = my x + 60, y = my posY + 9, angle 180, then the
        // bytes 30 and 1.
        foe.send(22, join(new Object[] { (byte) 0 }, s(x), s(me.posY + 9), s(180), new Object[] { (byte) 30, (byte) 1 }));
        foe.waitFor(22);
        // State 8 is entered on the hit and left again before the foe's unit is reported.
        Emulator.waitFor(() -> me.state == 8);
        Emulator.waitFor(() -> me.state != 8);
        // Message 23 for slot 1 puts its unit at x and y 2000; the status text then holds the
        // result string asserted below, and my unit is in state 7.
        foe.send(23, join(new Object[] { (byte) 1 }, s(-1), s(-1), new Object[] { (byte) 1, (byte) 1 }, s(x), s(2000)));
        Emulator.waitFor(() -> !BattleState.statusText.equals(""));
        assertEquals("B\u1EA0N \u0110\u00C3 TH\u1EAeNG !", BattleState.statusText);
        assertTrue(BattleState.teamSlots.players[0].state == 7);
        // Fire on the result returns the game to the lobby, where the next test starts.
        GameDriver.key(GameDriver.FIRE);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.lobby);
    }

    @Test
    public void f_leavingMidBattleLosesAndOpensTheAreas() throws Exception {
        // room menu: the second entry, its second row, the bet
        GameDriver.key(GameDriver.SOFT_LEFT);
        GameDriver.key(GameDriver.DOWN);
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.DOWN);
        GameDriver.key(GameDriver.FIRE);
        // A bet of 100 is typed and confirmed, after which the foe receives message 19.
        GameDriver.type("100");
        GameDriver.key(GameDriver.FIRE);
        foe.waitFor(19);
        // The score before the battle; the final wait requires exactly the 100 bet to be gone from
        // it.
        int gold = TerrainMidlet.myPlayer.score;
        foe.send(16, Boolean.TRUE);
        Emulator.waitFor(() -> GameCanvas.lobby.getSlot(foe.id).ready);
        GameDriver.key(GameDriver.SOFT_RIGHT);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.battle && TeamSlots.isMyTurn());
        // battle menu: the last entry, RỜI TRẬN CHIẾN, then "Có"
        GameDriver.key(GameDriver.SOFT_LEFT);
        // From the first entry, UP reaches the last; the second left soft key answers the confirm
        // prompt.
        GameDriver.key(GameDriver.UP);
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.SOFT_LEFT);
        // The foe's message 14 carries my player id as an int; the game then goes back to the area
        // list rather than the lobby.
        assertEquals(TerrainMidlet.myPlayer.id, foe.waitFor(14).readInt());
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.areaList);
        Emulator.waitFor(() -> TerrainMidlet.myPlayer.score == gold - 100);
    }
}
