/*
 * Opens a name dialog whose OK action is an OpenLinkAction for the feed's rss URL, then limits and
 * clears the shared text box.
 */
package unnamed;

import calrarel.CalraRel;

final class RssLinkCommand implements Command2 {
  static {
    CalraRel.classLoaded("jz");
  }

  private Browser browser;

  RssLinkCommand(final Browser browser) {
    this.browser = browser;
  }

  public final void run() {
    final String url="rss://"+Stats.feedName;
    final OpenLinkAction action=new OpenLinkAction(browser,url);
    Game.showDialog(Strings.getInstance().nameDialogTitle,new String[] { Strings.getInstance().okLabel,Strings.getInstance().cancelLabel },new Command2[] {action,Game.cancelCommand},16);
    Game.textBox.setMaxLength(140-url.length());
    Game.textBox.setText("");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("jz");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
