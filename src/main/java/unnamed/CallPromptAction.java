/*
 * Clears the pending-call flag and then asks the user to confirm clearing, with OK and No buttons.
 */
package unnamed;

import calrarel.CalraRel;

final class CallPromptAction implements Command2 {
    static {
        CalraRel.classLoaded("rk");
    }

    CallPromptAction(Codes call) {
    }

    public final void run() {
        Codes.callPending = false;
        String[] labels = new String[2];
        labels[0] = Strings.getInstance().labelOk;
        labels[1] = Strings.getInstance().labelNo;
        Command2[] actions = new Command2[2];
        // Buttons pair with labels by index: No (index 1) only clears the screen, while OK (index
        // 0) clears it and moves the game to state 9 through ShowStatusAction.
        actions[1] = new ClearScreenAction(this);
        actions[0] = new ShowStatusAction(this);
        Game.showDialog(Strings.getInstance().titleConfirmClear, labels, actions, 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
