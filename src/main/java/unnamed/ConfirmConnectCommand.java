/*
 * A dialog button's action: it closes the open dialog, then calls proceed on the view held by the
 * given ConnectOrRetryCommand, which goes on with its selected entry.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Confirmed: the view goes on with its selected entry.
 */
final class ConfirmConnectCommand implements Command2 {

	private ConnectOrRetryCommand command;

	static {
		CalraRel.classLoaded("ConfirmConnectCommand");
	}

	ConfirmConnectCommand(ConnectOrRetryCommand command) {
		this.command = command;
	}

	public final void run() {
		Game.closeDialog();
		command.view.proceed();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ConfirmConnectCommand");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
