/*
 * An Action that, on execute, calls promptBet on the owner of the SettingsMenuAction it was built
 * with, reading that owner at each execution.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowMenuAction implements Action
{
	private SettingsMenuAction target;
	
	static
	{
		CalraRel.classLoaded("to");
	}
	
	ShowMenuAction(final SettingsMenuAction target)
	{
		super();
		this.target = target;
	}
	
	public final void execute()
	{
		this.target.owner.promptBet();
	}
	
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("to");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
