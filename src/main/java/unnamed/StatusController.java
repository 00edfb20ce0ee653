package unnamed;

import calrarel.CalraRel;

/**
 * Built with the other screens by GameCanvas; nothing reads it.
 */
public final class StatusController {

    static {
        CalraRel.classLoaded("StatusController");
    }

    /**
     * Repeats the static initializer's call, so the class can be registered again after a reset.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("StatusController");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
