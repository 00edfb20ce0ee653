package calrarel;

import java.io.InputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.misc.PublicKeys;

/**
 * The runtime layer every class of the suite calls: it records the classes as they load, so that
 * their statics can be cleaned when a MIDlet is destroyed and set up again when a MIDlet starts
 * anew in the same VM; it loads images and resources, opens record stores and passes key events
 * back to the canvas.
 */
public abstract class CalraRel {

    public static PrintStream out = System.out;

    /**
     * Class names in load order, each once. midletDestroyed cleans them and midletStarted sets
     * them up again, both walking this order.
     */
    private static Vector loaded = new Vector();
    /**
     * Set by midletDestroyed and cleared by the next midletStarted, so classes are set up again
     * only once after each clean.
     */
    private static boolean cleaned = false;

    /**
     * Called from each class's static initializer and again from its staticClinitSuperClone; a
     * name already recorded is not added twice.
     */
    public static void classLoaded(String className) {
        if (!loaded.contains(className)) {
            loaded.addElement(className);
        }
    }

    /** Called by a MIDlet as it starts: after a clean, every recorded class is set up again. */
    public static void midletStarted() {
        if (cleaned) {
            cleaned = false;
            for (int i = 0; i < loaded.size(); i++) {
                ClassManager.reinitClass((String) loaded.elementAt(i));
            }
        }
    }

    /** Called by a MIDlet as it is destroyed: the statics of every recorded class are cleaned. */
    public static void midletDestroyed() {
        for (int i = 0; i < loaded.size(); i++) {
            ClassManager.cleanClass((String) loaded.elementAt(i));
        }
        cleaned = true;
    }

    /**
     * The caller name plays no part here: the image comes straight from the path.
     */
    public static Image createImage(String path, String caller) throws IOException {
        return Image.createImage(path);
    }

    /**
     * Looked up through CalraRel.class, so an absolute path such as "/gui/logo.png" names the same
     * resource whatever class c is.
     */
    public static InputStream getResourceAsStream(Class c, String path, String caller) {
        return CalraRel.class.getResourceAsStream(path);
    }

    public static RecordStore openRecordStore(String name, boolean create, String caller) throws RecordStoreException {
        return RecordStore.openRecordStore(name, create);
    }

    public static void deleteRecordStore(String name, String caller) throws RecordStoreException {
        RecordStore.deleteRecordStore(name);
    }

    /**
     * Hands the key code unchanged to the canvas's own handler.
     */
    public static void globalKeyPressed(PublicKeys canvas, int keyCode) {
        canvas.__keyPressed(keyCode);
    }

    public static void globalKeyReleased(PublicKeys canvas, int keyCode) {
        canvas.__keyReleased(keyCode);
    }

    public static void globalKeyRepeated(PublicKeys canvas, int keyCode) {
        canvas.__keyRepeated(keyCode);
    }

    /** The layer takes no command of its own: every command goes on to the listener. */
    public static boolean previewCommandAction(CommandListener listener, Command command, Displayable displayable) {
        return false;
    }
}
