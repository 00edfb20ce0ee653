/*
 * Acts as the OK button of CallPromptAction's dialog, clearing the screen and then moving the game
 * to state 9.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowStatusAction implements Command2 {
    static {
        CalraRel.classLoaded("ri");
    }

    ShowStatusAction(CallPromptAction prompt) {
    }

    public final void run() {
        Game.clearScreen();       // clear the screen before proceeding
        Game.gotoState((short) 9);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ri");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
