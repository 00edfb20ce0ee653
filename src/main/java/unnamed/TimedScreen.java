/*
 * Blank screen that counts update calls and, after ten of them, shows the login screen; paint
 * draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TimedScreen extends BaseCanvas
{

      private int frames;

      public TimedScreen()
      {
            frames = 0;
            canvasWidth = GameCanvas.screenWidth;
            canvasHeight = GameCanvas.screenHeight;
      }

      public final void paint(Graphics g)
      {
      }

      public final void update()
      {
            // frames climbs from 0 to 10 over ten updates, so onShow runs on the eleventh call and
            // again on each later call for as long as this screen keeps updating.
            if(frames == 10)
            {
                  GameCanvas.loginScreen.onShow();
            } else
            {
                  frames++;
            }
      }

      static
      {
          CalraRel.classLoaded("xp");
      }

      public static void staticClinitSuperClone()
      {
            CalraRel.classLoaded("xp");
      }

      public static void staticSuperCleaningRoutine()
      {
      }
}
