/*
 * Steps the browser forward one place in its history by loading the next entry's URL through
 * Network, after showing the progress indicator.
 */
package unnamed;

import calrarel.CalraRel;

final class NextItemCommand implements Command2 {
  static {
    CalraRel.classLoaded("ki");
  }

  private Browser browser;

  NextItemCommand(final Browser browser) {
    this.browser = browser;
  }

  public final void run() {
    // only if there is an entry after the current one
    if(browser.history.size()>1&&browser.historyIndex>=0&&browser.historyIndex<browser.history.size()-1) {
        Game.showProgress();
      // Both flags are set before load is called, so they are already in place when loading
      // starts.
      browser.direction=1;
      // For example, with three entries and historyIndex 1 this loads entry 2. At index 2 the
      // guard fails and nothing happens.
      final HistoryEntry entry=(HistoryEntry)browser.history.get(browser.historyIndex+1);
      browser.addToHistory=false;
      Network.getInstance().load(entry.url);
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ki");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
