/*
 * Shows a message that the registration details were sent, asking the player to leave the game and
 * wait a moment.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterSuccessAction implements Action {
    static {
        CalraRel.classLoaded("wn");
    }

    RegisterSuccessAction(GameListener listener) {
    }

    public final void execute() {
        GameCanvas.showMessage("Đã gửi thông tin đăng ký thành công. Xin thoát game và chờ giây lát.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
