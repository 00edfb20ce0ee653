package unnamed;

import calrarel.CalraRel;

/**
 * Skip-turn action: ticks the turn timer, which sends the skip; the constructor argument is not kept.
 */
final class TriggerHandlerCommand implements Action
{

    TriggerHandlerCommand(BattleState battlestate)
	{
    }

    public final void execute()
	{
        BattleState.turnTimer.tick();
    }

static{
CalraRel.classLoaded("zf");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zf");}

public static void staticSuperCleaningRoutine() {}
}
