/*
 * Handles the confirm button of the add-buddy dialog: it reads the text box, rejects an empty or
 * already-listed name with a message, and otherwise sends the trimmed name to the network and
 * closes both the menu and the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class AddBuddyAction implements Command2 {
    private AddBuddyMenu parent;

    static {
        CalraRel.classLoaded("qy");
    }

    AddBuddyAction(AddBuddyMenu parent) {
        this.parent = parent;
    }

    public final void run() {
        if (Layout.trim(Game.textBox.getText()) != null && Layout.trim(Game.textBox.getText()).length() > 0) {
            // The check uses the trimmed text, so typing " bob " matches a buddy already listed as
            // "bob".
            if (this.parent.menu.buddies.contains(Layout.trim(Game.textBox.getText()))) {
                Game.showMessage(Strings.getInstance().msgDuplicate, 5);
            } else {
                Network.getInstance().addBuddy(Layout.trim(Game.textBox.getText()), (short) 0);
                Game.closeMenu();
                Game.closeDialog();
            }
        } else {
            Game.showMessage(Strings.getInstance().msgEmptyName, 5);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
