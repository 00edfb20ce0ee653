/*
 * Runs when the user confirms StopVideoAction's prompt: it closes the menu, shows a connecting
 * status and prepares the call, then branches on Codes.inCall.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmCallAction implements Command2 {
    private StopVideoAction parent;

    static {
        CalraRel.classLoaded("re");
    }

    ConfirmCallAction(StopVideoAction parent) {
        this.parent = parent;
    }

    public final void run() {
        Game.closeMenu();
        Game.showProgress(Strings.getInstance().statusConnecting);
        Game.prepareCall();
        // If a call is on, the selected item is shown with the call handle and the call is
        // switched off; otherwise every call flag except active is cleared, a call is placed with
        // the stored id and token, and the call is switched on.
        if (Codes.inCall) {
            Game.showItem(Game.selection.item, Codes.callHandle, false);
            this.parent.call.setActive(false);
            Game.showMessage(Strings.getInstance().msgFinished);
        } else {
            Codes.callActive = true;
            Codes.callRetry = false;
            Codes.callHeld = false;
            Codes.callMuted = false;
            Network.getInstance().placeCall(Codes.callId, Codes.callToken);
            this.parent.call.setActive(true);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("re");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
