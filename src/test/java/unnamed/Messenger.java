package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

import com.mg.ola.me.main.OlaMEMIDlet;

import standin.MessengerServer;

/**
 * Starts the messenger's stand-in server and the messenger MIDlet (headless, on the system class
 * loader so the test sees its classes), and works the MIDlet as its user does: keys on the
 * canvas, the buttons of the form or dialog shown, text typed in its fields; all on the
 * emulator's event thread. What the stand-in and the SMS device log is kept for the checks.
 */
final class Messenger {

    static int port;

    /** The MIDlet's user.home: record stores and the phone's file system (.microemulator/filesystem). */
    static File home;

    /**
     * Everything printed to System.out lands here as well; seen is the offset past the last match
     * of got().
     */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private static int seen;

    /** Starts both and registers the user; the activation SMS is declined. */
    static void start(String user) throws Exception {
        launch();
        register(user);
        button(Strings.getInstance().cancelLabel);
    }

    /** Starts the server on suite.jad's Messenger-Port and the MIDlet, with no user. */
    static void launch() throws Exception {
        PrintStream out = System.out;
        // Echoes each byte to the real stdout and copies it into the log; the lock is needed
        // because got() reads the log from another thread.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                out.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
        port = Emulator.port("Messenger-Port");
        Thread server = new Thread(() -> {
            try {
                MessengerServer.main(new String[] { String.valueOf(port) });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A daemon, so the JVM can exit while the server still runs.
        server.setDaemon(true);
        server.start();
        // Blocks until the server accepts connections, so the MIDlet's first connection finds it
        // listening.
        Emulator.waitFor(() -> {
            try {
                new Socket("127.0.0.1", port).close();
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        // A fresh directory per launch, so record stores from earlier runs are never read.
        home = new File(System.getProperty("java.io.tmpdir"), "messenger-test-" + System.nanoTime());
        // Must be set before the emulator starts, since the MIDlet keeps its stores and files
        // under it.
        System.setProperty("user.home", home.getAbsolutePath());
        Emulator.start("com.mg.ola.me.main.OlaMEMIDlet");
        Emulator.waitFor(() -> Game.game != null && Game.currentScreen() == Game.mainScreen);
    }

    /**
     * The login tab's register entry: agree to the terms, fill the form the server sends and
     * submit it. Ends on the question to send the activation SMS.
     */
    static void register(String user) throws Exception {
        tab('1');
        entry(2);
        button(Strings.getInstance().agreeLabel);
        Emulator.waitFor(() -> shown().equals(Strings.getInstance().registerTitle));
        type(user, "pass1", "Ten " + user, "0912345678");
        button(Strings.getInstance().registerLabel);
        // Passes only when the shell exists, the buddy tree has loaded and the SMS dialog's form
        // is current.
        Emulator.waitFor(() -> Shell.instance != null && Shell.instance.buddies.list.root.children != null
                && Game.dialog != null && OlaMEMIDlet.display.getCurrent() == Game.dialog.form);
    }

    /** Waits for the stand-in or the SMS device to log a line holding the part, after the last one found. */
    static void got(String part) throws Exception {
        Emulator.waitFor(() -> {
            synchronized (log) {
                // Searching from seen means each match is used once; a second got() for the same
                // text needs a second logged line.
                int at = log.toString("UTF-8").indexOf(part, seen);
                // Left as it was when nothing is found, so the next poll searches the same range.
                seen = at < 0 ? seen : at + part.length();
                return at >= 0;
            }
        });
    }

    /** Presses and releases the keys on the canvas, one after the other. */
    static void key(int... keys) throws Exception {
        // Each press is paired with its release in one event-thread task.
        Game canvas = Game.game;
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> {
            for (int k : keys) {
                canvas.__keyPressed(k);
                canvas.__keyReleased(k);
            }
        });
    }

    /** Back to the tab bar, then the tab's digit. */
    static void tab(char digit) throws Exception {
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> {
            Game.closeMenu();
            Game.showScreen(Game.mainScreen, false);
            Game.handleKey(digit);
        });
    }

    /** Moves the focus of the screen shown to its item index with up and down, and selects it. */
    static void entry(int index) throws Exception {
        BaseScreen screen = Game.currentScreen();
        while (screen.focus != index) {
            // Down to reach a higher index, up to reach a lower one; an index the screen does not
            // have never ends the loop.
            key(screen.focus < index ? -2 : -1);
        }
        key(-5);
    }

    /** Moves down the open popup menu to the entry of that label, and selects it. */
    static void choose(String label) throws Exception {
        Emulator.waitFor(() -> Game.menu != null);
        int i = 0;
        // If no entry has the label, the index runs past the entries and throws.
        while (!label.equals(((MenuEntry) Game.menu.entries[i]).label)) {
            i++;
        }
        // Presses down i times, so the menu is taken to open on its first entry.
        for (int n = 0; n < i; n++) {
            key(-2);
        }
        key(-5);
    }

    /**
     * Waits for a form or dialog with a command of that label, or a list with an entry of that
     * text, and presses it as the phone's keys do.
     */
    static void button(String label) throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess(OlaMEMIDlet.instance).getDisplayAccess();
        Command[] found = new Command[1];
        Emulator.waitFor(() -> {
            // Cleared on every poll, so a match from an earlier screen is not kept.
            found[0] = null;
            Displayable d = display.getCurrent();
            // A matching list entry is selected and answered with SELECT_COMMAND; a command with
            // the same label, found below, takes its place.
            for (int i = 0; d instanceof List && i < ((List) d).size(); i++) {
                if (label.equals(((List) d).getString(i))) {
                    ((List) d).setSelectedIndex(i, true);
                    found[0] = List.SELECT_COMMAND;
                }
            }
            Vector all = display.getCurrentUI() == null ? new Vector() : display.getCurrentUI().getCommandsUI();
            for (int i = 0; i < all.size(); i++) {
                Command c = ((CommandUI) all.elementAt(i)).getCommand();
                // With several commands of the label, the last one wins.
                found[0] = label.equals(c.getLabel()) ? c : found[0];
            }
            return found[0] != null;
        });
        // Read after the wait, so the command goes to the screen it was found on.
        Displayable d = display.getCurrent();
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> display.commandAction(found[0], d));
    }

    /** Types the texts in the text fields of the form shown, in their order. */
    static void type(String... texts) throws Exception {
        Emulator.waitFor(() -> OlaMEMIDlet.display.getCurrent() instanceof Form);
        Form form = (Form) OlaMEMIDlet.display.getCurrent();
        // Extra texts are dropped and extra fields keep their contents.
        for (int i = 0, t = 0; i < form.size() && t < texts.length; i++) {
            if (form.get(i) instanceof TextField) {
                ((TextField) form.get(i)).setString(texts[t++]);
            }
        }
    }

    /** The title and texts of the form, dialog or alert shown, joined by '|'. */
    static String shown() {
        Displayable d = OlaMEMIDlet.display.getCurrent();
        // String.valueOf turns a missing title into "null", the form the login test expects.
        StringBuffer sb = new StringBuffer(String.valueOf(d.getTitle()));
        for (int i = 0; d instanceof Form && i < ((Form) d).size(); i++) {
            if (((Form) d).get(i) instanceof StringItem) {
                sb.append('|').append(((StringItem) ((Form) d).get(i)).getText());
            }
        }
        return d instanceof Alert ? sb.append('|').append(((Alert) d).getString()).toString() : sb.toString();
    }

    /** Moves the tree's selection down to the node, on the event thread. */
    static void select(TreeView list, Node node) throws Exception {
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> {
            // Fifty ups reach the top first, then up to fifty downs; a null node, or one further
            // than that, ends fifty rows down.
            for (int i = 0; i < 50; i++) {
                list.handleKey(-1);
            }
            for (int i = 0; i < 50 && list.getSelectedNode() != node; i++) {
                list.handleKey(-2);
            }
        });
    }

    /** Opens the chat with a buddy from the buddy tab: his menu's chat entry, then yes. */
    static void chat(Peer peer) throws Exception {
        tab('2');
        TreeView list = Shell.instance.buddies.list;
        select(list, list.root.find(peer.id));
        key(-5);
        choose(Strings.getInstance().chatLabel);
        button(Strings.getInstance().yesLabel);
        Emulator.waitFor(() -> Game.currentScreen() == Shell.instance.chat);
    }

    /** Makes a peer the MIDlet user's buddy: the peer asks, the MIDlet accepts in the buddy tab. */
    static void befriend(Peer peer) throws Exception {
        // The peer's request to the MIDlet user.
        peer.send(41, Game.userName, "0");
        TreeView list = Shell.instance.buddies.list;
        Emulator.waitFor(() -> list.root.find(peer.id) != null);
        tab('2');
        select(list, list.root.find(peer.id));
        // A request's one entry, accept, asks at once.
        key(-5);
        button(Strings.getInstance().acceptLabel);
        // A buddy past the first page of his group is not shown until that page is asked for.
        Emulator.waitFor(() -> list.root.find(peer.id) instanceof Player2 || list.root.find(peer.id) == null
                && list.root.children[0].hasMore);
    }
}
