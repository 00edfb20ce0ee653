/*
 * Menu action that shows the main menu screen again when it is executed.
 */
package unnamed;

final class CloseCommand implements Action {
	CloseCommand(final AreaListScreen areaListScreen) {
	}

	public final void execute() {
		GameCanvas.mainMenu.onShow();
	}
}
