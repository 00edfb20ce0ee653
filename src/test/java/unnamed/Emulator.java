package unnamed;


import org.microemu.app.Headless;

/** Starts a MIDlet of the suite in the headless emulator, with the settings of suite.jad. */
final class Emulator {

    static void start(String midletClass) {
        Headless.main(new String[] { "--usesystemclassloader", "--propertiesjad", "suite.jad", midletClass });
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
