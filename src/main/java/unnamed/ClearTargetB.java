/*
 * Action that closes the current dialog by nulling GameCanvas.currentDialog; the static block and
 * staticClinitSuperClone both report the class load.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearTargetB
      implements Action
{

      public final void execute()
      {
            GameCanvas.currentDialog = null;
      }

      static 
      {
         CalraRel.classLoaded("xo");
      }

      public static void staticClinitSuperClone()
      {
            CalraRel.classLoaded("xo");
      }

      public static void staticSuperCleaningRoutine()
      {
      }
}
