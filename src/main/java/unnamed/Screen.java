package unnamed;

import calrarel.CalraRel;

/**
 * The leave menu: exit the MIDlet, reset the settings, or back to the screen it was opened from.
 */
public final class Screen {

	private BaseScreen target;
	private Menu menu;

	static {
		CalraRel.classLoaded("Screen");
	}

	/**
	 * The entries are exit, reset and back, in that order; each command gets this screen.
	 */
	public Screen(BaseScreen target) {
		this.target = target;
		this.menu = new Menu();
		menu.add(new MenuEntry(Strings.getInstance().secondaryLabel, new ExitCommand(this)));
		menu.add(new MenuEntry(Strings.getInstance().resetLabel, new ResetSettingsCommand(this)));
		menu.add(new MenuEntry(Strings.getInstance().backLabel, new BackCommand(this)));
	}

	public final void show() {
		// The menu is centred on the screen.
		menu.show(Game.screenWidth / 2, Game.screenHeight / 2);
	}

	/** The screen to go back to. */
	static BaseScreen targetOf(Screen screen) {
		return screen.target;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Screen");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
