/*
 * Returns to the main menu by calling its onShow; the options screen passed to the constructor is
 * not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAction2 implements Action {
    static {
        CalraRel.classLoaded("xh");
    }

    CloseAction2(OptionsScreen screen) {
    }

    public final void execute() {
        GameCanvas.mainMenu.onShow();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
