/*
 * Opens a socket connection on its own thread and hands the result to a Connection2. It sets the
 * shared flags, stores the output and input streams, starts a reader thread and a ReceiveLoop
 * thread, and reports success or failure to the connection's listener. Both streams are stored
 * before either thread starts, and connected is set only after both threads are running.
 */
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
        this.connection.connecting = true;
        // 1 is Thread.MIN_PRIORITY.
        Thread.currentThread().setPriority(1);
        this.connection.running = true;

        try {
            Connection2.setSocket(this.connection, (SocketConnection) Connector.open("socket://" + this.host + ":" + this.port));
            Connection2.setOutput(this.connection, ((OutputConnection) Connection2.getSocket(this.connection)).openDataOutputStream());

            this.connection.input = ((InputConnection) Connection2.getSocket(this.connection)).openDataInputStream();
            Thread readerThread = new Thread(Connection2.getReaderTask(this.connection));
            readerThread.start();
            this.connection.receiver = new Thread(new ReceiveLoop(this.connection));
            this.connection.receiver.start();
            this.connection.connecting = false;
            this.connection.connected = true;
            this.connection.listener.onConnected();
        } catch (Exception e) {
            e.printStackTrace();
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
