/*
 * Runs when the RssMenuCommand dialog is confirmed. It sends the text box contents through
 * Network, keeps them in Game.lastInput, copies them to the parent's panel and always closes the
 * dialog afterwards.
 */
package unnamed;

import calrarel.CalraRel;

final class SubmitInputCommand implements Command2 {
  static {
    CalraRel.classLoaded("kj");
  }

  private RssMenuCommand parent;

  SubmitInputCommand(final RssMenuCommand parent) {
    this.parent=parent;
  }

  public final void run() {
    // Input that Layout.trim turns into null or an empty string sends a null value with the last
    // flag set to the opposite of Settings.instance.enabled. It also resets the stored input to an
    // empty string.
    if(Layout.trim(Game.textBox.getText())==null||Layout.trim(Game.textBox.getText()).length()<=0) {
      Network.getInstance().send((short) 2,(short) 0,null,(short) 0,!Settings.instance.enabled);
      Game.lastInput="";
      parent.panel.setValue(Game.lastInput);
    } else {
      // The untrimmed text is stored and sent.
      Game.lastInput=Game.textBox.getText();
      Network.getInstance().send((short) 2,(short) 0,Game.lastInput,(short) 0,true);
      // When enabled, the same text also goes out through sendRaw.
      if(Settings.instance.enabled)
        Network.getInstance().sendRaw(Game.lastInput,null);
      parent.panel.setValue(Game.lastInput);
    }
    Game.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kj");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
