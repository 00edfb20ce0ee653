/*
 * Asks the user to confirm connecting to the selected menu entry, or calls proceed on the menu
 * when nothing is selected. The dialog pairs a yes action (a ConfirmConnectCommand that receives
 * this command) with the shared cancel command.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectOrRetryCommand implements Command2 {
  static {
    CalraRel.classLoaded("kn");
  }

  final Menu view;

  ConnectOrRetryCommand(final Menu view) {
    this.view = view;
  }

  public final void run() {
    if(view.selection.hasSelection()) {
      // The title is the confirm prefix, the selected entry's name and the confirm suffix, joined
      // by single spaces.
      final String title=Strings.getInstance().confirmPrefix+" "+view.selection.getSelected().getName()+" "+Strings.getInstance().confirmSuffix;
      final String action=Strings.getInstance().yesLabel;
      final String back=Strings.getInstance().noLabel;
      final String[] commands=new String[] { action,back };
      final Command2 confirm=new ConfirmConnectCommand(this);
      final Command2 quitCommand=Game.cancelCommand;
      final Command2[] actions=new Command2[] { confirm,quitCommand };
      Game.showDialog(title,commands,actions,4);
    } else
      view.proceed();
  }

  /**
   * Makes the same classLoaded call as the static initializer.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kn");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
