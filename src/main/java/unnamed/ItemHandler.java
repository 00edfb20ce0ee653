/*
 * Hands the node selected in the panel's item list to BuddyListScreen.showList with true. When
 * getSelectedNode returns null, it does nothing.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Opens the chat with the contact selected in the list.
 */
final class ItemHandler implements Command2 {

	private ChatListPanel panel;

	static {
		CalraRel.classLoaded("ItemHandler");
	}

	ItemHandler(ChatListPanel panel) {
		this.panel = panel;
	}

	public final void run() {
		Node node = ChatListPanel.getItems(panel).getSelectedNode();
		if (node != null)
			BuddyListScreen.showList(node, true);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ItemHandler");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
