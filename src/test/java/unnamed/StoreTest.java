package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.MessengerServer;

/** In name order: the new account's balance is 0 until the test pays. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoreTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
        // Rows can only be selected once the catalog has arrived.
        Emulator.waitFor(() -> GameState.catalog.length > 0);
    }

    /** The store tab (hotkey 5), the catalog row with this id, then the keys. */
    private static GameState keys(String id, int... keys) throws Exception {
        GameState store = Shell.instance.store;
        Messenger.tab('5');
        Messenger.select(store.list, store.list.root.find(id));
        Messenger.key(keys);
        return store;
    }

    @Test
    public void a_aNewAccountsBalanceOf0BuysNothing() throws Exception {
        assertEquals(Strings.getInstance().storeTitle + " (0$)", Shell.instance.store.screen.title);
        // Selects the row.
        keys("s1", -5);
        assertEquals(Strings.getInstance().notEnoughBalanceText, Game.message);
        assertNull(Game.dialog);
    }

    @Test
    public void b_aPaidBalanceBuysTheVipItemWhoseIconIsKeptForTheNextLogin() throws Exception {
        // The balance starts at 0, so this payment is what the purchase spends.
        MessengerServer.pay("ann", 100);
        Emulator.waitFor(() -> Game.balance == 100);
        GameState store = keys("v1", -5);
        Messenger.button(Strings.getInstance().buyLabel);
        Emulator.waitFor(() -> Globals.vipIconId == 1 && store.preview != null);
        Messenger.got("recv ann type=57 1=v1");
        // 100 paid minus the item's cost leaves 40.
        assertEquals(40, Game.balance);
        assertEquals(Strings.getInstance().storeTitle + " (40$)", store.screen.title);
        // The next login starts with nothing in memory and reads the record store, as Shell does.
        VipIconStore.staticSuperCleaningRoutine();
        Storage.staticSuperCleaningRoutine();
        // Zeroed so the check below passes only if load() reads the icon back.
        Globals.vipIconId = 0;
        VipIconStore.load();
        assertEquals(1, Globals.vipIconId);
        assertNotNull(Storage.getInstance().vipIcon);
    }

    /** The menu's second entry selects the item, its third takes a text the server gets for it. */
    @Test
    public void c_theSelectedItemGetsTheEnteredText() throws Exception {
        // Opens the menu and takes its second entry.
        keys("s2", -6, -2, -5);
        // Waits for the request to finish before the menu is opened again.
        Emulator.waitFor(() -> Game.progress == null);
        Messenger.got("send ann type=76 1=56");
        keys("s2", -6, -2, -2, -5);
        Messenger.type("Chuc mung");
        Messenger.button(Strings.getInstance().okLabel);
        assertEquals(Strings.getInstance().sentText, Game.message);
        Messenger.got("recv ann type=59 1=Chuc mung 2=s2");
        Messenger.got("send ann type=76 1=59");
    }
}
