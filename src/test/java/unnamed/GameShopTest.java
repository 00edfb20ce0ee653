package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The item shop: a pack costs its price per piece times the pack; a new player's gold buys the
 * cheaper packs, and the server charges the same.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameShopTest {

    /**
     * Read once, right after the new player is made; every score check in this class counts from
     * it.
     */
    private static int gold;

    @BeforeClass
    public static void start() throws Exception {
        GameDriver.start();
        GameDriver.newPlayer("buyer", "pw");
        gold = TerrainMidlet.myPlayer.score;
    }

    @Test
    public void a_aPackOverTheGoldIsRefused() throws Exception {
        GameDriver.menu(3);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.shop);
        GameDriver.key(GameDriver.RIGHT);
        GameDriver.key(GameDriver.RIGHT);
        Item3 item = ShopScreen.getSelectedItem();
        // Two steps right land on type 2, the pack the starting gold cannot pay for.
        assertEquals(2, item.type);
        GameDriver.key(GameDriver.FIRE);
        // The first FIRE opens the quantity picker and the second confirms it.
        GameDriver.key(GameDriver.FIRE);
        GameDriver.message();
        assertEquals(0, item.count);
        assertEquals(gold, TerrainMidlet.myPlayer.score);
    }

    @Test
    public void b_theStartingGoldBuysACheaperPack() throws Exception {
        // Leaves the quantity of the refused pack and takes the next item.
        GameDriver.key(GameDriver.SOFT_RIGHT);
        GameDriver.key(GameDriver.RIGHT);
        Item3 item = ShopScreen.getSelectedItem();
        // Price per piece times pieces per pack.
        int cost = item.maxCount * item.duration;
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.FIRE);
        assertEquals(item.maxCount, item.count);
        assertEquals(gold - cost, TerrainMidlet.myPlayer.score);
        GameDriver.key(GameDriver.SOFT_RIGHT);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.mainMenu);
        // The server's own count of the gold comes back with a payment of nothing.
        TerrainMidlet.myPlayer.score = -1;
        GameDriver.server.pay("buyer", 0);
        Emulator.waitFor(() -> TerrainMidlet.myPlayer.score == gold - cost);
    }

    @Test
    public void c_theQuantityStepsDownToTheRoomLeft() throws Exception {
        GameDriver.server.pay("buyer", 8000);
        // 2000 is taken as the cost of the pack bought in b, so this test relies on b running
        // first.
        Emulator.waitFor(() -> TerrainMidlet.myPlayer.score == gold - 2000 + 8000);
        GameDriver.menu(3);
        Emulator.waitFor(() -> GameCanvas.world == GameCanvas.shop);
        while (ShopScreen.getSelectedItem().type != 3) {
            GameDriver.key(GameDriver.RIGHT);
        }
        Item3 item = ShopScreen.getSelectedItem();
        // Three pack buys bring the count to 80, which leaves 19 of room under 99.
        for (int i = 0; i < 3; i++) {
            GameDriver.key(GameDriver.FIRE);
            GameDriver.key(GameDriver.FIRE);
        }
        assertEquals(80, item.count);
        // the picker opens at the 19 left to 99, and a step down stays there
        GameDriver.key(GameDriver.FIRE);
        GameDriver.key(GameDriver.LEFT);
        assertEquals(19, ShopScreen.quantity);
        GameDriver.key(GameDriver.FIRE);
        assertEquals(99, item.count);
    }
}
