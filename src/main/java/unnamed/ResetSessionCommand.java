/*
 * Action that closes the dialog and switches the login screen, reached through the held
 * PasswordConfirmCommand, to view mode 1. It empties and shows the register password field and
 * hides the login one.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetSessionCommand implements Action
{

    ResetSessionCommand(PasswordConfirmCommand confirmCommand)
	{
        command = confirmCommand;
    }

    public final void execute()
	{
        GameCanvas.closeDialog();
        command.loginScreen.viewMode = 1;
        command.loginScreen.registerPasswordField.setText("");
        command.loginScreen.loginPasswordField.visible = false;
        command.loginScreen.registerPasswordField.visible = true;
        // The view follows the register field's current scroll offset.
        command.loginScreen.view = command.loginScreen.registerPasswordField.scrollOffset;
    }

    private PasswordConfirmCommand command;

static{
CalraRel.classLoaded("zg");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zg");}

public static void staticSuperCleaningRoutine() {}
}
