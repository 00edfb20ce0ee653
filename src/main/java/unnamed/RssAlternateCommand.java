/*
 * Opens a dialog whose go action is an OpenLinkAction for the feed's URL. It then clears the
 * shared text box, puts it in URL mode and caps its length.
 */
package unnamed;

import calrarel.CalraRel;

final class RssAlternateCommand implements Command2 {
  static {
    CalraRel.classLoaded("kb");
  }

  private Browser browser;

  RssAlternateCommand(final Browser browser) {
    this.browser = browser;
  }

  public final void run() {
    // Unlike RssLinkCommand, this URL begins with a space, which makes it one character longer.
    final String url=" rss://"+Stats.feedName;
    final Command2 action=new OpenLinkAction(browser,url);
    Game.showDialog(Strings.getInstance().rssDialogTitle,new String[] { Strings.getInstance().goLabel,Strings.getInstance().cancelLabel },new Command2[] {action,Game.cancelCommand},4);
    Game.textBox.setText("");
    Game.textBox.urlMode=true;
    // The text and the URL together fit in 140 characters. A 10-character feed name gives a
    // 17-character URL and a limit of 123.
    Game.textBox.setMaxLength(140-url.length());
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kb");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
