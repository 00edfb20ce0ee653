/*
 * Base class for overlay objects kept in GameCanvas.overlays: subclasses must implement draw, may
 * override the empty update, and can detach themselves with removeFromList.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Drawable 
{

      static
      {
            CalraRel.classLoaded("xk");
      }

      public void update()
      {
      }

      public abstract void draw(Graphics g);

      public final void removeFromList()
      {
            // Only the first matching entry is taken out of the overlays Vector.
            if(GameCanvas.overlays.contains(this))
            {
                  GameCanvas.overlays.removeElement(this);
            }
      }

      public static void staticClinitSuperClone()
      {
            CalraRel.classLoaded("xk");
      }

      public static void staticSuperCleaningRoutine()
      {
      }
}
