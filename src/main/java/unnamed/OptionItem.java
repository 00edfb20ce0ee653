/*
 * Lays out a screen-wide block that cannot be selected: the constructor hands the text to setText,
 * which breaks it into lines and passes them to setOptions, which sets the height from the line
 * count; paint draws the bold title and the lines below it, with a frame when selected.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A titled block of text lines; the text may be one long line, wrapped to the item width.
 */
public final class OptionItem extends ListItem {

	private String title;
	private String[] lines = new String[0];
	private int maxHeight;

	static {
		CalraRel.classLoaded("OptionItem");
	}

	public OptionItem(String title, String text, int maxHeight) {
		this.title = title;
		this.maxHeight = maxHeight;
		this.x = 5;
		this.width = Game.screenWidth - 10;
		this.selectable = false;
		setText(text);
	}

	public final void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	/** Wraps the text at spaces so that each line fits the item. */
	public final void setText(String text) {
		StringList wrapped = new StringList();
		if (text != null) {
			int start = 0;
			int lastSpace = -1;
			// At each space and at the end, if the text since start is wider than width - 10, the
			// part up to the previous space becomes a line; e.g. with "aa bb" fitting and "aa bb
			// cc" not, the end emits "aa bb" and start moves on to "cc".
			for (int i = 0; i <= text.length(); i++) {
				if (i == text.length() || text.charAt(i) == ' ') {
					if (Layout.painter.stringWidth(text.substring(start, i)) > width - 10 && lastSpace > start) {
						wrapped.add(text.substring(start, lastSpace));
						start = lastSpace + 1;
					}
					lastSpace = i;
				}
			}
			if (start < text.length()) {
				wrapped.add(text.substring(start));
			}
		}
		String[] result = new String[wrapped.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (String) wrapped.get(i);
		}
		setOptions(result);
	}

	public final void setOptions(String[] lines) {
		this.lines = lines == null ? new String[0] : lines;
		int lineHeight = Layout.painter.getHeight();
		// Title row plus 4, every line, plus 4: a line height of 12 and 3 lines give 56, cut to
		// maxHeight when that is positive and smaller.
		this.height = lineHeight + 4 + this.lines.length * lineHeight + 4;
		if (maxHeight > 0 && height > maxHeight) {
			height = maxHeight;
		}
	}

	public final void paint(Graphics g) {
		if (isSelected()) {
			g.setColor(Game.colors[0]);
			g.drawRect(x, y, width - 1, height - 1);
		}
		int lineHeight = Layout.painter.getHeight();
		Layout.painter.setBold(true);
		Layout.painter.setColor(Game.colors[0]);
		Layout.painter.drawString(g, title, x + 5, y + 2, Graphics.LEFT);
		Layout.painter.reset();
		for (int i = 0; i < lines.length; i++) {
			Layout.painter.drawString(g, lines[i], x + 5, y + 4 + lineHeight * (i + 1), Graphics.LEFT);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("OptionItem");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
