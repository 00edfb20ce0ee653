package unnamed;

import calrarel.CalraRel;

/**
 * Action that refreshes the shared battle screen; the constructor argument is not kept.
 */
final class TriggerHandlerCommand implements Action
{

    TriggerHandlerCommand(BattleState battlestate)
	{
    }

    public final void run()
	{
        BattleState.battleScreen.refresh();
    }

static{
CalraRel.classLoaded("zf");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zf");}

public static void staticSuperCleaningRoutine() {}
}
