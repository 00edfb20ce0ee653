/*
 * Second tutorial hint: shows an OK dialog telling the player to shoot down the opposing soldier,
 * and on confirm SetStateTwoAction sets tutorial step 2.
 */
package unnamed;

import calrarel.CalraRel;

final class EnemyHintAction implements Action {
    static {
        CalraRel.classLoaded("xf");
    }

    EnemyHintAction(ControlHintAction hint) {
    }

    public final void execute() {
        GameCanvas.showOkDialog("Hãy cố gắng bắn rơi tên lính đối thủ của bạn", new SetStateTwoAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
