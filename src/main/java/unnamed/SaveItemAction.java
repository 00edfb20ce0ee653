package unnamed;

import calrarel.CalraRel;

final class SaveItemAction implements Command2 {

	static {
		CalraRel.classLoaded("bv");
	}

	SaveItemAction(ConfirmSaveAction owner) {

	}

	public final void execute() {
		
		// Blank or whitespace-only input is ignored and the dialog stays open.
		if(Layout.normalize(Game.dialog.getInputText()) != null && Layout.normalize(Game.dialog.getInputText()).length() > 0){
			// Sends the raw text, not the normalized one, to the item chosen earlier.
			Network.getInstance().sendInput(Game.dialog.getInputText(), Codes.selectedId);
			Game.applyInput(Game.dialog.getInputText(),Codes.selectedId);
			Game.closeDialog();
			Game.showMessage(Strings.getInstance().sentText);
		}
		
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
