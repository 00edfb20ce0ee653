/*
 * Action that closes the current dialog by setting GameCanvas.currentDialog to null; the static
 * block and staticClinitSuperClone report the class load under one tag.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearTargetA
      implements Action
{

      public final void execute()
      {
            GameCanvas.currentDialog = null;
      }

      static 
      {
          CalraRel.classLoaded("xn");
      }

      public static void staticClinitSuperClone()
      {
            CalraRel.classLoaded("xn");
      }

      public static void staticSuperCleaningRoutine()
      {
      }
}
