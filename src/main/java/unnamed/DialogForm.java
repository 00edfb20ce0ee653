/*
 * Wraps the dialogs of Game.showDialog in an LCDUI Form: a title text, then a text line for modes
 * 4 and 16 or an exclusive pick of Game.playerList's items for mode 10, then one Command per
 * label. Button i runs actions[i], so both arrays line up by index. Other modes get only the text
 * and buttons.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

/**
 * A dialog of Game.showDialog: its text, a line of input (modes 4 and 16) or a pick among
 * Game.playerList's players (mode 10), and one command per button.
 */
public final class DialogForm implements CommandListener {

	/** The form the display shows. */
	final Form form;

	/** Set by callers that want the line read as an address. */
	public boolean urlMode;

	private Command[] commands;
	private Command2[] actions;
	private TextField field;
	private ChoiceGroup choice;

	static {
		CalraRel.classLoaded("DialogForm");
	}

	DialogForm(String title, String[] labels, Command2[] actions, int mode) {
		form = new Form(null);
		this.actions = actions;
		form.append(new StringItem(null, title));
		if (mode == 4 || mode == 16) {
			field = new TextField(null, "", 140, TextField.ANY);
			form.append(field);
		} else if (mode == 10 && Game.playerList != null && Game.playerList.items != null) {
			choice = new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE);
			for (int i = 0; i < Game.playerList.items.length; i++) {
				choice.append(Game.playerList.items[i].getText(), null);
			}
			form.append(choice);
		}
		commands = new Command[labels.length];
		for (int i = 0; i < labels.length; i++) {
			// The first label is OK, the last is CANCEL, and any between are SCREEN. Three labels
			// give OK, SCREEN, CANCEL; a single label is OK because i == 0 is tested first.
			// Priorities run 1, 2, 3 in label order.
			commands[i] = new Command(labels[i], i == 0 ? Command.OK : (i == labels.length - 1 ? Command.CANCEL
					: Command.SCREEN), i + 1);
			form.addCommand(commands[i]);
		}
		form.setCommandListener(this);
	}

	public final void commandAction(Command c, Displayable d) {
		if (CalraRel.previewCommandAction(this, c, d)) {
			return;
		}
		// The pick is copied into Game.playerList before the action runs, so the action can read
		// selectedIndex.
		if (choice != null) {
			Game.playerList.selectedIndex = choice.getSelectedIndex();
		}
		for (int i = 0; i < commands.length; i++) {
			// A button whose action is null does nothing.
			if (commands[i] == c && actions[i] != null) {
				actions[i].run();
				return;
			}
		}
	}

	/** The line's text; null without a line. */
	public final String getText() {
		return field == null ? null : field.getString();
	}

	public final void setText(String text) {
		if (field != null) {
			// TextField.setString throws on text longer than the maximum size, so the text is cut
			// first; a max of 140 keeps the first 140 characters.
			if (text != null && text.length() > field.getMaxSize()) {
				text = text.substring(0, field.getMaxSize());
			}
			field.setString(text);
		}
	}

	public final void setMaxLength(int max) {
		if (field != null) {
			field.setMaxSize(max);
		}
	}

	public final void append(String text) {
		// Text that would overflow is dropped whole, not cut: with 138 of 140 characters used, a
		// 3-character append adds nothing.
		if (field != null && field.size() + text.length() <= field.getMaxSize()) {
			field.insert(text, field.size());
		}
	}

	public final void setPreview(Image image) {
		form.append(new ImageItem(null, image, ImageItem.LAYOUT_CENTER, null));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("DialogForm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
