package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/** The game's frames: ReceiveLoop reads them, Connection2 writes them the same way. */
public class GameFrameTest {

    @Test
    public void aPingComesBackInTheFrameItCameIn() throws Exception {
        // type 42, length 9: i8, i64
        byte[] ping = { 42, 0, 9, 7, 0, 0, 0, 0, 0, 0, 1, 2 };
        Connection2 connection = new Connection2();
        connection.handler = PacketHandler.getInstance();
        // PacketHandler answers through the shared sender, which must point at this connection.
        NetworkSender.getInstance().connection = connection;
        connection.input = new DataInputStream(new ByteArrayInputStream(ping));
        connection.running = true;
        // reads the frame, PacketHandler queues the echo, the end of the stream ends the loop
        new ReceiveLoop(connection).run();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Connection2.setOutput(connection, new DataOutputStream(out));
        // This is queued after the echo, so it must come out second.
        connection.send(new DataPacket(49));
        Thread sender = new Thread(Connection2.getReaderTask(connection));
        sender.start();
        long end = System.currentTimeMillis() + 5000L;
        // The expected output is the 12-byte echo plus the empty packet's 3-byte header, 15 bytes
        // in all. The 5 s limit lets the assertion report short output instead of hanging.
        while (out.size() < ping.length + 3 && System.currentTimeMillis() < end) {
            Thread.sleep(10L);
        }
        // Clearing running ends the sender loop, so join returns.
        connection.running = false;
        sender.join();
        // the echo, then a packet with nothing written: length 0
        byte[] expected = new byte[ping.length + 3];
        System.arraycopy(ping, 0, expected, 0, ping.length);
        // Type 49 is followed by two length bytes that stay 0.
        expected[ping.length] = 49;
        assertArrayEquals(expected, out.toByteArray());
    }
}
