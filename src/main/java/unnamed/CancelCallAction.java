/*
 * Switches off the call it was built with, by calling setActive(false) on the stored Codes object
 * each time it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelCallAction implements Command2 {
    private Codes call;

    static {
        CalraRel.classLoaded("rg");
    }

    CancelCallAction(Codes call) {
        this.call = call;
    }

    public final void run() {
        this.call.setActive(false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
