/*
 * Runs the headless emulator once, then checks two things through CalraRel. First, that
 * midletDestroyed resets the statics a class recorded and midletStarted sets them up again.
 * Second, that a resource read and a record store written, closed, reopened and read back all go
 * through its wrappers.
 */
package calrarel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.InputStream;
import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import unnamed.SoundPlayer2;

public class CalraRelTest {

    @BeforeClass
    public static void startHost() {
        // Starts the emulator once before any test, with no MIDlet argument.
        Headless.main(new String[0]);
    }

    /**
     * Reads a private static int by reflection, so the test can check SoundPlayer2's state without
     * accessors.
     */
    private static int staticInt(Class c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(null);
    }

    @Test
    public void destroyCleansRecordedStaticsAndStartSetsThemUpAgain() throws Exception {
        // play(0) leaves currentIndex at 0; after midletDestroyed, volume is back to 0, and after
        // midletStarted, currentIndex is -1 again.
        SoundPlayer2.setVolume(3);
        SoundPlayer2.play(0);
        assertEquals(0, staticInt(SoundPlayer2.class, "currentIndex"));
        CalraRel.midletDestroyed();
        assertEquals(0, staticInt(SoundPlayer2.class, "volume"));
        CalraRel.midletStarted();
        assertEquals(-1, staticInt(SoundPlayer2.class, "currentIndex"));
    }

    @Test
    public void resourceAndRecordStoreRoundTrip() throws Exception {
        // Reads CalraRel's own class file as a resource; 0xCA is the first byte of the class-file
        // magic number.
        InputStream in = CalraRel.getResourceAsStream(SoundPlayer2.class, "/calrarel/CalraRel.class", "vo");
        assertNotNull(in);
        assertEquals(0xCA, in.read());
        // Creates the store, adds a record, closes it and reopens it without create, so the record
        // must have been kept; the store is deleted at the end so the next run creates it anew.
        RecordStore rs = CalraRel.openRecordStore("calrarel_test", true, "sl");
        byte[] data = { 1, 2, 3 };
        int id = rs.addRecord(data, 0, data.length);
        rs.closeRecordStore();
        rs = CalraRel.openRecordStore("calrarel_test", false, "sl");
        assertArrayEquals(data, rs.getRecord(id));
        rs.closeRecordStore();
        CalraRel.deleteRecordStore("calrarel_test", "sl");
    }
}
