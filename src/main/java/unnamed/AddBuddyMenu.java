package unnamed;

import calrarel.CalraRel;

/**
 * Opens a two-button prompt (add, cancel) whose confirm action reads the shared input field.
 */
final class AddBuddyMenu implements Command2 {
    final Menu menu;

    static {
        CalraRel.classLoaded("qz");
    }

    AddBuddyMenu(Menu menu) {
        this.menu = menu;
    }

    public final void run() {
        String[] labels = new String[2];
        labels[0] = Strings.getInstance().labelAdd;
        labels[1] = Strings.getInstance().labelCancel;
        Command2[] actions = new Command2[2];
        actions[0] = new AddBuddyAction(this);
        actions[1] = Game.cancelCommand;
        Game.showDialog(Strings.getInstance().titleAddBuddy, labels, actions, 4);
        // The length cap is set after showDialog, so it applies to the input field that the menu
        // shows.
        Game.textBox.setMaxLength(20);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
