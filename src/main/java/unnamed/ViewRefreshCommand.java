/*
 * Rebuilds the menu from the shared title and list items, in that order, then lays it out using
 * the menu's own contentHeight rather than a height derived from the screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ViewRefreshCommand implements Command2 {
  static {
    CalraRel.classLoaded("km");
  }

  private Menu view;

  ViewRefreshCommand(final Menu view) {
    this.view = view;
  }

  public final void run() {
    view.removeAll();
    view.add(Menu.titleItem);
    view.add(Menu.listItem);
    view.arrange(13,view.contentHeight);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("km");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
