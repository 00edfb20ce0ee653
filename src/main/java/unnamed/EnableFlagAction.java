/*
 * An Action whose execute sets mapSelectMode to true on the owner of the SettingsMenuAction it was
 * built with; that owner is read at execute time.
 */
package unnamed;

import calrarel.CalraRel;

final class EnableFlagAction implements Action
{
	private SettingsMenuAction target;
	
	static
	{
		CalraRel.classLoaded("tq");
	}
	
	EnableFlagAction(final SettingsMenuAction target)
	{
		super();
		this.target = target;
	}
	
	public final void execute()
	{
		this.target.owner.mapSelectMode = true;
	}
	
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("tq");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
