/*
 * Action that calls joinSelectedArea on the AreaListScreen it was built with, so executing it
 * joins the area currently selected on that screen.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshCommand2
        implements Action {

    private AreaListScreen screen;

    static {
        CalraRel.classLoaded("ui");
    }

    RefreshCommand2(AreaListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        screen.joinSelectedArea();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ui");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
