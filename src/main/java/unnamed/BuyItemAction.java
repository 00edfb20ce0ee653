/*
 * Runs the shop's buy key in two phases: outside buying mode it enters that mode and picks a
 * starting quantity for the selected item, and inside it places the purchase through the owner's
 * buy with that quantity.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyItemAction implements Action {
    private ShopScreen owner;

    static {
        CalraRel.classLoaded("ws");
    }

    BuyItemAction(ShopScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        if(!this.owner.buying) {
            if(!this.owner.buying && !ShopScreen.getSelectedItem().instant) {
                ShopScreen.getSelectedItem();
                // An item already at 99 shows the full message instead, and an instant item does
                // nothing here. The quantity is the smaller of 99 - count and maxCount, so count
                // 95 with maxCount 10 gives 4.
                if(ShopScreen.getSelectedItem().count < 99) {
                    this.owner.buying = true;
                    // Cap the quantity so the owned count never exceeds 99
                    if(99 - ShopScreen.getSelectedItem().count < ShopScreen.getSelectedItem().maxCount) {
                        ShopScreen.quantity = 99 - ShopScreen.getSelectedItem().count;
                        return;
                    }

                    ShopScreen.quantity = ShopScreen.getSelectedItem().maxCount;
                    return;
                }

                GameCanvas.showMessage("Item này đã đầy.");
                return;
            }
        } else {
            owner.buy(ShopScreen.getSelectedItem().type, (byte)ShopScreen.quantity);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ws");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
