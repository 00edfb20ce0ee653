package unnamed;

import calrarel.CalraRel;

final class FocusPasswordAction implements Action {
    private Arena res;

    static {
        CalraRel.classLoaded("su");
    }

    FocusPasswordAction(Arena res) {
        this.res = res;
    }

    /**
     * Hands the turn to the second side: phase 1, first inactive, second active, and current set
     * to the second's id.
     */
    public final void execute() {
        this.res.phase = 1;
        this.res.first.active = false;
        this.res.second.active = true;
        this.res.current = this.res.second.id;
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("su");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
