package unnamed;

import calrarel.CalraRel;

/**
 * Closes any open dialog and shows a cancellable wait dialog before the area-list request goes
 * out.
 */
final class ListRoomsAction implements Action {
    static {
        CalraRel.classLoaded("wr");
    }

    ListRoomsAction(GameListener listener) {
    }

    public final void execute() {
        GameCanvas.closeDialog();
        GameCanvas.showCancelDialog("Lấy danh sách phòng");
        NetworkSender.getInstance().sendRequestAreaList();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
