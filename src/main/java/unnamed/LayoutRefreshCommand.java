/*
 * Rebuilds the menu from the Stats header and content items, in that order, and then lays it out.
 */
package unnamed;

import calrarel.CalraRel;

final class LayoutRefreshCommand implements Command2 {
  static {
    CalraRel.classLoaded("kh");
  }

  private Menu panel;

  LayoutRefreshCommand(final Menu panel) {
    this.panel = panel;
  }

  public final void run() {
    panel.removeAll();
    panel.add(Stats.headerItem());
    panel.add(Stats.contentItem());
    // The height is the screen minus the header and five menu rows. For example, screen 320,
    // header 20 and row 30 give 320-20-150 = 150.
    panel.arrange(13,Game.screenHeight-Metrics.headerHeight-5*panel.rowHeight);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kh");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
