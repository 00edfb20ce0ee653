package unnamed;

import calrarel.CalraRel;

/**
 * The home button: the menu closes and the home tab opens.
 */
final class ShopHandler implements Command2 {

	static {
		CalraRel.classLoaded("ShopHandler");
	}

	/**
	 * The owner menu is not kept.
	 */
	ShopHandler(OptionsMenu owner) {
	}

	public final void run() {
		Game.showHome();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ShopHandler");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
