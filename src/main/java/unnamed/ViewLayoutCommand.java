/*
 * Clears the menu, lets Menu.populate refill it, and then lays it out.
 */
package unnamed;

import calrarel.CalraRel;

final class ViewLayoutCommand implements Command2 {
  static {
    CalraRel.classLoaded("kl");
  }

  private Menu view;

  ViewLayoutCommand(final Menu view) {
    this.view = view;
  }

  public final void run() {
    view.removeAll();
    Menu.populate(view);
    // Reserves three rows below the header. For example, screen 320, header 20 and row 30 give
    // 320-20-90 = 210.
    view.arrange(13,Game.screenHeight-Metrics.headerHeight-3*view.rowHeight);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kl");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
