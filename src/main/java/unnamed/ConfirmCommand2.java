/*
 * Menu action that opens the active menu of the friend list it was built with.
 */
package unnamed;

final class ConfirmCommand2 implements Action {
	private FriendList dialog;

	ConfirmCommand2(final FriendList addFriendDialog) {
		this.dialog = addFriendDialog;
	}

	public final void execute() {
		FriendList.openActiveMenu(this.dialog);
	}
}
