/*
 * An Action holding one LobbyRoom; execute passes it to the static LobbyRoom.showMainMenu and does
 * nothing else.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction3 implements Action
{
	private LobbyRoom owner;
	
	static
	{
		CalraRel.classLoaded("tp");
	}
	
	RefreshAction3(final LobbyRoom owner)
	{
		super();
		this.owner = owner;
	}
	
	public final void execute()
	{
		LobbyRoom.showMainMenu(this.owner);
	}
	
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("tp");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
