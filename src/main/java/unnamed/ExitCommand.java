/*
 * Command that ends the application through the MIDlet instance's exit method; the screen argument
 * is ignored.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

final class ExitCommand implements Command2 {
    static {
        CalraRel.classLoaded("sh");
    }

    ExitCommand(Screen screen) {
    }

    public final void run() {
        OlaMEMIDlet.instance.exit();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
