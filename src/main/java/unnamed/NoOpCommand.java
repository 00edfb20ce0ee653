/*
 * Action that only closes the current dialog through GameCanvas.closeDialog; the Arena argument is
 * ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpCommand implements Action
{

    NoOpCommand(Arena arena)
	{
    }

    public final void execute()
	{
        GameCanvas.closeDialog();
    }

static{
CalraRel.classLoaded("zl");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zl");}

public static void staticSuperCleaningRoutine() {}
}
