/*
 * Opens an OK/Cancel text dialog whose OK runs SaveItemAction and whose Cancel runs the shared
 * cancel command, then limits Game.textBox to 140 characters.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmSaveAction implements Command2 {

	static {
		CalraRel.classLoaded("cb");
	}

	public final void run() {
		String labels[] = {Strings.getInstance().okLabel,
				Strings.getInstance().cancelLabel};

		Command2 confirm = new SaveItemAction(this);
		Command2 actions[] = { confirm, Game.cancelCommand };
		Game.showDialog(Strings.getInstance().enterTextPrompt,
				labels, actions, 4);

		// The limit is set after showDialog, on the text box that SaveItemAction reads on confirm.
		Game.textBox.setMaxLength(140);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
