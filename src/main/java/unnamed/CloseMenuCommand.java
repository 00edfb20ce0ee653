package unnamed;

import calrarel.CalraRel;

/**
 * Action that closes the player's menu; the top-up screen argument is not used.
 */
final class CloseMenuCommand implements Action
{

    CloseMenuCommand(TopUpScreen topupscreen)
	{
    }

    public final void run()
	{
        GameCanvas.player.closeMenu();
    }

static{
CalraRel.classLoaded("zh");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zh");}

public static void staticSuperCleaningRoutine() {}
}
