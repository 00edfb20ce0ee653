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

    sc(GameState owner) {
    }

    public final void run() {
        Game.closeMenu();
        // The second argument is the number 8731 passed as text.
        Game.showDialog("DONATE " + Game.account.getId(), String.valueOf(8731), new sd(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
