/*
 * Walks one call about a photo a buddy shares. Setup logs in and befriends a Peer; the test has
 * the peer share a 3000-character photo and opens the call screen from the chat menu. It then
 * steps through confirming, ringing, a hang-up refused while ringing, reconnecting and the final
 * hang-up, checking the Codes flags at each step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class CallTest {

    private static Peer mai;

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
        mai = new Peer("mai");
        Messenger.befriend(mai);
    }

    /**
     * The call from the chat's menu is about the photo the buddy shares now: the prompt shows its size,
     * and the call placed from it rings, is reconnected and hung up; ringing, hang-up only says so.
     */
    @Test
    public void aCallAboutTheSharedPhotoIsPlacedReconnectedAndHungUp() throws Exception {
        StringBuilder photo = new StringBuilder();
        // A 3000-character photo appears in the prompt as 3KB.
        for (int i = 0; i < 3000; i++) {
            photo.append('x');
        }
        Messenger.chat(mai);
        mai.send(60, photo.toString());
        Emulator.waitFor(() -> ((Player2) Shell.instance.buddies.list.root.find(mai.id)).item != null);
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().callLabel);
        assertSame(Shell.instance.call, Game.currentScreen());
        Messenger.key(-5);
        assertEquals(Strings.getInstance().titleVideo + " mai (3KB)?", ((StringItem) Game.dialog.form.get(0)).getText());
        Messenger.button(Strings.getInstance().labelConfirm);
        // Confirming starts the call: inCall is set, the handle is nonzero and no progress
        // remains; the peer then gets message 71 with field 3 asserted.
        Emulator.waitFor(() -> Codes.inCall && Codes.callHandle != 0 && Game.progress == null);
        mai.await(71, "|3=ann goi|");
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().hangUpLabel);
        // While the call is still ringing, hang-up only sets this message and the call stays up.
        assertEquals(Strings.getInstance().msgCallInProgress, Game.message);
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().reconnectLabel);
        // Reconnect clears inCall and leaves callActive set; the last hang-up zeroes the handle,
        // clears callActive, and sends the peer one more message 71.
        Emulator.waitFor(() -> !Codes.inCall && Codes.callActive);
        Messenger.key(-6);
        Messenger.choose(Strings.getInstance().hangUpLabel);
        Emulator.waitFor(() -> Codes.callHandle == 0 && !Codes.callActive);
        mai.await(71, "ngat");
    }
}
