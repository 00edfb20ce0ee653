/*
 * On confirm, it sends the text box contents with Codes.selectedId, applies them locally, closes
 * the dialog and shows a sent message. Blank or whitespace-only text does nothing and leaves the
 * dialog open.
 */
package unnamed;

import calrarel.CalraRel;

final class SaveItemAction implements Command2 {

	static {
		CalraRel.classLoaded("bv");
	}

	SaveItemAction(ConfirmSaveAction owner) {

	}

	public final void run() {
		
		if(Layout.trim(Game.textBox.getText()) != null && Layout.trim(Game.textBox.getText()).length() > 0){
			// The trimmed text is only used for the check; the untrimmed text is what is sent and
			// applied.
			Network.getInstance().sendInput(Game.textBox.getText(), Codes.selectedId);
			Game.applyInput(Game.textBox.getText(),Codes.selectedId);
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
