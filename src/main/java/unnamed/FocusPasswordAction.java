package unnamed;

import calrarel.CalraRel;

/**
 * Dialog action of an Arena screen: it moves the focus to the password row and then closes the
 * dialog.
 */
final class FocusPasswordAction implements Action {
    private Arena screen;

    static {
        CalraRel.classLoaded("su");
    }

    FocusPasswordAction(Arena screen) {
        this.screen = screen;
    }

    /**
     * Puts the focus on the password row: phase 1, the name field inactive, the password field
     * active, and current set to the password field's id.
     */
    public final void execute() {
        this.screen.phase = 1;
        this.screen.nameField.active = false;
        this.screen.passwordField.active = true;
        // current takes the password field's id, so it names the same row that is now active.
        this.screen.current = this.screen.passwordField.id;
        GameCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("su");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
