/*
 * Opens a name dialog whose OK action is a SubmitInputCommand holding this command, so that
 * command can reach panel. It then limits the text box to 140 characters and refills it with the
 * last stored input, if there is one.
 */
package unnamed;

import calrarel.CalraRel;

final class RssMenuCommand implements Command2 {
  static {
    CalraRel.classLoaded("ke");
  }

  /**
   * Read by SubmitInputCommand through parent.panel, to show the submitted value.
   */
  final Panel panel;

  RssMenuCommand(final Panel panel) {
    this.panel=panel;
  }

  public final void run() {
    final Command2 options=new SubmitInputCommand(this);
    // The two calls differ only in their last argument: 16 when panel.mode is 0, and 4 otherwise.
    if(panel.mode==0)
      Game.showDialog(Strings.getInstance().nameDialogTitle,new String[] { Strings.getInstance().okLabel,Strings.getInstance().cancelLabel },new Command2[] {options,Game.cancelCommand},16);
    else
      Game.showDialog(Strings.getInstance().nameDialogTitle,new String[] { Strings.getInstance().okLabel,Strings.getInstance().cancelLabel },new Command2[] {options,Game.cancelCommand},4);
    Game.textBox.setMaxLength(140);
    if(Game.lastInput!=null)
      Game.textBox.setText(Game.lastInput);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ke");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
