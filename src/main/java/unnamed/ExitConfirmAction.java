/*
 * Opens a yes/no exit dialog. Both the left key and the unlabeled center key run QuitAction, and
 * the right key runs MainMenuAction, which only closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitConfirmAction implements Action {
   private GameMenuScreen owner;

   ExitConfirmAction(GameMenuScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      GameMenuScreen screen = this.owner;
      QuitAction quitAction = new QuitAction(screen);
      GameCanvas.dialog.show("Bạn có muốn thoát?", new MenuItem("Có", quitAction), new MenuItem("", quitAction), new MenuItem("Không", new MainMenuAction(screen)));
      // The dialog is filled by show before it is made current, so it becomes active with its new
      // text and keys.
      GameCanvas.currentDialog = GameCanvas.dialog;
   }

   static {
      CalraRel.classLoaded("vq");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vq");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
