/*
 * Shows a menu entry as a rounded button inset 10 pixels from each screen edge. When selected, the
 * button is filled in the theme colour with white text; otherwise it is outlined with black text.
 * The entry's action runs when fire (key -5) arrives or the row is touched.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A row of a screen that runs its entry's action on fire or touch.
 */
public final class EntryItem extends ListItem {

	private MenuEntry entry;

	static {
		CalraRel.classLoaded("EntryItem");
	}

	public EntryItem(MenuEntry entry) {
		this.entry = entry;
		this.x = 10;
		this.width = Game.screenWidth - 20;
		// The height leaves 4 pixels above and below the label, which matches the y + 4 text
		// offset used in paint.
		this.height = Layout.font.getHeight() + 8;
	}

	public final void paint(Graphics g) {
		if (isSelected()) {
			g.setColor(Game.colors[0]);
			g.fillRoundRect(x, y, width, height, 6, 6);
			Layout.font.setColor(0xFFFFFF);
		} else {
			g.setColor(Game.colors[0]);
			g.drawRoundRect(x, y, width - 1, height - 1, 6, 6);
			Layout.font.setColor(0x000000);
		}
		Layout.font.drawString(g, entry.label, x + width / 2, y + 4, Graphics.HCENTER);
		Layout.font.reset();
	}

	public final void onKey(int keyCode) {
		if (keyCode == -5 && entry.action != null) {
			entry.action.run();
		}
	}

	public final void onPointerPressed(int posX, int posY) {
		// Any touch counts as fire, wherever it lands in the row.
		onKey(-5);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("EntryItem");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
