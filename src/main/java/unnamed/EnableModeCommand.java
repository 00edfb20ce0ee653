package unnamed;

import calrarel.CalraRel;

/**
 * Action that switches BattleState to mode 1; the constructor argument is ignored.
 */
final class EnableModeCommand implements Action
{

    EnableModeCommand(TutorialHintAction tutorialhintaction)
	{
    }

    public final void run()
	{
        BattleState.mode = 1;
    }

static{
CalraRel.classLoaded("zc");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zc");}

public static void staticSuperCleaningRoutine() {}
}
