/*
 * Hands the URL to the platform, then exits the application. If either call throws, it closes the
 * dialog and shows a failure message. Afterwards, when exitAfter is true, screen becomes the
 * current display.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

final class LaunchUrlAction implements Command2 {

    private final String url;

    private final boolean exitAfter;

    private final Displayable screen;

    static {
        CalraRel.classLoaded("ca");
    }

    /**
     * The owner is not stored; only url, the exit flag and the screen are kept.
     */
    LaunchUrlAction(UrlPrompt owner, String url,
            boolean exit,
            Displayable screen) {

        this.url = url;
        this.exitAfter = exit;
        this.screen = screen;
    }

    public final void run() {
       
        try {
            OlaMEMIDlet.instance.platformRequest(url);
            OlaMEMIDlet.instance.exit();

        } catch (Throwable t) {
            Game.closeDialog();
            Game.showMessage(Strings.getInstance().openUrlFailedText);
        }

        if (exitAfter)
            OlaMEMIDlet.display.setCurrent(screen);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ca");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
