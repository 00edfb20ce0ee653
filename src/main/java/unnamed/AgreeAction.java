/*
 * Sets Codes.confirmed, then shows a two-choice dialog. Each choice's label and command share an
 * array index, and both commands call Game.reset.
 */
package unnamed;

import calrarel.CalraRel;

final class AgreeAction implements Command2 {

	public final void run() {
		// The flag is set before the dialog opens, so it is already true whichever choice the user
		// takes.
		Codes.confirmed = true;
		String[] choices = {
				Strings.getInstance().agreeLabel,
				Strings.getInstance().secondaryLabel };
		Command2[] actions = new Command2[2];

		actions[1] = new ConfirmAction(this);

		// Slot 0 pairs with the agree label, so agreeing resets and then sends command 9.
		actions[0] = new CancelAction(this);
		Game.showDialog(Strings.getInstance().agreeTitle, choices, actions,
				1);
	}

	static {
		CalraRel.classLoaded("hh");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hh");
	}
}
