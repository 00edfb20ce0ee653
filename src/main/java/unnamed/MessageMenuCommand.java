/*
 * Action that opens the item menu with four entries for the message list: delete the selected
 * message, clear all messages, a compose hint, and add as friend. Every entry's action is built on
 * the same SkillController, and show is called with 0.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class MessageMenuCommand implements Action {
   private SkillController list;

   MessageMenuCommand(SkillController list) {
      this.list = list;
   }

   public final void execute() {
      SkillController controller = this.list;
      Vector items;
      (items = new Vector()).addElement(new MenuItem("Xóa", new DeleteMessageCommand(controller)));
      items.addElement(new MenuItem("Xóa hết", new ClearAllCommand(controller)));
      items.addElement(new MenuItem("Soạn tin mới", new ComposeHintCommand(controller)));
      items.addElement(new MenuItem("Thêm làm bạn", new AddFriendAction(controller)));
      GameCanvas.itemMenu.show(items, 0);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vf");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vf");
   }
}
