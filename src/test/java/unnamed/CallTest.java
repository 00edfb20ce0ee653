package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class CallTest {

    private static Peer mai;

    @BeforeClass
    public static void start() throws Exception {
        Messenger.start("ann");
        mai = new Peer("mai");
        Messenger.befriend(mai);
        BuddyListScreen.showList(Shell.instance.buddies.list.root.find(mai.id), true);
        Game.chatScreen.run();
    }

    private static void place() throws Exception {
        Codes call = Shell.instance.call;
        new ConfirmCallAction(new StopVideoAction(call)).run();
        Emulator.waitFor(() -> Codes.inCall && Codes.callHandle != 0);
    }

    @Test
    public void aCallIsPlacedReconnectedAndHungUp() throws Exception {
        assertEquals(mai.id, Codes.callId);
        place();
        mai.await(71, "|3=ann goi|");
        new ReconnectCallAction(Shell.instance.call).run();
        Emulator.waitFor(() -> !Codes.inCall && Codes.callActive);
        new HangUpAction(Shell.instance.call).run();
        Emulator.waitFor(() -> Codes.callHandle == 0 && !Codes.callActive);
        mai.await(71, "ngat");
    }

    @Test
    public void theClearPromptsOkOnlyEntersState9() throws Exception {
        new CallPromptAction(Shell.instance.call).run();
        new ShowStatusAction(new CallPromptAction(Shell.instance.call)).run();
        assertEquals(9, Game.state);
        assertNull(Game.dialog);
    }

    @Test
    public void aRingingCallIsNotHungUp() throws Exception {
        place();
        new HangUpAction(Shell.instance.call).run();
        assertEquals(Strings.getInstance().msgCallInProgress, Game.message);
        assertTrue(Codes.callActive);
        new ReconnectCallAction(Shell.instance.call).run();
        Emulator.waitFor(() -> !Codes.inCall);
        new HangUpAction(Shell.instance.call).run();
        Emulator.waitFor(() -> !Codes.callActive);
    }
}
