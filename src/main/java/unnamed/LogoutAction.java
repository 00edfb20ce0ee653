/*
 * Closes the current dialog and then asks the network singleton to log out.
 */
package unnamed;

import calrarel.CalraRel;

final class LogoutAction implements Command2 {
    static {
        CalraRel.classLoaded("ra");
    }

    public final void run() {
        Game.closeDialog();
        Network.getInstance().logout();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ra");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
