package unnamed;

import calrarel.CalraRel;

final class ExitPromptCommand implements Action
{

    ExitPromptCommand(BattleState battlestate)
	{
        battle = battlestate;
    }

    public final void run()
	{
        // While paused, this only closes the menu and clears the pause flag, and no exit prompt is
        // shown.
        if(BattleState.paused)
		{
            GameCanvas.player.closeMenu();
            BattleState.paused = false;
            return;
        }
        // A current member with status 5 gets a warning that leaving counts as a loss, and
        // confirming leads to ExitToMenuAction rather than RestartAction.
        if(BattleState.party.members[BattleState.currentIndex].status == 5)
		{
            GameCanvas.showChoiceDialog("B\u1EA1n s\u1EBD b\u1ECB x\u1EED thua, b\u1EA1n c\u00F3 mu\u1ED1n tho\u00E1t ra kh\u00F4ng ?", new ExitToMenuAction(this));
        } else
		{
            GameCanvas.showChoiceDialog("B\u1EA1n c\u00F3 mu\u1ED1n tho\u00E1t ra kh\u00F4ng ?", new RestartAction(this));
        }
    }

    private BattleState battle;

static{
CalraRel.classLoaded("zi");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zi");}

public static void staticSuperCleaningRoutine() {}
}
