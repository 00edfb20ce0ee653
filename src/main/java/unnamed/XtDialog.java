/*
 * Closes the current dialog and opens a new one titled "XT " plus the user name, whose follow-up
 * shows the finished message.
 */
package unnamed;

import calrarel.CalraRel;

final class XtDialog implements Command2 {
    static {
        CalraRel.classLoaded("ro");
    }

    XtDialog(ChatRoom chat) {
    }

    public final void run() {
        Game.closeDialog();
        Game.showDialog(new StringBuffer("XT ").append(Game.userName).toString(), String.valueOf(8031), new ShowFinishAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ro");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
