/*
 * Shows a message that the registration text could not be sent, asking the player to check their
 * balance and restart the game.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterFailedAction implements Action {
    static {
        CalraRel.classLoaded("wq");
    }

    RegisterFailedAction(GameListener listener) {
    }

    public final void execute() {
        GameCanvas.showMessage("Không thể gởi tin nhắn đăng ký. Xin kiểm tra tiền và thử khởi động lại game.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
