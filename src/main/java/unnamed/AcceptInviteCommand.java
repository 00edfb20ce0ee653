/*
 * Menu command that sends a request for the id shown in the selected list entry. If Game.callback
 * is set, it then passes that entry's text and the current node's text to the callback. The
 * selection is cleared before and after.
 */
package unnamed;

import calrarel.CalraRel;

final class AcceptInviteCommand implements Command2 {
    private ConfirmDialogAction action;

    static {
        CalraRel.classLoaded("sj");
    }

    AcceptInviteCommand(ConfirmDialogAction action) {
        this.action = action;
    }

    public final void run() {
        Game.resetSelection();
        Game.closeMenu();
        // The selected entry's text must be a decimal number, or Long.parseLong throws
        // NumberFormatException before the callback is reached.
        Network.getInstance().sendRequest(Long.parseLong(this.action.owner.list.getSelected().getText()));
        if (Game.callback != null) {
            Game.callback.onSelect(this.action.owner.list.getSelected().getText(), this.action.owner.list.getCurrentNode().getText());
        }
        Game.resetSelection();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
