/*
 * Clears the screen and shows the finished message; XtDialog uses it as the follow-up of its XT
 * dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowFinishAction implements Command2 {
    static {
        CalraRel.classLoaded("rn");
    }

    ShowFinishAction(XtDialog dialog) {
    }

    public final void run() {
        Game.clearScreen();
        Game.showMessage(Strings.getInstance().msgFinished);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
