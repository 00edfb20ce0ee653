package unnamed;

import java.io.FileInputStream;
import java.util.Properties;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.app.Headless;

/** Starts a MIDlet of the suite in the headless emulator, with the settings of suite.jad. */
final class Emulator {

    static void start(String midletClass) {
        Headless.main(new String[] { "--usesystemclassloader", "--propertiesjad", "suite.jad", midletClass });
    }

    /** A port that suite.jad names, such as Game-Port or Messenger-Port. */
    static int port(String key) throws Exception {
        Properties jad = new Properties();
        FileInputStream in = new FileInputStream("suite.jad");
        jad.load(in);
        in.close();
        // A key missing from suite.jad makes getProperty return null and parseInt fail. trim lets
        // the value carry spaces around the number.
        return Integer.parseInt(jad.getProperty(key).trim());
    }

    /**
     * Runs work on the emulator's event thread and waits for it: the emulator's repaint reads its
     * scheduled paint event outside the lock its event thread clears it under, so repaints from
     * a test's own thread can meet a NullPointerException.
     */
    static void onEventThread(MIDlet midlet, final Runnable work) throws Exception {
        // This is a one-element array because the lambda can capture only effectively final
        // locals. The flag is set in finally, so work that throws still ends the wait instead of
        // running into the timeout.
        final boolean[] done = new boolean[1];
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                work.run();
            } finally {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** Waits up to ten seconds for a condition that another thread makes true. */
    static void waitFor(Condition condition) throws Exception {
        // The deadline is fixed once before the first check, so it bounds the whole wait, not each
        // sleep.
        long end = System.currentTimeMillis() + 10000L;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20L);
        }
    }

    interface Condition {
        /**
         * A condition may throw, for example while reading a stream. The exception leaves waitFor
         * at once.
         */
        boolean holds() throws Exception;
    }
}
