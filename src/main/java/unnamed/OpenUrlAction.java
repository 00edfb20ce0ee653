/*
 * Closes the dialog and hands the URL to the platform. It stores the call's boolean result in
 * preference slot 21, as "0" for true and "1" for false. On true it also ends the application
 * through notifyDestroyed. Any throw shows a failure message, and exitAfter then decides whether
 * screen becomes current.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

final class OpenUrlAction implements Command2 {

    private final String url;

    private final boolean exitAfter;

    private final Displayable screen;

    static {
        CalraRel.classLoaded("bw");
    }

    OpenUrlAction(UrlPrompt owner, String url,
            boolean exit,
            Displayable screen) {

        this.url = url;
        this.exitAfter = exit;
        this.screen = screen;
    }

    public final void run() {
        boolean supported;
        try {
            Game.closeDialog();

            // The preference is saved only when its stored value actually changes, so repeated
            // calls with the same outcome do not rewrite it.
            if (supported = OlaMEMIDlet.instance.platformRequest(url)) {
                if (!Prefs.values[21].equals("0")) {
                    Prefs.values[21] = "0";
                    Prefs.getInstance().save();
                }
                OlaMEMIDlet.instance.notifyDestroyed();
            } else if (!Prefs.values[21].equals("1")) {
                Prefs.values[21] = "1";
                Prefs.getInstance().save();
            }
        } catch (Throwable t) {
            Game.closeDialog();
            Game.showMessage(Strings.getInstance().openUrlFailedText);
        }

        // Runs after both the normal and the failure path.
        if (exitAfter)
            OlaMEMIDlet.display.setCurrent(screen);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
