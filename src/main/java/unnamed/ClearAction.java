/*
 * Confirms deleting the current chat: it resets the parent view's target, drops the selection's
 * target, sends a one-byte message to the network and closes the menu.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearAction implements Command2 {
    private ConfirmMenu parent;

    static {
        CalraRel.classLoaded("rw");
    }

    ClearAction(ConfirmMenu parent) {
        this.parent = parent;
    }

    public final void run() {
        ChatView.resetTarget(this.parent.view, null);
        ChatView.getSelection(this.parent.view).target = null;
        // new byte[1] holds a single zero byte.
        Network.getInstance().sendRaw(new byte[1], (short) 0);
        Game.closeMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
