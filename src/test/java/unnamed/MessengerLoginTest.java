/*
 * Runs the login tab's entries against one messenger launched once for the class, so each test
 * starts from the state the one before left. In name order, a registers the account tester, b logs
 * it out, c logs in with a wrong and then the right password, d closes the session, and e logs
 * back in with the saved account. Each step is checked through Messenger.got with the expected
 * frame text and through message, which waits for Game.message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The login tab's entries, in name order: register, log out, log in with a password, close the
 * session, log in with the saved account.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MessengerLoginTest {

    @BeforeClass
    public static void start() throws Exception {
        Messenger.launch();
    }

    /**
     * Opens the login tab with its hotkey 1, then picks the entry at the index.
     */
    private static void entry(int index) throws Exception {
        Messenger.tab('1');
        Messenger.entry(index);
    }

    /**
     * text.equals keeps a null Game.message from failing while the wait goes on.
     */
    private static void message(String text) throws Exception {
        Emulator.waitFor(() -> text.equals(Game.message));
    }

    @Test
    public void a_registerSendsTheFormAndTheActivationSms() throws Exception {
        Messenger.register("tester");
        Messenger.got("type=5 1=tester 2=pass1 3=Ten tester 4=0912345678 5=Nam 6=");
        assertEquals("null|XT tester -> 8031", Messenger.shown());
        Messenger.button(Strings.getInstance().okLabel);
        Messenger.got("[sms] to 8031: XT tester");
        message(Strings.getInstance().msgFinished);
    }

    @Test
    public void b_logoutLeavesTheUsersTabs() throws Exception {
        entry(3);
        Messenger.got("recv tester type=3");
        message(Strings.getInstance().loggedOutText);
        assertNull(Shell.instance);
    }

    @Test
    public void c_loginWithAPasswordFromTheOtherAccountCommand() throws Exception {
        // The wrong password goes first, so reason 7's text is checked before the login with
        // pass1, the password given at registration.
        String[][] tries = { { "wrong", LogForm.failReasonText(7) },
                { "pass1", Strings.getInstance().welcomeText + " tester" } };
        for (String[] t : tries) {
            entry(1);
            Messenger.button(Strings.getInstance().otherAccountLabel);
            Messenger.type("tester", t[0]);
            Messenger.button(Strings.getInstance().loginLabel);
            Messenger.got("type=1 1=tester 2=" + t[0]);
            message(t[1]);
        }
    }

    @Test
    public void d_closeSessionLogsOutAndCloses() throws Exception {
        entry(4);
        Messenger.got("recv tester type=4");
        Messenger.got("closed #");
        message(Strings.getInstance().loggedOutText);
    }

    @Test
    public void e_theSavedAccountLogsInWithItsToken() throws Exception {
        entry(1);
        Messenger.button("tester");
        Messenger.button(Strings.getInstance().reconnectLabel);
        // Unlike the typed login in c, which expects 2=pass1, no password field 2 is expected
        // here.
        Messenger.got("type=1 1=tester 3=");
        message(Strings.getInstance().welcomeText + " tester");
    }
}
