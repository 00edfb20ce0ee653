package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class StoreTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
        Emulator.waitFor(() -> GameState.catalog.length > 0);
    }

    /** Selects the store's item of the catalog row with this id. */
    private static GameState select(String id) throws Exception {
        GameState store = Shell.instance.store;
        Messenger.select(store.list, store.list.root.find(id));
        return store;
    }

    @Test
    public void anItemIsBoughtFromTheBalance() throws Exception {
        int before = Game.balance;
        GameState store = select("s1");
        new PurchaseAction(store).run();
        new BuyCommand(new PurchaseAction(store), 0).run();
        Emulator.waitFor(() -> Game.balance == before - 10);
    }

    @Test
    public void aBoughtVipIconIsKeptForTheNextLogin() throws Exception {
        GameState store = select("v1");
        new PurchaseAction(store).run();
        new BuyCommand(new PurchaseAction(store), 4).run();
        Emulator.waitFor(() -> Globals.vipIconId == 1 && store.preview != null);
        // The next login starts with nothing in memory and reads the record store, as Shell does.
        sl.staticSuperCleaningRoutine();
        Storage.staticSuperCleaningRoutine();
        Globals.vipIconId = 0;
        sl.load();
        assertEquals(1, Globals.vipIconId);
        assertNotNull(Storage.getInstance().vipIcon);
    }

    @Test
    public void aPriceOverTheBalanceIsRefused() throws Exception {
        new PurchaseAction(select("s3")).run();
        assertEquals(Strings.getInstance().notEnoughBalanceText, Game.message);
        assertNull(Game.dialog);
    }

    @Test
    public void textForTheSelectedItemIsSent() throws Exception {
        new SelectBuddyAction(select("s2")).run();
        assertEquals("s2", Codes.selectedId);
        assertEquals(1, Selection.catalogIndex);
        new ConfirmSaveAction().run();
        Game.textBox.setText("Chuc mung");
        new SaveItemAction(new ConfirmSaveAction()).run();
        assertEquals(Strings.getInstance().sentText, Game.message);
        assertEquals("Chuc mung", Game.lastInput);
    }
}
