/*
 * Provides one shared log screen, a Form with Back and Clear commands, built lazily by getInstance
 * and reset through the static routines that CalraRel calls. The form opens with a line stamped
 * with the start time. Back returns the display to the game screen, and Clear empties the form and
 * writes a fresh start line. failReasonText turns a numeric fail reason into its constant name.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import calrarel.CalraRel;

public final class LogForm extends Form implements CommandListener {
    private static int counter;
    /**
     * Built on the first getInstance call and dropped by staticSuperCleaningRoutine, so the next
     * getInstance creates a new form.
     */
    private static LogForm instance;
    /**
     * Set to zero on class load, on Clear and in both static routines.
     */
    private static int entryCount;

    static {
        CalraRel.classLoaded("rs");
        // The counters are reset here and again in staticClinitSuperClone, so that restarting
        // through CalraRel begins from zero.
        counter = 0;
        entryCount = 0;
    }

    /**
     * Callers use getInstance so that one form is shared.
     */
    protected LogForm() {
        super("All log");
        // The form is its own listener, so commandAction receives both of the commands added
        // below.
        this.setCommandListener(this);
        this.addCommand(new Command("Back", Command.BACK, 1));
        this.addCommand(new Command("Clear", Command.OK, 1));
        // The first entry reads "Start at " followed by Date.toString of the current time.
        this.append(new StringBuffer("Start at ").append((new Date(System.currentTimeMillis())).toString()).toString());
        CalraRel.out.println(System.currentTimeMillis() + 90000L);
    }

    /**
     * Commands are matched by label text, so a label changed in the constructor must be changed
     * here too.
     */
    public final void commandAction(Command command, Displayable displayable) {
        // CalraRel may consume the command first; in that case it is not handled here.
        if (!CalraRel.previewCommandAction(this, command, displayable)) {
            if (command.getLabel().equals("Back")) {
                // Returns to the game screen and keeps the log entries as they are.
                OlaMEMIDlet.display.setCurrent(Game.getScreen());
            } else if (command.getLabel().equals("Clear")) {
                // deleteAll removes the start line as well, which is why a new one is appended
                // after the count is reset.
                this.deleteAll();
                entryCount = 0;
                this.append(new StringBuffer("Start at ").append((new Date(System.currentTimeMillis())).toString()).toString());
            }

        }
    }

    /**
     * Creates the form on the first call and returns that same form afterwards until
     * staticSuperCleaningRoutine clears it.
     */
    public static LogForm getInstance() {
        if (instance == null) {
            instance = new LogForm();
        }

        return instance;
    }

    public static void log(String msg) {
    }

    public static void logTagged(Class type, String message) {
    }

    public static void logError(Class type, Throwable err) {
    }

    public static void logObject(Class type, Object obj) {
    }

    /**
     * Codes 1 to 37 map to their FAIL_ names; any other value, including 0 or a negative number,
     * gives "Unknown reason". For example, 14 returns "FAIL_ROOM_IS_FULL".
     */
    public static String failReasonText(int failReason) {
        switch (failReason) {
            case 1:
                return "FAIL_CONNECTION";
            case 2:
                return "FAIL_WRONG_VERIFICATION_CODE";
            case 3:
                return "FAIL_DUPLICATED_USERNAME";
            case 4:
                return "FAIL_BAD_PHONENUMBER_FORMAT";
            case 5:
                return "FAIL_WRONG_PHONE_CONFIRMATION_CODE";
            case 6:
                return "FAIL_LACK_INFORMATION";
            case 7:
                return "FAIL_INVALID_USERNAME_PASSWORD";
            case 8:
                return "FAIL_BUDDY_NOT_EXIST";
            case 9:
                return "FAIL_NO_OFFLINE_MESSAGES";
            case 10:
                return "FAIL_INVALID_PASSWORD";
            case 11:
                return "FAIL_INVALID_FULL_NAME";
            case 12:
                return "FAIL_USER_NOT_ONLINE";
            case 13:
                return "FAIL_CANNOT_SHARE_MORE_PHOTO";
            case 14:
                return "FAIL_ROOM_IS_FULL";
            case 15:
                return "FAIL_PHOTO_NOT_AVAILABLE";
            case 16:
                return "FAIL_RECONNECTING";
            case 17:
                return "FAIL_CANNOT_SET_PERMISSION";
            case 18:
                return "FAIL_NO_SHARING_PHOTO";
            case 19:
                return "FAIL_DUPLICATED_GROUP_ID";
            case 20:
                return "FAIL_CANNOT_ADD_BUDDY_TO_THIS_GROUP";
            case 21:
                return "FAIL_INVALID_GROUP_ID";
            case 22:
                return "FAIL_INACTIVATED_ACCOUNT";
            case 23:
                return "FAIL_LOCKED_ACCOUNT";
            case 24:
                return "FAIL_SPAM_ACTION";
            case 25:
                return "FAIL_INVALID_PERMISSION";
            case 26:
                return "FAIL_CATEGORY_NOT_FOUND";
            case 27:
                return "FAIL_NEWS_NOT_FOUND";
            case 28:
                return "FAIL_NO_MORE_NEWS";
            case 29:
                return "FAIL_YAHOO_CONNECTION";
            case 30:
                return "FAIL_YAHOO_PROBLEM";
            case 31:
                return "FAIL_PHONE_SECURITY_PROBLEM";
            case 32:
                return "FAIL_LOGIN_SERVER_BUSY";
            case 33:
                return "FAIL_NOT_CONNECTED";
            case 34:
                return "FAIL_CANNOT_LOAD_MORE";
            case 35:
                return "FAIL_CONTENT_NOT_FOUND";
            case 36:
                return "FAIL_ACTION_NOT_ALLOWED";
            case 37:
                return "FAIL_DIFFERENCE_VERSION";
            default:
                return "Unknown reason";
        }
    }

    /**
     * Repeats the static initializer's work, reporting the tag and zeroing both counters while
     * leaving the shared form in place.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rs");
        counter = 0;
        entryCount = 0;
    }

    /**
     * Unlike staticClinitSuperClone, this also drops the shared form.
     */
    public static void staticSuperCleaningRoutine() {
        counter = 0;
        instance = null;
        entryCount = 0;
    }
}
