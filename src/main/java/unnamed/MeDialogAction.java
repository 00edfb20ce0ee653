/*
 * When the text box holds non-blank text, it clears the screen, closes the current dialog and
 * opens a new one titled "ME " plus the text, whose follow-up shows a sent message.
 */
package unnamed;

import calrarel.CalraRel;

final class MeDialogAction implements Command2 {
    static {
        CalraRel.classLoaded("rm");
    }

    MeDialogAction(Account account) {
    }

    public final void run() {
        // Blank input such as "   " trims to length zero, so nothing happens.
        if (Game.textBox.getText() != null && Layout.trim(Game.textBox.getText()).length() > 0) {
            Game.clearScreen();
            Game.closeDialog();
            Game.showDialog(new StringBuffer("ME ").append(Game.textBox.getText()).toString(), String.valueOf(8031), new ShowAlertAction(this));
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
