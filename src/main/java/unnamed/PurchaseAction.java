/*
 * Finds the selected item's row in GameState.catalog by matching column 1 to its id. Column 2 is
 * the price checked against Game.balance. It then shows a Buy/Cancel dialog naming column 3, whose
 * Buy runs BuyCommand with that row index.
 */
package unnamed;

import calrarel.CalraRel;

final class PurchaseAction implements Command2 {
	 final GameState owner;

	static {
		CalraRel.classLoaded("bq");
	}

	PurchaseAction(GameState owner) {
		this.owner = owner;
	}

	public final void run() {
		Item2 item = (Item2) owner.list.getSelectedNode();
		int i = -1;
		for (int j = 0; j < GameState.catalog.length; j++) {
			if (GameState.catalog[j][1].equals(item.getId())) {
				i = j;
				break;
			}
		}

		// No match leaves i at -1, so the action returns without any message.
		if (i < 0 || i >= GameState.catalog.length)
			return;
		final int stickerIndex = i;

		// not enough balance for this item
		if (Game.balance < Integer.parseInt(GameState.catalog[i][2])) {
			Game.showMessage(Strings.getInstance().notEnoughBalanceText);
			return;
		}

		Command2 confirm = new BuyCommand(this, stickerIndex);
		Command2 actions[] = { confirm, Game.cancelCommand };
		// With a price of "50" the text reads: prompt, name, ", ", price label, ": 50$ " and the
		// question.
		Game.showDialog(Strings.getInstance().buyPromptText + " "
				+ GameState.catalog[i][3]
				+ ", "
				+ Strings.getInstance().priceLabel
				+ ": "
				+ GameState.catalog[i][2] + "$ "
				+ Strings.getInstance().buyQuestionText,
				new String[] { Strings.getInstance().buyLabel, Strings.getInstance().cancelLabel },
				actions, 4);
		// The preview is attached after the dialog exists, and only when the owner has one.
		if (owner.preview != null) 
		Game.dialog.setPreview(owner.preview);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
