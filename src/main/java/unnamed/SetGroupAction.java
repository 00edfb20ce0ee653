/*
 * Applies the group name typed in the text box when its trimmed text is non-empty, closing the
 * menu and dialog and marking the room pending before the request goes out.
 */
package unnamed;

import calrarel.CalraRel;

final class SetGroupAction implements Command2 {
    private GroupMenu parent;

    static {
        CalraRel.classLoaded("rp");
    }

    SetGroupAction(GroupMenu parent) {
        this.parent = parent;
    }

    public final void run() {
        if (Layout.trim(Game.textBox.getText()).length() > 0) {
            Game.closeMenu();
            Game.closeDialog();
            this.parent.chat.pending = true;
            // The untrimmed text is sent, so surrounding spaces reach the network.
            Network.getInstance().setGroup(Game.textBox.getText(), 0, false);
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
