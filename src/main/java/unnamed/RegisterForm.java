package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

/**
 * The registration form the server describes: one field per entry, its code the field type of
 * ExitAction.createItem and its text the label, then the choices for a choice field, all split
 * by '|'. Submit sends the values in the same order.
 */
public final class RegisterForm implements CommandListener {

	private Form form;
	private Item[] fields;
	private Command submitCommand;

	static {
		CalraRel.classLoaded("RegisterForm");
	}

	public RegisterForm(Entry[] entries) {
		form = new Form(Strings.getInstance().registerTitle);
		// fields keeps the entries' positions: an entry with no item leaves its slot null and
		// values gives "" there, so the values sent line up with the entries.
		fields = new Item[entries.length];
		for (int i = 0; i < entries.length; i++) {
			String[] parts = split(entries[i].getText());
			Item item = ExitAction.createItem(entries[i].code);
			if (item == null) {
				continue;
			}
			// split always gives at least one part, so parts[0] exists even for empty text.
			item.setLabel(parts[0]);
			if (item instanceof ChoiceGroup) {
				// The parts after the label are the choices, in order.
				for (int j = 1; j < parts.length; j++) {
					((ChoiceGroup) item).append(parts[j], null);
				}
			}
			fields[i] = item;
			form.append(item);
		}
		submitCommand = new Command(Strings.getInstance().registerLabel, Command.OK, 1);
		form.addCommand(submitCommand);
		form.addCommand(new Command(Strings.getInstance().cancelLabel, Command.BACK, 2));
		form.setCommandListener(this);
	}

	/**
	 * Splits at every '|' and keeps empty parts: "Sex|M|F" gives {"Sex", "M", "F"}, and "a|" gives
	 * {"a", ""}.
	 */
	private static String[] split(String text) {
		StringList parts = new StringList();
		int start = 0;
		for (int i = 0; i <= text.length(); i++) {
			if (i == text.length() || text.charAt(i) == '|') {
				parts.add(text.substring(start, i));
				start = i + 1;
			}
		}
		String[] result = new String[parts.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (String) parts.get(i);
		}
		return result;
	}

	public final void show() {
		OlaMEMIDlet.display.setCurrent(form);
	}

	/** The value of each field as text: a date in milliseconds, choices by their labels. */
	final String[] values() {
		String[] values = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			Item item = fields[i];
			if (item instanceof TextField) {
				values[i] = ((TextField) item).getString();
			} else if (item instanceof DateField) {
				// A date is sent as its milliseconds since the epoch; no date gives "".
				values[i] = ((DateField) item).getDate() == null ? "" : String.valueOf(((DateField) item).getDate().getTime());
			} else if (item instanceof ChoiceGroup) {
				ChoiceGroup choice = (ChoiceGroup) item;
				StringBuffer sb = new StringBuffer();
				for (int j = 0; j < choice.size(); j++) {
					if (choice.isSelected(j)) {
						// The selected labels are joined by commas, as in "M,F"; with none
						// selected the value is "".
						sb.append(sb.length() > 0 ? "," : "").append(choice.getString(j));
					}
				}
				values[i] = sb.toString();
			} else {
				values[i] = "";
			}
		}
		return values;
	}

	/** Submit sends the values and waits for the server; cancel goes back. */
	public final void commandAction(Command c, Displayable d) {
		// The previewer may take the command first; true ends the handling here.
		if (CalraRel.previewCommandAction(this, c, d)) {
			return;
		}
		// Both commands leave the form; only submit sends.
		OlaMEMIDlet.display.setCurrent(Game.getScreen());
		if (c == submitCommand) {
			Game.showProgress(Strings.getInstance().statusConnecting);
			Network.getInstance().register(values());
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("RegisterForm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
