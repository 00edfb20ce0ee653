/*
 * Action whose execute clears GameCanvas.currentDialog; class loading is reported from the static
 * block and again from staticClinitSuperClone.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearTargetC
      implements Action
{

      public final void execute()
      {
            GameCanvas.currentDialog = null;
      }

      static
      {
           CalraRel.classLoaded("xr");
      }

      public static void staticClinitSuperClone()
      {
            CalraRel.classLoaded("xr");
      }

      public static void staticSuperCleaningRoutine()
      {
      }
}
