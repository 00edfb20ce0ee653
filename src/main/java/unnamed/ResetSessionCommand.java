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
        session.confirmPassword.viewMode = 1;
        session.confirmPassword.rightPanel.setText("");
        session.confirmPassword.leftPanel.visible = false;
        session.confirmPassword.rightPanel.visible = true;
        session.confirmPassword.view = session.confirmPassword.rightPanel.scrollOffset;
    }

    private PasswordConfirmCommand session;

static{
CalraRel.classLoaded("zg");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zg");}

public static void staticSuperCleaningRoutine() {}
}
