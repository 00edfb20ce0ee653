/*
 * Turns the tree's current selection into an action when the menu is hidden. In that case it runs
 * a pending command, closes an open popup, opens the contact list, runs a single item's action, or
 * builds a popup menu. That menu holds items plus a link entry and an item entry for the selected
 * node. When the menu is visible it only closes a popup or defers to Container. host is assigned
 * only in setHost, and updateItems reads it on every path.
 */
package unnamed;

import calrarel.CalraRel;

public final class BuddyListScreen extends Container {
	private TreeView host;
	public MenuEntry[] items = null;

	static {
		CalraRel.classLoaded("br");
	}

	/**
	 * x and y are not passed on; the container always starts at 0,0 with the given size.
	 */
	public BuddyListScreen(int x, int y, int w, int h) {
		super(0, 0, w, h);
	}

	public final String getName() {
		return "buddyList";
	}

	protected final void updateItems() {
		if (!this.menuVisible) {
			if (this.pendingCommand != null) {
				this.pendingCommand.run();
				return;
			}
			if (host.isPopupOpen()) {
				host.closePopup();
				return;
			}
				// With no items or no menu object, the selected node is opened in the contact list
				// in chat mode.
				if (items == null || items.length <= 0 || this.menu == null) {
					showList(host.getSelectedNode(), true);
					return;
				}
				// Two or more items: the menu is cleared and refilled from items, then a link
				// entry and an item entry may be added.
				if (items.length > 1) {
					this.menu.entries = null;

					for (int i = 0; i < items.length; i++) {
						this.menu.add(items[i]);
					}

					String url = ((Player2) host.getSelectedNode()).link;
					if (url != null) {
						int proto = 0;
						String label = Strings.getInstance().openLinkLabel;
						if (url.toLowerCase().startsWith("rss://")) {
							label = Strings.getInstance().openFeedLabel;
							proto = 1;
						} else if (url.toLowerCase().startsWith("http://")) {
							proto = 2;
						}
						this.menu.add(new MenuEntry(label, new OpenLinkCommand(this,
								proto, url)));
					}

					Item2 item = ((Player2) host.getSelectedNode()).item;
					if (item != null) {
						String label = Strings.getInstance().itemLabelDefault;
						if (item.getState() == 3)
							label = Strings.getInstance().itemLabelState3;
						else if (item.getState() == 2)
							label = Strings.getInstance().itemLabelState2;
						this.menu.add(new MenuEntry(label, new TrackSendCommand(this,
								item)));
					}

					// The menu is centred horizontally in the area, at the height menuY() returns.
					this.menu.show(areaWidth / 2, menuY());
					return;
				}
				// Exactly one item runs its action directly without a menu; a null action does
				// nothing.
				if (items[0].action != null) {
					items[0].action.run();
					return;
				}
		} else {
			// While the menu is visible, the popup is closed only when no command is pending.
			if (host.isPopupOpen() && pendingCommand == null) {
				host.closePopup();
				return;
			}
			super.updateItems();
		}

	}

	/**
	 * chat true opens chat and shows contacts in chat mode. chat false shows them in non-chat
	 * mode, closing an open chat screen first.
	 */
	public static void showList(Node contacts, boolean chat) {
		if (chat) {
			Game.openChat();
			Game.contactScreen.show(contacts, true);
			return;
		} else if (Game.chatScreen == null) {
			Game.contactScreen.show(contacts, false);

		} else {
			Game.closeChat();
			Game.contactScreen.show(contacts, chat);

		}
	}

	public final void setHost(Widget host) {
		super.setHost(host);
		this.host = (TreeView) host;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("br");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
