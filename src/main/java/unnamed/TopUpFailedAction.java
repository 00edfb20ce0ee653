/*
 * Action that shows one fixed failure message through GameCanvas; the screen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class TopUpFailedAction implements Action {
    static {
        CalraRel.classLoaded("sv");
    }

    TopUpFailedAction(TopUpScreen screen) {
    }

    public final void execute() {
        GameCanvas.showMessage("Không thể gởi tin nhắn nạp tiền. Xin kiểm tra tiền và thử khởi động lại game.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
