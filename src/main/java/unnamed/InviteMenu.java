package unnamed;

import calrarel.CalraRel;

/**
 * Opens an invite prompt and seeds the input field with "#".
 */
final class InviteMenu implements Command2 {
    final ChatRoom chat;

    static {
        CalraRel.classLoaded("ru");
    }

    InviteMenu(ChatRoom chat) {
        this.chat = chat;
    }

    public final void run() {
        String[] labels = new String[2];
        labels[0] = Strings.getInstance().labelOk;
        labels[1] = Strings.getInstance().labelCancel;
        Command2[] actions = new Command2[2];
        actions[0] = new ChatCommand(this);
        actions[1] = Game.cancelCommand;
        Game.showDialog(Strings.getInstance().titleInvite, labels, actions, 4);
        // The "#" is appended after showDialog, so it lands in the field that the menu has just
        // shown.
        Game.textBox.append("#");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ru");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
