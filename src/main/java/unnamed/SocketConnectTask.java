package unnamed;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;
import javax.microedition.io.Connector;

final class SocketConnectTask implements Runnable {

    private final String host;
    private final int port;
    private Connection2 connection;

    static {
        CalraRel.classLoaded("yg");
    }

    SocketConnectTask(Connection2 connection, String host, int port) {
        this.connection = connection;
        this.host = host;
        this.port = port;
    }

    /**
     * Connect on background thread.
     */
    public final void run() {
        // Runs on its own thread because opening a socket blocks; low priority keeps the game loop
        // responsive.
        this.connection.connecting = true;
        Thread.currentThread().setPriority(1);
        this.connection.running = true;

        try {
            String host = this.host;
            int port = this.port;
            SocketConnectTask task = this;
            Connection2.setSocket(this.connection, (SocketConnection) Connector.open("socket://" + host + ":" + port));
            // Both streams must be open before the reader and receiver threads start, since those
            // threads use them.
            Connection2.setOutput(task.connection, ((OutputConnection) Connection2.getSocket(task.connection)).openDataOutputStream());

            task.connection.input = ((InputConnection) Connection2.getSocket(task.connection)).openDataInputStream();
            Thread readerThread = new Thread(Connection2.getReaderTask(task.connection));
            readerThread.start();
            task.connection.receiver = new Thread(new ReceiveLoop(task.connection));
            task.connection.receiver.start();
            // Connecting is cleared only after the threads start, just before the listener is
            // told.
            task.connection.connecting = false;
            task.connection.connected = true;
            task.connection.listener.onConnected();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the connection is closed and the listener notified, but only when a
            // listener exists.
            if (this.connection.listener != null) {
                this.connection.close();
                this.connection.listener.onConnectFailed();
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
