package unnamed;

import java.io.File;
import java.net.Socket;


import com.mg.ola.me.main.OlaMEMIDlet;

import standin.MessengerServer;

/**
 * Starts the messenger's stand-in server and the messenger MIDlet (headless, on the system class
 * loader so the test sees its classes), and registers the MIDlet's user.
 */
final class Messenger {

    static int port;

    /** The MIDlet's user.home: record stores and the phone's file system (.microemulator/filesystem). */
    static File home;

    static void start(String user) throws Exception {
        port = Emulator.port("Messenger-Port");
        Thread server = new Thread(() -> {
            try {
                MessengerServer.main(new String[] { String.valueOf(port) });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        server.setDaemon(true);
        server.start();
        Emulator.waitFor(() -> {
            try {
                new Socket("127.0.0.1", port).close();
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        home = new File(System.getProperty("java.io.tmpdir"), "messenger-test-" + user + "-" + System.nanoTime());
        System.setProperty("user.home", home.getAbsolutePath());
        Emulator.start("com.mg.ola.me.main.OlaMEMIDlet");
        Emulator.waitFor(() -> Game.game != null);
        Network.getInstance().register(new String[] { user, "pass1", "Ten " + user, "0912345678", "Nam", "1" });
        Emulator.waitFor(() -> Shell.instance != null && Shell.instance.buddies.list.root.children != null
                && Game.dialog != null);
        // Registering asks to send the activation SMS; no.
        Game.closeDialog();
    }

    /** Moves the tree's selection down to the node, on the event thread. */
    static void select(TreeView list, Node node) throws Exception {
        Emulator.onEventThread(OlaMEMIDlet.instance, () -> {
            for (int i = 0; i < 50; i++) {
                list.handleKey(-1);
            }
            for (int i = 0; i < 50 && list.getSelectedNode() != node; i++) {
                list.handleKey(-2);
            }
        });
    }

    /** Makes a peer the MIDlet user's buddy: the peer asks, the MIDlet accepts. */
    static void befriend(Peer peer) throws Exception {
        peer.send(41, Game.userName, "0");
        TreeView list = Shell.instance.buddies.list;
        Emulator.waitFor(() -> list.root.find(peer.id) != null);
        select(list, list.root.find(peer.id));
        new sj(new ConfirmDialogAction(Shell.instance.buddies)).run();
        // A buddy past the first page of his group is not shown until that page is asked for.
        Emulator.waitFor(() -> list.root.find(peer.id) instanceof Player2 || list.root.find(peer.id) == null
                && list.root.children[0].hasMore);
    }
}
