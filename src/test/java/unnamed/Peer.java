/*
 * Connects to Messenger.port as another user, registers with a type 5 frame and keeps the id from
 * the type 104 reply, so tests can befriend it and wait for frames pushed to it. Frames go both
 * ways as u16 entry count, i32 body length, u8 type, then per entry a u8 code, an i32 length and
 * UTF-8 bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/** A second user of the stand-in server, on a plain socket, speaking the messenger's frames. */
final class Peer {

    final String id;
    private final DataInputStream in;
    private final DataOutputStream out;

    Peer(String name) throws IOException {
        Socket s = new Socket("127.0.0.1", Messenger.port);
        // A frame that never comes makes a read throw a timeout after 10 s instead of hanging the
        // test.
        s.setSoTimeout(10000);
        in = new DataInputStream(s.getInputStream());
        out = new DataOutputStream(s.getOutputStream());
        send(5, name, "pass1", "Ten " + name, "0912345678", "Nam", "1");
        String registered = await(104, "");
        // From "|1=x|3=42|4=y|", indexOf("|3=") + 3 points at 4 and the next '|' ends the id,
        // giving "42".
        id = registered.substring(registered.indexOf("|3=") + 3, registered.indexOf('|', registered.indexOf("|3=") + 1));
    }

    /** A frame whose entries carry codes 1, 2, ... */
    void send(int type, String... values) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream b = new DataOutputStream(body);
        for (int i = 0; i < values.length; i++) {
            byte[] d = values[i].getBytes("UTF-8");
            b.writeByte(i + 1);
            b.writeInt(d.length);
            b.write(d);
        }
        out.writeShort(values.length);
        out.writeInt(body.size());
        out.writeByte(type);
        body.writeTo(out);
        out.flush();
    }

    /** The next frame of the type that holds the part, as "|code=text|code=text|". */
    String await(int type, String part) throws IOException {
        while (true) {
            int count = in.readUnsignedShort();
            int length = in.readInt();
            int t = in.readUnsignedByte();
            StringBuilder sb = new StringBuilder("|");
            // With a body length of 0 no entries are read, whatever the count says.
            for (int i = 0; length > 0 && i < count; i++) {
                int code = in.readUnsignedByte();
                byte[] d = new byte[in.readInt()];
                in.readFully(d);
                sb.append(code).append('=').append(new String(d, "UTF-8")).append('|');
            }
            // Frames of other types or without the part are dropped; an empty part matches any
            // frame of the type.
            if (t == type && sb.indexOf(part) >= 0) {
                return sb.toString();
            }
        }
    }
}
