package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/** The frames Network writes are the frames PacketReader reads. */
public class NetworkFrameTest {

    @Test
    public void frameRoundTrip() {
        byte[] raw = new byte[] { 0, (byte) 0xC0 };
        byte[] data = Network.frame(Codes.PHOTO, new Object[] { raw, null, "chào" });
        Message2 m = new PacketReader(new ByteArrayInputStream(data)).readPacket();
        assertEquals(Codes.PHOTO, m.getType());
        assertEquals(data.length - 7, m.getLength());
        assertEquals(2, m.getEntries().length);
        assertEquals(1, m.getEntries()[0].code);
        assertEquals(0xC0, m.getEntries()[0].data[1] & 0xFF);
        assertEquals(3, m.getEntries()[1].code);
        assertEquals("chào", m.getEntries()[1].getText());
    }

    @Test
    public void aFrameCutShortReadsAsNothing() {
        byte[] data = Network.frame(Network.LOGIN, new String[] { "bob", "secret" });
        byte[] cut = new byte[data.length - 3];
        System.arraycopy(data, 0, cut, 0, cut.length);
        assertNull(new PacketReader(new ByteArrayInputStream(cut)).readPacket());
    }
}
