package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A second player that speaks the game's frames straight over a socket (type byte, big-endian
 * length, payload), so that a room has somebody else in it.
 */
final class RawPlayer {

    private final DataOutputStream out;
    final int id;
    /** Every frame received: the type, then the payload. */
    final List<byte[]> received = new ArrayList<byte[]>();

    RawPlayer(String name, String password) throws Exception {
        Socket socket = new Socket("127.0.0.1", GameDriver.port);
        out = new DataOutputStream(socket.getOutputStream());
        final DataInputStream in = new DataInputStream(socket.getInputStream());
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    int type = in.readUnsignedByte();
                    // Type byte, unsigned 16-bit length, payload; the type is kept at index 0,
                    // hence length + 1.
                    byte[] frame = new byte[in.readUnsignedShort() + 1];
                    frame[0] = (byte) type;
                    in.readFully(frame, 1, frame.length - 1);
                    synchronized (received) {
                        received.add(frame);
                    }
                }
            } catch (IOException e) {
                // closed
            }
        });
        // A daemon, so an open socket never keeps the JVM alive.
        reader.setDaemon(true);
        reader.start();
        // Both frames carry the same credentials; the id is the first int of the type 3 reply.
        send(48, name, password);
        send(3, name, password);
        id = waitFor(3).readInt();
    }

    /** Sends a frame; Integer fields go as int, Byte as byte, Boolean as boolean, String as UTF. */
    void send(int type, Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        for (Object field : fields) {
            if (field instanceof Integer) {
                // Fields that are not Integer, Byte or Boolean are cast to String and throw if
                // they are anything else.
                data.writeInt((Integer) field);
            } else if (field instanceof Byte) {
                data.writeByte((Byte) field);
            } else if (field instanceof Boolean) {
                data.writeBoolean((Boolean) field);
            } else {
                data.writeUTF((String) field);
            }
        }
        // Locked so that two senders never interleave a header with another frame's payload.
        synchronized (out) {
            out.writeByte(type);
            // writeShort keeps only the low 16 bits, so a payload must stay under 65536 bytes.
            out.writeShort(bytes.size());
            out.write(bytes.toByteArray());
            out.flush();
        }
    }

    /** Waits for a frame of the type and returns its payload. */
    DataInputStream waitFor(final int type) throws Exception {
        final byte[][] found = new byte[1][];
        Emulator.waitFor(() -> {
            synchronized (received) {
                for (byte[] frame : received) {
                    // Masked because bytes are signed and type codes above 127 would otherwise
                    // never match.
                    if ((frame[0] & 0xFF) == type) {
                        found[0] = frame;
                        // Removing inside the loop is safe here only because the method returns
                        // right after; the oldest matching frame is taken.
                        received.remove(frame);
                        return true;
                    }
                }
            }
            return false;
        });
        // Skips the type byte at index 0.
        return new DataInputStream(new ByteArrayInputStream(found[0], 1, found[0].length - 1));
    }
}
