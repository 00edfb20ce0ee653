package unnamed;

import calrarel.CalraRel;

final class ConfirmDialogAction implements Command2 {

	final GameState owner;

	static {
		CalraRel.classLoaded("bk");
	}

	ConfirmDialogAction(GameState owner) {
		this.owner = owner;
	}

	public final void run() {
		String labels[] = { Strings.getInstance().acceptLabel,
				Strings.getInstance().declineLabel };
		// The accept button runs an AcceptInviteCommand bound to this action; decline uses the shared
		// cancel command.
		Command2 confirm = new AcceptInviteCommand(this);
		Command2 actions[] = { confirm, Game.cancelCommand };
		// The last argument, 1, is passed unchanged to Game.showDialog.
		Game.showDialog(Strings.getInstance().confirmText, labels, actions, 1);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
