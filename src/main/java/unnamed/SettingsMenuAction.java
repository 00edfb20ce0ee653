/*
 * Builds the room settings menu and shows it in the canvas's shared item menu. It has five
 * Vietnamese-labelled entries (change stage, set stake, set password, set player count, set battle
 * name), each wrapping an action bound to this object.
 */
package unnamed;

import java.util.Vector;

final class SettingsMenuAction implements Action {
	final LobbyRoom owner;

	SettingsMenuAction(final LobbyRoom owner) {
		this.owner = owner;
	}

	public final void execute() {
		Vector items;
		(items = new Vector()).addElement(new MenuItem("Đổi màn", new EnableFlagAction(this)));
		items.addElement(new MenuItem("Đặt tiền cược", new ShowMenuAction(this)));
		items.addElement(new MenuItem("Đặt mật khẩu", new PanelActionCommand(this)));
		items.addElement(new MenuItem("Đặt số người", new UseSkillAction(this)));
		items.addElement(new MenuItem("Đặt tên trận chiến", new ForceMoveAction(this)));

		GameCanvas.itemMenu.show(items, 0);
	}
}
