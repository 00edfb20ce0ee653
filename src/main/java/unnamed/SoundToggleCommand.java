/*
 * Command that turns sound on when it is off, or stops the music when it is on, and then redraws
 * the current screen.
 */
package unnamed;

import calrarel.CalraRel;

final class SoundToggleCommand implements Command2 {
    static {
        CalraRel.classLoaded("se");
    }

    SoundToggleCommand(AboutScreen screen) {
    }

    public final void run() {
        if (!Game.soundEnabled) {
            Game.setSoundEnabled(true);
        } else {
            // This branch leaves Game.soundEnabled unchanged.
            Game.music.stop();
        }
        Game.refreshScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("se");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
