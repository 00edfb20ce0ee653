/*
 * Action that opens the transfer menu of the LobbyRoom passed to its constructor, calling
 * showTransferMenu on each execute.
 */
package unnamed;

import calrarel.CalraRel;

final class StepCommand implements Action
{

    StepCommand(LobbyRoom lobbyroom)
	{
        game = lobbyroom;
    }

    public final void execute()
	{
        game.showTransferMenu();
    }

    private LobbyRoom game;

static{
CalraRel.classLoaded("zb");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zb");}

public static void staticSuperCleaningRoutine() {}
}
