/*
 * Action that opens GameCanvas.itemMenu with buttons chosen from its FriendList's state. In mode 2
 * it offers the add button, plus the delete button only while selected points at an existing
 * friend; in any other mode it offers the update and view buttons.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ShowStatusCommand
        implements Action {

    private FriendList list;

    static {
        CalraRel.classLoaded("uf");
    }

    ShowStatusCommand(FriendList friendList) {
        list = friendList;
    }

    @Override
    public final void execute() {
        FriendList list = this.list;
        Vector friends = new Vector();
        if (list.mode == 2) {
            friends.addElement(list.addFriendButton);
            if (list.selected >= 0 && list.selected < list.friends.size()) {
                friends.addElement(list.deleteButton);
            }
        } else {
            friends.addElement(list.updateButton);
            friends.addElement(list.viewButton);
        }
        GameCanvas.itemMenu.show(friends, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
