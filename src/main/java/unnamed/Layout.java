package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The messenger's font on the platform font: colour, size, bold and underline, plus the spacing
 * the screens lay their items out with.
 */
public final class Layout extends BaseFont {

	/** Spacing and text measures for the screens. */
	public static Layout instance;

	/** Titles and labels. */
	public static Layout font;

	/** Item text; its style is changed and reset by the items. */
	public static Layout painter;

	private static final int[] SIZES = { Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE };

	private int color = 0x000000;
	private int size = 0;
	private boolean bold = false;
	private boolean underlined = false;
	private Font current;

	static {
		CalraRel.classLoaded("Layout");
		instance = new Layout();
		font = new Layout();
		painter = new Layout();
	}

	/**
	 * reset builds the first Font, so current is set before any measuring or drawing.
	 */
	public Layout() {
		this.spacing = 4;
		reset();
	}

	/** Trims blanks at both ends; null stays null. */
	public static String trim(String s) {
		if (s == null) {
			return null;
		}
		return s.trim();
	}

	public final int getSpacing() {
		return spacing;
	}

	/**
	 * Colour is not part of the Font, so no update is needed; it takes effect at the next
	 * drawString.
	 */
	public final void setColor(int color) {
		this.color = color;
	}

	/**
	 * Runs after every style change; measuring and drawing use this cached Font, not the style
	 * fields.
	 */
	private void update() {
		current = Font.getFont(Font.FACE_PROPORTIONAL, (bold ? Font.STYLE_BOLD : Font.STYLE_PLAIN)
				| (underlined ? Font.STYLE_UNDERLINED : 0), SIZES[size]);
	}

	public final int getHeight() {
		return current.getHeight();
	}

	public final int stringWidth(String text) {
		return current.stringWidth(text);
	}

	/** The anchor gives the horizontal placement; the text always hangs from y. */
	public final void drawString(Graphics graphics, String text, int x, int y, int anchor) {
		if (text == null) {
			return;
		}
		// Graphics.drawString needs an anchor of 0 or one vertical plus one horizontal bit.
		// Filling in the missing half lets callers pass only LEFT or HCENTER.
		if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0) {
			anchor |= Graphics.TOP;
		}
		if ((anchor & (Graphics.LEFT | Graphics.RIGHT | Graphics.HCENTER)) == 0) {
			anchor |= Graphics.LEFT;
		}
		// Font and colour are set on every call because the Graphics is shared with other
		// painters.
		graphics.setFont(current);
		graphics.setColor(color);
		graphics.drawString(text, x, y, anchor);
	}

	public final int charWidth(char ch) {
		return current.charWidth(ch);
	}

	/**
	 * Distance from the top of the line to the baseline.
	 */
	public final int getAscent() {
		return current.getBaselinePosition();
	}

	public final void setBold(boolean bold) {
		this.bold = bold;
		update();
	}

	public final void setUnderlined(boolean underlined) {
		this.underlined = underlined;
		update();
	}

	/** 0 small, 1 medium, 2 large. */
	public final void setSize(int size) {
		// Out-of-range sizes fall back to small, so SIZES is only indexed within 0..2.
		this.size = size < 0 || size >= SIZES.length ? 0 : size;
		update();
	}

	/** Back to small, plain and black. */
	public final void reset() {
		size = 0;
		bold = false;
		underlined = false;
		color = 0x000000;
		update();
	}

	/**
	 * Rebuilds the three shared fonts that staticSuperCleaningRoutine drops.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Layout");
		instance = new Layout();
		font = new Layout();
		painter = new Layout();
	}

	public static void staticSuperCleaningRoutine() {
		// Until staticClinitSuperClone runs again, all three shared fonts are null.
		instance = null;
		font = null;
		painter = null;
	}
}
