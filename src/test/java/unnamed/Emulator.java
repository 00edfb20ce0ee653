package unnamed;

import java.io.FileInputStream;
import java.util.Properties;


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
        return Integer.parseInt(jad.getProperty(key).trim());
    }

    /** Waits up to ten seconds for a condition that another thread makes true. */
    static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000L;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20L);
        }
    }

    interface Condition {
        boolean holds() throws Exception;
    }
}
