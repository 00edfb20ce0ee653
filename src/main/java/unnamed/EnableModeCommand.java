package unnamed;

import calrarel.CalraRel;

/**
 * Action that moves the tutorial to step 1 (walking only); the constructor argument is ignored.
 */
final class EnableModeCommand implements Action
{

    EnableModeCommand(TutorialHintAction tutorialhintaction)
	{
    }

    public final void execute()
	{
        BattleState.tutorialStep = 1;
    }

static{
CalraRel.classLoaded("zc");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zc");}

public static void staticSuperCleaningRoutine() {}
}
