package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A one-line text field: the status line, the chat input, the fields of a form. Its text is
 * typed in the dialog's text box: run opens the box when none is open, and OK runs it again to
 * take the text and run the panel's action. The caption shows while the field is empty. Mode 0 is
 * a line of its own, other modes a line in a form.
 */
public class Panel extends Widget implements Command2 {

	public int mode;

	public boolean pending;

	public Command2 action;

	private String value = "";

	private String caption = "";

	private boolean active;

	static {
		CalraRel.classLoaded("Panel");
	}

	public Panel(String caption, int mode) {
		this.caption = caption;
		this.mode = mode;
	}

	public void setValue(String value) {
		// Null becomes "", so value is never null and paint and getValue can use it directly.
		this.value = value == null ? "" : value;
		Game.refreshScreen();
	}

	/** The text as a number; 0 when it is none. */
	public long getValue() {
		try {
			// Spaces around the number are ignored: " 42 " gives 42.
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			return 0L;
		}
	}

	public String getText() {
		return value;
	}

	public void setText(String text) {
		setValue(text);
	}

	/** The text is no longer waiting to be sent. */
	public void clear() {
		// Keeps the text; commit also empties it.
		pending = false;
	}

	/** The text was sent: the field is empty again. */
	public void commit() {
		value = "";
		pending = false;
	}

	public void setActive(boolean active) {
		this.active = active;
		Game.refreshScreen();
	}

	/** Opens the text box on this field's text. */
	public void edit(String title) {
		Game.showDialog(title, new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel },
				new Command2[] { this, Game.cancelCommand }, 4);
		// The box takes at most 140 characters.
		Game.textBox.setMaxLength(140);
		Game.textBox.setText(value);
	}

	/**
	 * Runs twice per edit: with no dialog up it opens the box; called again as the box's OK it
	 * takes the text. Any other open dialog also counts as the second step.
	 */
	public void run() {
		if (Game.dialog == null) {
			edit(caption);
			return;
		}
		// A null text from the box is stored as "".
		value = Game.textBox.getText() == null ? "" : Game.textBox.getText();
		// pending is set before the action runs, so the action sees the text as waiting to be
		// sent.
		pending = true;
		Game.closeDialog();
		if (action != null)
			action.run();
	}

	public void paint(Graphics g) {
		g.setColor(active ? 0xFFFFFF : 0xEEEEEE);
		g.fillRect(x, y, width, height);
		g.setColor(active ? Game.colors[0] : 0x808080);
		g.drawRect(x, y, width - 1, height - 1);
		Layout.painter.setColor(value.length() > 0 ? 0x000000 : 0x808080);
		Layout.painter.drawString(g, value.length() > 0 ? value : caption, x + 3, y + 2, Graphics.LEFT);
		Layout.painter.reset();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Panel");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
