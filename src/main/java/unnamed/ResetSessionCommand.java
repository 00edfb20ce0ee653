package unnamed;

import calrarel.CalraRel;

final class ResetSessionCommand implements Action
{

    ResetSessionCommand(PasswordConfirmCommand passwordconfirmcommand)
	{
        session = passwordconfirmcommand;
    }

    public final void execute()
	{
        // Same steps as showing the right panel, but the right panel's text is cleared to an empty
        // string first, so the view starts on an empty field.
        GameCanvas.closeDialog();
        session.arena.viewMode = 1;
        session.arena.rightPanel.setText("");
        session.arena.leftPanel.visible = false;
        session.arena.rightPanel.visible = true;
        session.arena.view = session.arena.rightPanel.scrollOffset;
    }

    private PasswordConfirmCommand session;

static{
CalraRel.classLoaded("zg");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zg");}

public static void staticSuperCleaningRoutine() {}
}
