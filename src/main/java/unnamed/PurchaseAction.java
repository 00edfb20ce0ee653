package unnamed;

import calrarel.CalraRel;

final class PurchaseAction implements Command2 {
	 final StoreScreen owner;

	static {
		CalraRel.classLoaded("bq");
	}

	PurchaseAction(StoreScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		Item2 item = (Item2) owner.list.getSelectedNode();
		int i = -1;
		// Column 1 of each catalog row holds the item id, column 2 the price and column 3 the
		// name.
		for (int j = 0; j < StoreScreen.catalog.length; j++) {
			if (StoreScreen.catalog[j][1].equals(item.getId())) {
				i = j;
				break;
			}
		}

		// Returns quietly when the item is not found in the catalog.
		if (i < 0 || i >= StoreScreen.catalog.length)
			return;
		final int stickerIndex = i;

		// not enough balance for this item
		if (Game.balance < Integer.parseInt(StoreScreen.catalog[i][2])) {
			Game.showMessage(Strings.getInstance().notEnoughBalanceText);
			return;
		}

		Command2 confirm = new BuyCommand(this, stickerIndex);
		Command2 actions[] = { confirm, Game.cancelCommand };
		Game.showDialog(Strings.getInstance().buyPromptText + " "
				+ StoreScreen.catalog[i][3]
				+ ", "
				+ Strings.getInstance().priceLabel
				+ ": "
				+ StoreScreen.catalog[i][2] + "$ "
				+ Strings.getInstance().buyQuestionText,
				new String[] { Strings.getInstance().buyLabel, Strings.getInstance().cancelLabel },
				actions, 4);
		// The preview is attached after showDialog, so Game.dialog must already be the new dialog.
		if (owner.preview != null) 
		Game.dialog.setPreview(owner.preview);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
