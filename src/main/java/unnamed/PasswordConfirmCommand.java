/*
 * Compares the input dialog's text with the confirm field of GameCanvas.loginScreen. On a match it
 * resets the stored Arena. Otherwise it shows a mismatch dialog whose OK button runs a
 * ResetSessionCommand, and makes that dialog current.
 */
package unnamed;

import calrarel.CalraRel;

final class PasswordConfirmCommand implements Action {
    final Arena loginScreen;

    static {
        CalraRel.classLoaded("sx");
    }
    
    PasswordConfirmCommand(Arena arena) {
        this.loginScreen = arena;
    }
    
    public final void execute() {
        if (GameCanvas.inputDialog.layout.getText().equals(GameCanvas.loginScreen.confirmField.getText())) {
            this.loginScreen.reset();
        } else {
            GameCanvas.dialog.show("Password bạn vừa gõ không khớp với password phía trên.", null,
            new MenuItem("OK", new ResetSessionCommand(this)), null);
            GameCanvas.currentDialog = GameCanvas.dialog;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sx");
    }

    public static void staticSuperCleaningRoutine() {}
}
