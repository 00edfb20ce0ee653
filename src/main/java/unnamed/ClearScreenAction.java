/*
 * Clears the game screen when run, and serves as the No button of CallPromptAction's dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearScreenAction implements Command2 {
    static {
        CalraRel.classLoaded("rj");
    }

    ClearScreenAction(CallPromptAction prompt) {
    }

    public final void run() {
        Game.clearScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
