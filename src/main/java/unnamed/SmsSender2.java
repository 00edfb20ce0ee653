/*
 * Runnable that sends one text SMS through the Wireless Messaging API and reports the result
 * through one of two actions. address is used both as the connection URL and as the message
 * address, and payload is the message body.
 */
package unnamed;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;
import javax.microedition.io.Connector;

final class SmsSender2
        implements Runnable {

    private final String address;
    private final String payload;
    private final Action onSuccess;
    private final Action onFailure;

    static {
        CalraRel.classLoaded("ut");
    }

    SmsSender2(String address, String payload, Action onSuccess, Action onFailure) {
        this.address = address;
        this.payload = payload;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    public final void run() {
        MessageConnection conn = null;
        try {
            conn
                    = (MessageConnection) Connector.open(address);
            TextMessage msg = (TextMessage) conn.newMessage("text");
            msg.setAddress(address);
            msg.setPayloadText(payload);
            conn.send(msg);
            // onSuccess runs only after send returns. Any exception before that, including from
            // open or the casts, runs onFailure instead, and so does an exception thrown by
            // onSuccess itself.
            onSuccess.execute();
        } catch (Exception e) {
            onFailure.execute();
        }
        // The connection is closed on both paths, and close errors are swallowed so they never
        // reach either action.
        if (conn != null) {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ut");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
