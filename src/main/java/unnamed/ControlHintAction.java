/*
 * First tutorial hint: shows an OK dialog that explains aiming with the up and down keys and
 * holding the centre key to set power, then chains to EnemyHintAction.
 */
package unnamed;

import calrarel.CalraRel;

final class ControlHintAction implements Action {
    static {
        CalraRel.classLoaded("xg");
    }

    ControlHintAction(BattleState screen) {
    }

    public final void execute() {
        GameCanvas.showOkDialog("Dùng các phím mũi tên lên xuống để nhắm. Nhấn và giữ phím giữa để canh lực và bắn.", new EnemyHintAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
