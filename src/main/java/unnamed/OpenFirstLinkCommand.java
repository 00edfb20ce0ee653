/*
 * Switches the display to the first entry of Stats.pages, passing the current page and true to
 * Game.switchTo.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenFirstLinkCommand implements Command2 {
  static {
    CalraRel.classLoaded("k");
  }

  OpenFirstLinkCommand(final Host host) {
  }

  public final void run() {
    Game.switchTo(Stats.pages[0],Game.currentPage(),true);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("k");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
