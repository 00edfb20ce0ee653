/*
 * Ends the call through the network unless Codes.inCall is set, in which case it only shows a
 * call-in-progress message and changes no state.
 */
package unnamed;

import calrarel.CalraRel;

final class HangUpAction implements Command2 {
    static {
        CalraRel.classLoaded("rd");
    }

    HangUpAction(Codes call) {
    }

    public final void run() {
        if (Codes.inCall) {
            Game.showMessage(Strings.getInstance().msgCallInProgress);
        } else {
            Game.closeDialog();
            Game.prepareCall();
            // The flags are cleared after the hang-up request, leaving all four call state flags
            // false.
            Network.getInstance().hangUp(Codes.callId, Codes.callToken);
            Codes.callActive = false;
            Codes.callRetry = false;
            Codes.callHeld = false;
            Codes.callMuted = false;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
