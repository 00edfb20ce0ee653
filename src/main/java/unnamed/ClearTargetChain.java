/*
 * Action that clears GameCanvas.currentDialog and then hands control to the action it wraps.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearTargetChain
      implements Action
{

      private final Action next;

      /**
       * n must be non-null, because execute calls it.
       */
      ClearTargetChain(Action n)
      {
            next = n;
      }

      public final void execute()
      {
            GameCanvas.currentDialog = null;
            // Runs after the dialog is cleared, so the wrapped action already sees currentDialog
            // as null.
            next.execute();
      }

      static
      {
            CalraRel.classLoaded("xq");
      }

      public static void staticClinitSuperClone()
      {
            CalraRel.classLoaded("xq");
      }

      public static void staticSuperCleaningRoutine()
      {
      }
}
