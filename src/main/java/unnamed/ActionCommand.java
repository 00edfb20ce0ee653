/*
 * Action that, when executed, asks its AreaListScreen to refresh its areas through the static
 * refreshAreas helper, passing the screen it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class ActionCommand
        implements Action {

    private AreaListScreen screen;

    static {
        CalraRel.classLoaded("uj");
    }

    ActionCommand(AreaListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        AreaListScreen.refreshAreas(screen);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
