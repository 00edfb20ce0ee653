/*
 * Confirms the current lobby selection. In map-select mode it sends the chosen map index. With
 * cursor mode 0 it places the item under the scroll cursor into the slot under the cursor, or
 * opens the inventory. With cursor mode 1 the first press marks an item selected and the second
 * press sends a request for it. Each request shows a waiting dialog first and closes the packet
 * after it is sent.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemActionCommand implements Action
{

    ItemActionCommand(LobbyRoom lobbyroom)
	{
        screen = lobbyroom;
    }

    public final void execute()
	{
        // Clearing mapSelectMode first means the next execute goes on to the cursor branches.
        if(screen.mapSelectMode)
		{
            screen.mapSelectMode = false;
            GameCanvas.showCancelDialog("Xin ch\u1EDD..");
            // request a map change (message 70)
            NetworkSender service = NetworkSender.getInstance();
            // A single byte carries the map index.
            byte mapIndex = screen.mapIndex;
            DataPacket message = new DataPacket(70);
            try
			{
                message.getOutput().writeByte(mapIndex);
            }
			catch(Exception exception) { }
            service.connection.send(message);
            // Cleanup happens only after send has been given the message.
            message.close();
            CalraRel.out.println((new StringBuffer()).append("GUI MESSAGE DOI MAP: ").append(mapIndex).toString());
            return;
        }
        if(LobbyRoom.getCursorMode(screen) == 0)
		{
            // A slot id of 1 stops here with a message and changes nothing.
            if(screen.slotPlayerIds[LobbyRoom.getCursorIndex(screen)] == 1)
			{
                GameCanvas.showMessage("Xin mua th\u00EAm t\u00FAi \u0111\u1ED3 t\u1EA1i c\u1EEDa h\u00E0ng.");
                return;
            }
            // Counts are refreshed from the current slot ids before the item under the scroll
            // cursor is looked up.
            ShopScreen.updateCounts(screen.slotPlayerIds);
            Item3 item3 = ShopScreen.getItem(LobbyRoom.scrollCursor.index);
            // A press with the inventory open on a non-equippable item tries to place it; any
            // other press opens the inventory.
            if(LobbyRoom.isInventoryOpen(screen) && !item3.equippable)
			{
                // An item with no stock can still be placed when it is instant.
                if(item3.count <= 0 && !item3.instant)
				{
                    GameCanvas.showMessage("S\u1ED1 l\u01B0\u1EE3ng item n\u00E0y \u0111\u00E3 h\u1EBFt. Xin h\u00E3y mua th\u00EAm t\u1EEB c\u1EE7a h\u00E0ng.");
                } else
				if(item3.usedCount < item3.cost)
				{
                    // usedCount below cost allows one more copy: with cost 3 and usedCount 2 the
                    // item goes in, while at 3 the limit message quoting 3 is shown. Placing also
                    // closes the inventory and redraws the selection.
                    screen.slotPlayerIds[LobbyRoom.getCursorIndex(screen)] = item3.type;
                    LobbyRoom.setInventoryOpen(screen, false);
                    LobbyRoom.drawSelectedItem(screen);
                } else
				{
                    GameCanvas.showMessage((new StringBuffer()).append("Ch\u1EC9 c\u00F3 th\u1EC3 mang theo ").append(item3.cost).append(" item n\u00E0y.").toString());
                    return;
                }
            } else
			{
                // Also reached for an equippable item while the inventory is open, which leaves it
                // open.
                LobbyRoom.setInventoryOpen(screen, true);
                return;
            }
        } else
		if(LobbyRoom.getCursorMode(screen) == 1)
		{
            // Second press in mode 1: the waiting dialog is shown and the selection is cleared
            // before the request.
            if(LobbyRoom.isItemSelected(screen))
			{
                GameCanvas.showCancelDialog("Xin ch\u1EDD..");
                LobbyRoom.setItemSelected(screen, false);
                // Weapon 3 needs a stock of item 11; with zero left the request is not sent,
                // though the selection is already cleared.
                if(LobbyRoom.getItemIndex(screen) == 3 && ShopScreen.getItem(11).count == 0)
				{
                    GameCanvas.showMessage("\u0110\u00E3 h\u1EBFt s\u1ED1 l\u01B0\u1EE3t d\u00F9ng kh\u1EC9. Xin h\u00E3y mua th\u00EAm t\u1EEB c\u1EE7a h\u00E0ng.");
                    return;
                }
                // request the selected item (message 69)
                NetworkSender service = NetworkSender.getInstance();
                // The item index is narrowed to a byte for the packet.
                byte itemIndex = (byte)LobbyRoom.getItemIndex(screen);
                DataPacket message = new DataPacket(69);
                try
				{
                    message.getOutput().writeByte(itemIndex);
                }
				catch(Exception exception) { }
                service.connection.send(message);
                message.close();
                // After sending, the text painter is taken off its list.
                screen.textPainter.removeFromList();
                return;
            } else
			{
                LobbyRoom.setItemSelected(screen, true);
                // The name is drawn 15 pixels left of and 22 above the panel position.
                LobbyRoom.drawItemNameAt(screen, screen.panelX - 15, screen.panelY - 22);
            }
            return;
        }
    }

    private LobbyRoom screen;

static{
CalraRel.classLoaded("zj");
}

public static void staticClinitSuperClone() {CalraRel.classLoaded("zj");}

public static void staticSuperCleaningRoutine() {}
}
