/*
 * Calls Game.showHome each time it runs. The Browser given to the constructor takes no part in
 * run.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowHomeCommand implements Command2 {
  static {
    CalraRel.classLoaded("kf");
  }

  ShowHomeCommand(final Browser browser) {
  }

  public final void run() {
    Game.showHome();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kf");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
