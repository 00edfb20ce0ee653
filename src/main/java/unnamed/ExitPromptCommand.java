package unnamed;

import calrarel.CalraRel;

final class ExitPromptCommand implements Action
{

    ExitPromptCommand(BattleState battlestate)
	{
        battle = battlestate;
    }

    public final void execute()
	{
        // In the tutorial this only shows the main menu and ends the tutorial, and no exit prompt is
        // shown.
        if(BattleState.tutorialMode)
		{
            GameCanvas.mainMenu.onShow();
            BattleState.tutorialMode = false;
            return;
        }
        // A local unit with state 5 gets a warning that leaving counts as a loss, and
        // confirming leads to ForfeitBattleAction rather than LeaveBattleAction.
        if(BattleState.teamSlots.players[BattleState.mySlot].state == 5)
		{
            GameCanvas.showChoiceDialog("B\u1EA1n s\u1EBD b\u1ECB x\u1EED thua, b\u1EA1n c\u00F3 mu\u1ED1n tho\u00E1t ra kh\u00F4ng ?", new ForfeitBattleAction(this));
        } else
		{
            GameCanvas.showChoiceDialog("B\u1EA1n c\u00F3 mu\u1ED1n tho\u00E1t ra kh\u00F4ng ?", new LeaveBattleAction(this));
        }
    }

    private BattleState battle;

static{
CalraRel.classLoaded("zi");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zi");}

public static void staticSuperCleaningRoutine() {}
}
