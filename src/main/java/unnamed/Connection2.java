package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

/**
 * The game's socket session. SocketConnectTask opens it, SendQueueThread writes the queued
 * packets and ReceiveLoop reads the frames and hands them to the handler. A frame is the type
 * byte, the payload length as a big-endian short, then the payload.
 */
public final class Connection2 {

    static {
        CalraRel.classLoaded("Connection2");
    }

    boolean connecting;
    boolean running;
    boolean connected;
    DataInputStream input;
    Thread receiver;
    GameListener listener;
    PacketHandler handler;
    private SocketConnection socket;
    private DataOutputStream output;
    private SendQueueThread sender;

    public Connection2() {
        // Packets sent before the socket is open wait in the queue until the sender starts.
        this.sender = new SendQueueThread(this);
    }

    /**
     * Opens the socket on a thread of its own; the listener hears onConnected or onConnectFailed.
     */
    public final void connect(String host, int port) {
        // Returns at once; the socket opens later on the new thread.
        new Thread(new SocketConnectTask(this, host, port)).start();
    }

    public final void send(DataPacket packet) {
        // Only queues; the write happens on the sender thread.
        this.sender.enqueue(packet);
    }

    /**
     * Closing on purpose clears connected first, so the receive loop ending does not report a
     * lost connection.
     */
    public final void close() {
        this.connected = false;
        disconnect(this);
    }

    public final boolean isRunning() {
        return this.running;
    }

    static void setSocket(Connection2 connection, SocketConnection socket) {
        connection.socket = socket;
    }

    static SocketConnection getSocket(Connection2 connection) {
        return connection.socket;
    }

    static void setOutput(Connection2 connection, DataOutputStream output) {
        connection.output = output;
    }

    static SendQueueThread getReaderTask(Connection2 connection) {
        return connection.sender;
    }

    /**
     * Writes one frame; a packet with nothing written goes out with length 0.
     */
    static void sendPacket(Connection2 connection, DataPacket packet) throws IOException {
        byte[] data = packet.toByteArray();
        // A payload of 3 bytes with type 5 goes out as 05 00 03 and then the three bytes;
        // writeShort keeps only 16 bits, so payloads must stay at 65535 bytes or fewer.
        connection.output.writeByte(packet.type);
        if (data == null) {
            connection.output.writeShort(0);
        } else {
            connection.output.writeShort(data.length);
            connection.output.write(data);
        }
        // Flushed per packet so each frame leaves at once.
        connection.output.flush();
    }

    static void disconnect(Connection2 connection) {
        // Cleared first, so the loops see the session as stopped while the streams close.
        connection.running = false;
        // One failing close skips the closes after it.
        try {
            if (connection.input != null) {
                connection.input.close();
            }
            if (connection.output != null) {
                connection.output.close();
            }
            if (connection.socket != null) {
                connection.socket.close();
            }
        } catch (IOException e) {
        }
        // Cleared even after a failure, so a later disconnect finds nothing left to close.
        connection.input = null;
        connection.output = null;
        connection.socket = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Connection2");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
