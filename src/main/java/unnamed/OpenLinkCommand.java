package unnamed;

import calrarel.CalraRel;

final class OpenLinkCommand implements Command2 {
  static {
    CalraRel.classLoaded("kc");
  }

  private final int mode;
  private final String url;

  OpenLinkCommand(final BuddyListScreen context,final int mode,final String url) {
    this.mode=mode;
    this.url=url;
  }

  public final void run() {
    switch(mode) {
      case 1:
        try {
          Game.showProgress();
          // drop the 6-character prefix before loading
          Network.getInstance().load(url.substring(6));
        }
        catch(final Throwable e) {
          Game.closeDialog();
          Game.showMessage(Strings.getInstance().openUrlFailedText);
        }
      break;
      case 2:
        Game.openUrl(url);
      break;
      default:
        Game.openUrl("http://"+url);
      break;
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kc");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
