/*
 * Shows the progress indicator first and then asks the shared Network instance to disconnect, each
 * time it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class DisconnectCommand implements Command2 {
  static {
    CalraRel.classLoaded("kg");
  }

  DisconnectCommand(final Browser browser) {
  }

  public final void run() {
    Game.showProgress();
    Network.getInstance().disconnect();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kg");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
