/*
 * Action that hands control back to its GameMenuScreen by calling onSelect on it when run.
 */
package unnamed;

import calrarel.CalraRel;

final class ResumeAction2 implements Action {
   private GameMenuScreen owner;

   ResumeAction2(GameMenuScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.onSelect();
   }

   static {
      CalraRel.classLoaded("vt");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vt");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
