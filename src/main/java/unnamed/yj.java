package unnamed;

import calrarel.CalraRel;

final class yj implements Action {

    yj(FriendList friendList) {
    }

    /**
     * Closes the dialog that yk opened.
     */
    public final void execute() {
        GameCanvas.closeDialog();
    }

    static {
        CalraRel.classLoaded("yj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yj");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
