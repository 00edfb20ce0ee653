/*
 * Command that writes "1" into preference slot 20, saves the preferences and then resets the game.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetSettingsCommand implements Command2 {
    static {
        CalraRel.classLoaded("sf");
    }

    ResetSettingsCommand(Screen screen) {
    }

    public final void run() {
        Prefs.values[20] = "1";
        // Saving before resetGame keeps the new value across the reset.
        Prefs.getInstance().save();
        Game.resetGame();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
