package unnamed;

import calrarel.CalraRel;

/**
 * A menu entry.
 * 
 */
public final class MenuEntry {

	/**
	 * <P>
	 * Displayed to the user.
	 * </P>
	 * 
	 */
	public String label = "";

	/**
	 * <P>
	 * The action to be triggered when this menu item is activated.
	 * </P>
	 * 
	 */
	public Command2 action = null;

	/**
	 * <P>
	 * Indicates whether or not this menu item is currently enabled.
	 * </P>
	 * 
	 */
	public boolean enabled = true;

	static {
		CalraRel.classLoaded("bx");
	}

	/**
	 * <P>
	 * Creates a new menu entry.
	 * </P>
	 *
	 */
	public MenuEntry(String label, Command2 action) {
		// The label and action are stored as given; a null action is allowed.
		this.label = label;
		this.action = action;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bx");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
