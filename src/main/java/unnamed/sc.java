package unnamed;

import calrarel.CalraRel;

/**
 * Menu command that closes the menu, then asks for confirmation of a donate message built from the
 * account id; sd runs on confirm.
 */
final class sc implements Command2 {
    static {
        CalraRel.classLoaded("sc");
    }

    sc(Owner owner) {
    }

    public final void execute() {
        GameController.closeMenu();
        // The second argument is the number 8731 passed as text.
        GameController.showConfirm("DONATE " + GameController.account.getId(), String.valueOf(8731), new sd(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
