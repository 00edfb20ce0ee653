/*
 * Switches the game to its home screen each time it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowHomeAction implements Command2 {
    static {
        CalraRel.classLoaded("rx");
    }

    ShowHomeAction(ChatView view) {
    }

    public final void run() {
        Game.showHome();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
