package unnamed;

import calrarel.CalraRel;

final class FocusPasswordAction implements Action {
    private Arena screen;

    static {
        CalraRel.classLoaded("su");
    }

    FocusPasswordAction(Arena screen) {
        this.screen = screen;
    }

    /**
     * Hands the turn to the second side: phase 1, first inactive, second active, and current set
     * to the second's id.
     */
    public final void execute() {
        this.screen.phase = 1;
        this.screen.first.active = false;
        this.screen.second.active = true;
        this.screen.current = this.screen.second.id;
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("su");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
