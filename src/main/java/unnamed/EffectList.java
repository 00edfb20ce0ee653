/*
 * Keeps a list of effects in the public effects vector. It adds an effect only while the list is
 * under a cap and removes one on request, so the count stays bounded.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class EffectList
{

    public EffectList()
	{
        effects = new Vector();
    }

    public final void addEffect(int x, int y, byte type)
	{
        // Fixed cap of 25, whatever BattleState.mode is.
        if(effects.size() < 25)
		{
            effects.addElement(new Effect(x, y, type));
        }
    }

	public final void addSizedEffect(int x, int y, int w, int h, byte type)
	{
		// Graphics quality lowers the cap: 25 normally, 12 at quality 1, and 6 at quality 2.
		int maxEffects = 25;
		if (BattleState.mode == 1)
            maxEffects = 12;
        else
		if(BattleState.mode == 2)
            maxEffects = 6;

		switch(type)
		{
			case 5:
				if(effects.size() < maxEffects)
				{
					effects.addElement(new Effect(x, y, w, h, type));
				}
				return;
		}

		// Other types get half the cap, using integer division: 12 at mode 0, 6 at mode 1 and 3 at
		// mode 2.
		if(effects.size() < maxEffects / 2)
		{
			effects.addElement(new Effect(x, y, w, h, type));
		}
	}

    public final void removeEffect(Object effect)
	{
        effects.removeElement(effect);
    }

    public Vector effects;

static{
CalraRel.classLoaded("zk");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zk");}

public static void staticSuperCleaningRoutine() {}
}
