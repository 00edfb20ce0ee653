/*
 * Clears the screen and shows the sent message; MeDialogAction uses it as the follow-up of its ME
 * dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowAlertAction implements Command2 {
    static {
        CalraRel.classLoaded("rl");
    }

    ShowAlertAction(MeDialogAction dialog) {
    }

    public final void run() {
        Game.clearScreen();
        Game.showMessage(Strings.getInstance().msgSent);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
