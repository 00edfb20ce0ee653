package unnamed;

import calrarel.CalraRel;

/**
 * Menu command that closes the menu, then asks for confirmation of a donate message built from the
 * account id; DonateThanksAction runs on confirm.
 */
final class DonateCommand implements Command2 {
    static {
        CalraRel.classLoaded("sc");
    }

    DonateCommand(GameState owner) {
    }

    public final void run() {
        // The menu is closed before the dialog opens. closeMenu also closes any open dialog, so in
        // the other order it would close the new one.
        Game.closeMenu();
        // The second argument is the number 8731 passed as text.
        Game.showDialog("DONATE " + Game.account.getId(), String.valueOf(8731), new DonateThanksAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
