package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mg.ola.me.main.OlaMEMIDlet;

import standin.MessengerServer;

/**
 * Registration, login with a password and with a saved account, a wrong password and logout,
 * through the messenger's own classes against the stand-in server of suite.jad's port.
 */
public class MessengerLoginTest {

    @BeforeClass
    public static void start() throws Exception {
        final int port = Emulator.port("Messenger-Port");
        final MessengerServer server = new MessengerServer();
        Thread t = new Thread() {
            public void run() {
                try {
                    server.serve(port);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        t.setDaemon(true);
        t.start();
        Emulator.start("com.mg.ola.me.main.OlaMEMIDlet");
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return Game.mainScreen != null;
            }
        });
    }

    private static void waitForMessage(final String text) throws Exception {
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return text.equals(Game.message);
            }
        });
    }

    private static void waitForUser(final String name) throws Exception {
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return name == null ? Game.userName == null : name.equals(Game.userName);
            }
        });
    }

    @Test
    public void registerLogOutLogInAgainAndFail() throws Exception {
        // the terms' agree button asks the server for its form
        new CancelAction(null).run();
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                Displayable shown = OlaMEMIDlet.display.getCurrent();
                return shown instanceof Form && Strings.getInstance().registerTitle.equals(shown.getTitle());
            }
        });
        String[] form = { "tester", "secret", "Tester One", "0912345678", "Nam", "0" };
        Network.getInstance().register(form);
        waitForUser("tester");

        Network.getInstance().register(form);
        waitForMessage(LogForm.failReasonText(3));

        new LogoutAction().run();
        waitForUser(null);

        Network.getInstance().login("tester", "wrong", null);
        waitForMessage(LogForm.failReasonText(7));
        assertNull(Game.userName);

        for (int i = 0; i < Game.savedAccounts.length; i++) {
            if (Game.savedAccounts[i].getName().equals("tester")) {
                LoginScreen.chosen = Game.savedAccounts[i];
            }
        }
        assertEquals("tester", LoginScreen.chosen.getName());
        new ReconnectAction(null).run();
        waitForUser("tester");

        new CloseAction().run();
        waitForUser(null);
    }
}
