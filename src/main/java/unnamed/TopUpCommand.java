/*
 * Action behind the top-up screen's soft keys: executing it calls sendTopUp on the TopUpScreen it
 * was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class TopUpCommand
        implements Action {

    private TopUpScreen screen;

    static {
        CalraRel.classLoaded("ur");
    }

    TopUpCommand(TopUpScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        screen.sendTopUp();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ur");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
