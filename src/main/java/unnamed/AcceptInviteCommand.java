package unnamed;

import calrarel.CalraRel;

final class AcceptInviteCommand implements Command2 {
    private ConfirmDialogAction session;

    static {
        CalraRel.classLoaded("sj");
    }

    AcceptInviteCommand(ConfirmDialogAction session) {
        this.session = session;
    }

    /**
     * The selection is reset both before and after so no stale selection leaks into or out of this
     * request.
     */
    public final void run() {
        Game.resetSelection();
        Game.closeMenu();
        // The selected entry's text must parse as a long, otherwise NumberFormatException is
        // thrown before the callback runs.
        Network.getInstance().sendRequest(Long.parseLong(this.session.owner.list.getSelected().getText()));
        if (Game.callback != null) {
            Game.callback.onSelect(this.session.owner.list.getSelected().getText(), this.session.owner.list.getCurrentNode().getText());
        }
        Game.resetSelection();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
