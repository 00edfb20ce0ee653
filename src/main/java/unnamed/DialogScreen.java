package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A text over the screen it was opened from: the left key runs the dialog command, the right one
 * closes it.
 */
public final class DialogScreen extends Container {

	private String[] text;

	private BaseScreen back;

	static {
		CalraRel.classLoaded("DialogScreen");
	}

	public DialogScreen(String title, String[] text) {
		super(0, 0, Game.screenWidth, Game.screenHeight);
		// Not a tab: no tab bar above it.
		topMargin = 0;
		this.title = title;
		this.text = text;
		// close returns to the screen that was current when this dialog was built.
		this.back = Game.currentScreen();
		addItem(new MenuEntry(Strings.getInstance().okLabel, new DialogCommandAction(this)));
		addItem(new MenuEntry(Strings.getInstance().closeLabel, new DismissAction(this)));
	}

	public void show() {
		// Shown with back set, so goBack can also return to the screen it came from.
		Game.showScreen(this, true);
	}

	public void close() {
		Game.showScreen(back, true);
	}

	protected void paintOverlay(Graphics g) {
		int h = Layout.painter.getHeight() + 2;
		Layout.painter.setColor(0x000000);
		for (int i = 0; i < text.length; i++)
			Layout.painter.drawString(g, text[i], left + 4, top + topMargin + titleHeight + 4 + i * h, Graphics.LEFT);
		Layout.painter.reset();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("DialogScreen");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
