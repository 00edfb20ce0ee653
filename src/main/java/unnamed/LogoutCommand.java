/*
 * Command that sends the logout code to the server when the selected list item has type 9, and
 * otherwise shows the item-required message.
 */
package unnamed;

import calrarel.CalraRel;

final class LogoutCommand implements Command2 {
    private GameState state;

    static {
        CalraRel.classLoaded("sg");
    }

    LogoutCommand(GameState state) {
        this.state = state;
    }

    public final void run() {
        // A null selection would fail at its type below.
        Item2 selected = this.state.list.getSelected();
        // Only the type-9 branch closes the menu before sending; the message branch leaves the
        // menu open.
        if (selected.getType() == 9) {
            Game.closeMenu();
            Network.getInstance().send(Codes.LOGOUT, (short) 0);
        } else {
            Game.showMessage(Strings.getInstance().itemRequiredMessage);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
