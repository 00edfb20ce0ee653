/*
 * Shows the progress indicator and submits the item's value through the shared Network instance.
 */
package unnamed;

import calrarel.CalraRel;

final class TrackSendCommand implements Command2 {
  static {
    CalraRel.classLoaded("ka");
  }

  /**
   * getValue is read when run executes, not at construction, so the value current at that time is
   * the one sent.
   */
  private final Item2 item;

  TrackSendCommand(final BuddyListScreen context,final Item2 item) {
    this.item=item;
  }

  public final void run() {
    Game.showProgress();
    Network.getInstance().submit(this.item.getValue());
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ka");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
