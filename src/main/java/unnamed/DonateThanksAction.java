package unnamed;

import calrarel.CalraRel;

/**
 * Confirm action for DonateCommand: it closes the dialog and then shows the info message.
 */
final class DonateThanksAction implements Command2 {
    static {
        CalraRel.classLoaded("sd");
    }

    DonateThanksAction(DonateCommand command) {
    }

    /**
     * The dialog is closed first so the message is not shown under it.
     */
    public final void run() {
        Game.closeDialog();
        // showMessage with no duration keeps the text up for 3 seconds.
        Game.showMessage(Strings.getInstance().infoMessage);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
