/*
 * Action that closes the dialog and puts the held arena into view mode 1. It hides the login
 * password field and shows the register one, without clearing its text.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetViewCommand implements Action
{

    ResetViewCommand(Arena arena)
	{
        this.arena = arena;
    }

    public final void execute()
	{
        GameCanvas.closeDialog();
        arena.viewMode = 1;
        arena.loginPasswordField.visible = false;
        arena.registerPasswordField.visible = true;
        arena.view = arena.registerPasswordField.scrollOffset;
    }

    private Arena arena;

static{
CalraRel.classLoaded("zd");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zd");}

public static void staticSuperCleaningRoutine() {}
}
