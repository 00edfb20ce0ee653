/*
 * Closes the current dialog and then asks the network singleton to close the session, in that
 * order, on each run.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAction implements Command2 {
    static {
        CalraRel.classLoaded("rb");
    }

    public final void run() {
        Game.closeDialog();
        Network.getInstance().closeSession();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
