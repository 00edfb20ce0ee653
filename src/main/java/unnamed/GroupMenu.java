/*
 * Shows the set-group dialog with OK and Cancel; OK runs SetGroupAction, which reads the typed
 * name from the text box, and Cancel runs the shared cancel command.
 */
package unnamed;

import calrarel.CalraRel;

final class GroupMenu implements Command2 {
    /**
     * Read by SetGroupAction, which marks this room as pending.
     */
    final ChatRoom chat;

    static {
        CalraRel.classLoaded("rq");
    }

    GroupMenu(ChatRoom chat) {
        this.chat = chat;
    }

    public final void run() {
        String[] labels = new String[2];
        labels[0] = Strings.getInstance().labelOk;
        labels[1] = Strings.getInstance().labelCancel;
        Command2[] actions = new Command2[2];
        actions[0] = new SetGroupAction(this);
        actions[1] = Game.cancelCommand;
        Game.showDialog(Strings.getInstance().titleSetGroup, labels, actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
