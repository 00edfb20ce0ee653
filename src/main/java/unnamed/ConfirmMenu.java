/*
 * Opens the delete-chat confirmation for a chat view, wiring OK to ClearAction, which clears the
 * view's target, and Cancel to the shared cancel command.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmMenu implements Command2 {
    /**
     * Read by ClearAction to reach the view it clears.
     */
    final ChatView view;

    static {
        CalraRel.classLoaded("rz");
    }

    ConfirmMenu(ChatView view) {
        this.view = view;
    }

    public final void run() {
        Command2[] actions = new Command2[2];
        actions[0] = new ClearAction(this);
        actions[1] = Game.cancelCommand;
        String[] labels = new String[2];
        labels[0] = Strings.getInstance().labelOk;
        labels[1] = Strings.getInstance().labelCancel;
        Game.showDialog(Strings.getInstance().titleDeleteChat, labels, actions, 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
