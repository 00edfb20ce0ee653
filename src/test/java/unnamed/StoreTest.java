package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

import com.mg.ola.me.main.OlaMEMIDlet;

import standin.MessengerServer;

/** In name order: the new account's balance is 0 until the test pays. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoreTest {

    /** What the stand-in logged: a line per frame it got and sent. */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception {
        PrintStream out = System.out;
        System.setOut(new PrintStream(out) {
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                synchronized (log) {
                    log.write(b, off, len);
                }
            }
        });
        Messenger.start("ann");
        Emulator.waitFor(() -> GameState.catalog.length > 0);
    }

    /** The store tab (hotkey 5), the catalog row with this id, then the keys, on the event thread. */
    private static GameState keys(String id, int... keys) throws Exception {
        GameState store = Shell.instance.store;
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> Game.handleKey('5'));
        Messenger.select(store.list, store.list.root.find(id));
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> {
            for (int key : keys) {
                Game.handleKey(key);
            }
        });
        return store;
    }

    /** The dialog's button with this label, as the phone's soft key runs it. */
    private static void press(String label) throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess(OlaMEMIDlet.instance).getDisplayAccess();
        Emulator.waitFor(() -> Game.dialog != null && display.getCurrent() == Game.dialog.form);
        Vector commands = display.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            javax.microedition.lcdui.Command c = ((CommandUI) commands.elementAt(i)).getCommand();
            if (c.getLabel().equals(label)) {
                Emulator.onEventThread(OlaMEMIDlet.instance, () -> display.commandAction(c, display.getCurrent()));
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static boolean logged(String line) {
        synchronized (log) {
            return log.toString().contains(line);
        }
    }

    @Test
    public void a_aNewAccountsBalanceOf0BuysNothing() throws Exception {
        assertEquals(Strings.getInstance().storeTitle + " (0$)", Shell.instance.store.screen.title);
        keys("s1", -5);
        assertEquals(Strings.getInstance().notEnoughBalanceText, Game.message);
        assertNull(Game.dialog);
    }

    @Test
    public void b_aPaidBalanceBuysTheVipItemWhoseIconIsKeptForTheNextLogin() throws Exception {
        MessengerServer.pay("ann", 100);
        Emulator.waitFor(() -> Game.balance == 100);
        GameState store = keys("v1", -5);
        press(Strings.getInstance().buyLabel);
        Emulator.waitFor(() -> Globals.vipIconId == 1 && store.preview != null);
        assertTrue(logged("recv ann type=57 1=v1"));
        assertEquals(40, Game.balance);
        assertEquals(Strings.getInstance().storeTitle + " (40$)", store.screen.title);
        // The next login starts with nothing in memory and reads the record store, as Shell does.
        sl.staticSuperCleaningRoutine();
        Storage.staticSuperCleaningRoutine();
        Globals.vipIconId = 0;
        sl.load();
        assertEquals(1, Globals.vipIconId);
        assertNotNull(Storage.getInstance().vipIcon);
    }

    /** The menu's second entry selects the item, its third takes a text the server gets for it. */
    @Test
    public void c_theSelectedItemGetsTheEnteredText() throws Exception {
        keys("s2", -6, -2, -5);
        Emulator.waitFor(() -> Game.progress == null);
        assertTrue(logged("send ann type=76 1=56"));
        keys("s2", -6, -2, -2, -5);
        Game.textBox.setText("Chuc mung");
        press(Strings.getInstance().okLabel);
        assertEquals(Strings.getInstance().sentText, Game.message);
        Emulator.waitFor(() -> logged("recv ann type=59 1=Chuc mung 2=s2") && logged("send ann type=76 1=59"));
    }
}
