/*
 * Command that switches the game to whatever screen Screen.targetOf returns for the screen given
 * at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class BackCommand implements Command2 {
    private Screen screen;

    static {
        CalraRel.classLoaded("si");
    }

    BackCommand(Screen screen) {
        this.screen = screen;
    }

    public final void run() {
        Game.showScreen(Screen.targetOf(this.screen));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("si");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
