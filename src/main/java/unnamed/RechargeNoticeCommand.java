/*
 * Action that shows one fixed message through GameCanvas.showMessage. The TopUpScreen argument is
 * not stored, so the text never depends on the screen.
 */
package unnamed;

import calrarel.CalraRel;

final class RechargeNoticeCommand implements Action
{

    RechargeNoticeCommand(TopUpScreen topupscreen)
	{
    }

    public final void execute()
	{
        GameCanvas.showMessage("\u0110\u00E3 n\u1EA1p ti\u1EC1n xong. Xin ch\u1EDD tin nh\u1EAFn x\u00E1c nh\u1EADn. L\u01B0u \u00FD b\u1EA1n ch\u1EC9 n\u1EA1p \u0111\u01B0\u1EE3c 3 l\u1EA7n trong 5 ph\u00FAt.");
    }

static{
CalraRel.classLoaded("ze");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("ze");}

public static void staticSuperCleaningRoutine() {}
}
