package unnamed;

import calrarel.CalraRel;

final class RssUrlUpdateCommand implements Command2 {
  static {
    CalraRel.classLoaded("kd");
  }

  RssUrlUpdateCommand(final Browser browser) {
  }

  public final void run() {
    // The null branch produces the same text that concatenating null would give.
    if(Stats.feedName!=null)
      Game.pendingUrl="rss://"+Stats.feedName;
    else
      Game.pendingUrl="rss://null";
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kd");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
