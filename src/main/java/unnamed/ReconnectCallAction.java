/*
 * With Codes.inCall set it asks the network to reconnect the call handle; otherwise it closes the
 * dialog, prepares the call, sets only the retry flag and places the call again with the stored id
 * and token.
 */
package unnamed;

import calrarel.CalraRel;

final class ReconnectCallAction implements Command2 {
    static {
        CalraRel.classLoaded("rh");
    }

    ReconnectCallAction(Codes call) {
    }

    public final void run() {
        if (Codes.inCall) {
            Network.getInstance().reconnect(Codes.callHandle, (short) 0);
        } else {
            Game.closeDialog();
            Game.prepareCall();
            Codes.callActive = false;
            Codes.callRetry = true;
            Codes.callHeld = false;
            Codes.callMuted = false;
            Network.getInstance().placeCall(Codes.callId, Codes.callToken);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
