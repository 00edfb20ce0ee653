/*
 * Asks the user to confirm a video for the selected item, showing its label and size in kilobytes,
 * then releases any current player; Confirm runs ConfirmCallAction and No the shared cancel
 * command.
 */
package unnamed;

import calrarel.CalraRel;

final class StopVideoAction implements Command2 {
    final Codes call;

    static {
        CalraRel.classLoaded("rf");
    }

    StopVideoAction(Codes call) {
        this.call = call;
    }

    public final void run() {
        String[] labels = new String[2];
        labels[0] = Strings.getInstance().labelConfirm;
        labels[1] = Strings.getInstance().labelNo;
        Command2[] actions = new Command2[2];
        actions[0] = new ConfirmCallAction(this);
        actions[1] = Game.cancelCommand;
        // For a label "clip" and a size of 120, the title is titleVideo followed by " clip
        // (120KB)?".
        Game.showDialog(new StringBuffer(String.valueOf(Strings.getInstance().titleVideo)).append(" ").append(Game.selection.item.getLabel()).append(" (").append(Codes.getSizeKb(call)).append("KB)").append("?").toString(), labels, actions, 1);
        if (Codes.getPlayer() != null) {
            // Errors from stop or deallocate are ignored, so close and the reset of player and
            // video control still run.
            try {
                Codes.getPlayer().stop();
                Codes.getPlayer().deallocate();
            } catch (Throwable e) {
            }

            Codes.getPlayer().close();
            Codes.setPlayer(null);
            Codes.setVideoControl(null);
            System.gc();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
