/*
 * Opens a link dialog whose go action is a SearchInputCommand wrapping this command. It then sets
 * the shared text box to URL mode with a 140-character limit, and does not clear its existing
 * text.
 */
package unnamed;

import calrarel.CalraRel;

final class RssSearchCommand implements Command2 {
  static {
    CalraRel.classLoaded("ko");
  }

  RssSearchCommand(final Shell shell) {
  }

  public final void run() {
      final Command2 action=new SearchInputCommand(this);
      Game.showDialog(Strings.getInstance().linkDialogTitle,new String[] { Strings.getInstance().goLabel,Strings.getInstance().cancelLabel },new Command2[] {action,Game.cancelCommand},4);
      Game.textBox.urlMode=true;
      Game.textBox.setMaxLength(140);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ko");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
