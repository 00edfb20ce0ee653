/*
 * Shows a login dialog that pairs the reconnect label with a ReconnectAction and the secondary
 * label with the shared cancel command.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmLoginAction implements Command2 {

	public final void run() {
		String[] choices = {
				Strings.getInstance().reconnectLabel,
				Strings.getInstance().secondaryLabel };
		Command2[] reconnectAction = new Command2[2];

		// Index 0 matches the reconnect label in choices, so picking reconnect runs this action.
		reconnectAction[0] = new ReconnectAction(this);

		reconnectAction[1] = Game.cancelCommand;
		Game.showDialog(Strings.getInstance().loginTitle, choices, reconnectAction,
				1);
	}

	static {
		CalraRel.classLoaded("hi");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hi");
	}
}
