/*
 * Holds an exit command that closes the app through the MIDlet instance, and a static factory that
 * turns an integer type code into a new LCDUI form item.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.util.Date;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

public class ExitAction implements Command2 {

	/**
	 * Stores nothing, so both constructors yield identical objects.
	 */
	ExitAction(Prefs prefs) {
	}

	public final void run() {
		OlaMEMIDlet.instance.exit();
	}

	public ExitAction() {
	}

	/**
	 * Codes 1 to 3 and 10 give 150-character text fields: non-predictive, numeric, phone number
	 * and uneditable. Codes 4 to 6 give multiple, exclusive and popup FlagFields. Code 7 gives a
	 * date field and code 8 a date-time field. Code 9 and any other value return null, which
	 * callers must check for.
	 */
	public static Item createItem(int type) {
		switch (type) {
			case 1:
				return new TextField("", "", 150, TextField.NON_PREDICTIVE);
			case 2:
				return new TextField("", "", 150, TextField.NUMERIC);
			case 3:
				return new TextField("", "", 150, TextField.PHONENUMBER);
			case 4:
				return new FlagField("", Choice.MULTIPLE);
			case 5:
				return new FlagField("", Choice.EXCLUSIVE);
			case 6:
				return new FlagField("", Choice.POPUP);
			case 7:
				DateField dateField = new DateField("", DateField.DATE);
				// Date fields start at the current time, so a type-7 item shows today's date.
				dateField.setDate(new Date(System.currentTimeMillis()));
				return dateField;
			case 8:
				DateField dateTimeField = new DateField("", DateField.DATE_TIME);
				dateTimeField.setDate(new Date(System.currentTimeMillis()));
				return dateTimeField;
			case 10:
				return new TextField("", "", 150, TextField.UNEDITABLE);
			default:
				return null;
		}
	}

	static {
		CalraRel.classLoaded("h");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("h");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
