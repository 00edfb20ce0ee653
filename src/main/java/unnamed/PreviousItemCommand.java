/*
 * Steps the browser back one place in its history by loading the previous entry's URL through
 * Network, after showing the progress indicator.
 */
package unnamed;

import calrarel.CalraRel;

final class PreviousItemCommand implements Command2 {
  static {
    CalraRel.classLoaded("kk");
  }

  private Browser browser;

  PreviousItemCommand(final Browser browser) {
    this.browser = browser;
  }

  public final void run() {
    // only if there is an entry before the current one
    if(browser.history.size()>1&&browser.historyIndex>0&&browser.historyIndex<browser.history.size()) {
        Game.showProgress();
      // Both flags are set before load is called, so they are already in place when loading
      // starts.
      browser.direction=-1;
      // For example, historyIndex 2 loads entry 1. At index 0 the guard fails and nothing happens.
      final HistoryEntry entry=(HistoryEntry)browser.history.get(browser.historyIndex-1);
      browser.addToHistory=false;
      Network.getInstance().load(entry.url);
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kk");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
