package unnamed;

import calrarel.CalraRel;

/**
 * Action that shows the main menu; the top-up screen argument is not used.
 */
final class CloseMenuCommand implements Action
{

    CloseMenuCommand(TopUpScreen topupscreen)
	{
    }

    public final void execute()
	{
        GameCanvas.mainMenu.onShow();
    }

static{
CalraRel.classLoaded("zh");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zh");}

public static void staticSuperCleaningRoutine() {}
}
