/*
 * Confirms a shop visit: in buying mode it only leaves that mode, otherwise it sends each item
 * with a slot amount above zero to the server and returns to the main menu.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmPurchaseAction implements Action {
    private ShopScreen owner;

    static {
        CalraRel.classLoaded("wv");
    }

    ConfirmPurchaseAction(ShopScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        if(this.owner.buying) {
            this.owner.buying = false;
            return;
        }
        // Nothing is sent when the total cost is not positive, but the main menu is still shown
        // afterwards.
        if(ShopScreen.totalCost > 0) {
            int count = 0;
            byte[] ids = new byte[ShopScreen.items.size()];
            byte[] amounts = new byte[ShopScreen.items.size()];

            // Gathers the items with a non-zero slot amount into two parallel arrays, packed from
            // index 0, so count tells how many entries are filled.
            for(int i = 0; i < ShopScreen.items.size(); ++i) {
                if(ShopScreen.getItem(i).slot > 0) {
                    ids[count] = ShopScreen.getItem(i).type;
                    amounts[count] = ShopScreen.getItem(i).slot;
                    ++count;
                }
            }

            if(count > 0) {
                NetworkSender controller = NetworkSender.getInstance();
                byte itemCount = (byte)count;
                // Packet 72 carries the entry count as one byte, then a type byte and an amount
                // byte for each entry; two items give 5 bytes.
                DataPacket packet = new DataPacket(72);
                try {
                    packet.getOutput().writeByte(itemCount);
                    for(int i = 0; i < itemCount; ++i) {
                        packet.getOutput().writeByte(ids[i]);
                        packet.getOutput().writeByte(amounts[i]);
                        new StringBuffer("GUI MESSAGE: Mua Item :  so Item Mua: ").append(itemCount).toString();
                    }
                } catch(Exception e) {
                }
                controller.connection.send(packet);
                GameCanvas.closeDialog();
            }
        }
        GameCanvas.mainMenu.onShow();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
