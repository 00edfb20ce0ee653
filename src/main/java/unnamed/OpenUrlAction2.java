/*
 * Asks the platform to open the stored URL and then exits the MIDlet; if no handler exists, the
 * ConnectionNotFoundException is caught, exit is skipped and the app keeps running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenUrlAction2 implements Action {
    private final String url;

    static {
        CalraRel.classLoaded("wp");
    }

    OpenUrlAction2(GameListener listener, String url) {
        this.url = url;
    }

    public final void execute() {
        try {
            TerrainMidlet.instance.platformRequest(this.url);
            TerrainMidlet.exit();
        } catch (ConnectionNotFoundException e) {
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
