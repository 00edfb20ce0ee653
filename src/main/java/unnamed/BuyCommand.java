package unnamed;

import calrarel.CalraRel;

/**
 * Buys the catalog row the purchase was asked for; the server answers with the new balance.
 */
final class BuyCommand implements Command2 {

	private final int index;

	static {
		CalraRel.classLoaded("BuyCommand");
	}

	/**
	 * The purchase is not kept; only the catalog row index is.
	 */
	BuyCommand(PurchaseAction purchase, int index) {
		this.index = index;
	}

	public final void run() {
		Game.closeDialog();
		Game.showProgress();
		// The server is asked for column 1 of the catalog row, so the index must lie within the
		// catalog.
		Network.getInstance().buy(GameState.catalog[index][1]);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("BuyCommand");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
