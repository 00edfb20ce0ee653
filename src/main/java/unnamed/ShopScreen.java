/*
 * Shop canvas where the player browses a grid of items, picks a quantity and pays with the coins
 * in TerrainMidlet.myPlayer.score. setItems must run before the screen is shown or painted,
 * because it fills the shared items Vector and builds itemGrid, which handleInput, paint and
 * getSelectedItem all index into. Input works in two modes toggled by the buying flag: browsing
 * moves the grid cursor, while buying changes quantity in pack steps and confirms through buy.
 * drawGrid, drawTab and drawMoney are public static and draw from the shared items list and the
 * images loaded at class initialisation.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ShopScreen extends BaseCanvas {

    private static Image itemBarImage;
    private static Image shopTileImage;
    private static Image trangBiTileImage;
    private static Image tienBarImage;
    private static Image simpleBarImage;
    private static Image sellerImage;
    private static ScrollCursor itemGrid;
    /**
     * Shared list of Item3 entries; an item's position here is the index used by getItem,
     * fixSlots, updateCounts and restoreState.
     */
    static Vector items;
    /**
     * True while the quantity popup is open; handleInput and paint both switch behaviour on it.
     */
    boolean buying;
    /**
     * Amount shown in the popup, kept no higher than 99 minus the selected item's count by
     * handleInput.
     */
    static int quantity;
    /**
     * Cost of the pending amount plus each other item's slot times its duration, as computed by
     * recalcTotal.
     */
    static int totalCost;
    private MenuItem backButton;
    private ChatBubble messageBox = new ChatBubble();
    private String priceText;

    static {
        // Images load once at class initialisation, and items starts empty, so getItem and
        // getSelectedItem fail until setItems fills it.
        CalraRel.classLoaded("um");
        itemBarImage = GameUtils.loadImage("/gui/itembar.png");
        shopTileImage = GameUtils.loadImage("/gui/shoptile.png");
        trangBiTileImage = GameUtils.loadImage("/gui/trangbitile.png");
        tienBarImage = GameUtils.loadImage("/gui/tienbar.png");
        GameUtils.loadImage("/gui/soluongbar.png");
        simpleBarImage = GameUtils.loadImage("/gui/simplebar.png");
        sellerImage = GameUtils.loadImage("/gui/seller.png");
        items = new Vector();
    }

    /**
     * Each time the screen is shown, the seller's greeting appears in the chat bubble.
     */
    public final void onShow() {
        super.onShow();
        showMessage("Xin chào, mình có thể giúp gì được cho bạn?");
    }

    public ShopScreen() {
        leftItem = new MenuItem("Mua", new BuyItemAction(this));
        backButton = new MenuItem("Trở ra", new ConfirmPurchaseAction(this));
        rightItem = backButton;

        new MenuItem("Đặt hàng", new EmptyAction(this));
    }

    /**
     * Bubble spans from x 30 to 30 pixels short of the right edge, 80 pixels above the bottom.
     */
    private void showMessage(String text) {
        messageBox.show(30, canvasWidth - 30, canvasHeight - 80, text);
    }

    /**
     * Builds the main grid from every item's type, and a second grid for LobbyRoom from the types
     * of the first validCount items, where validCount is the total minus the equippable ones.
     * Example: five items with two equippable give a LobbyRoom grid of the first three types,
     * whichever those are.
     */
    public static void setItems(Vector vector) {
        items = vector;
        final int totalShops = vector.size();
        int validCount = totalShops;
        final int[] itemIds = new int[totalShops];

        for (int i = 0; i < totalShops; i++) {
            itemIds[i] = getItem(i).type;
            if (getItem(i).equippable) {
                validCount--;
            }
        }
        itemGrid = new ScrollCursor(itemIds, 4, 5, 3);
        final int[] popupIds = new int[validCount];
        for (int j = 0; j < validCount; j++) {
            popupIds[j] = getItem(j).type;
        }
        LobbyRoom.scrollCursor = new ScrollCursor(popupIds, 4, 5, 3);
    }

    public static Item3 getItem(int idx) {
        return (Item3) items.elementAt(idx);
    }

    /**
     * Reads itemGrid's cursor index, so it needs setItems to have run and the index to stay inside
     * items.
     */
    public static Item3 getSelectedItem() {
        return (Item3) items.elementAt(itemGrid.index);
    }

    /**
     * Clears every item's slot, which recalcTotal adds into the total, and zeroes the running
     * total.
     */
    public static void resetCounts() {
        for (int i = 0; i < items.size(); i++) {
            getItem(i).slot = 0;
        }
        totalCost = 0;
    }

    @Override
    public final void handleInput() {
        // Browsing mode moves the cursor; key index 4 opens the quantity popup for any item not
        // flagged instant.
        if (!buying) {
            itemGrid.update();
            if (keys[4] && !buying && !getSelectedItem().instant) {
                getSelectedItem();
                // Owned counts are capped at 99, so a full item shows a message instead of opening
                // the popup.
                if (getSelectedItem().count < 99) {
                    buying = true;
                    // The starting quantity is one pack (maxCount) unless less room is left.
                    // Example: count 95 and maxCount 10 give quantity 4.
                    if (99 - getSelectedItem().count < getSelectedItem().maxCount){
                        quantity = 99 - getSelectedItem().count;
                    }
                        else {
                            quantity = getSelectedItem().maxCount;
                        }
                    recalcTotal(itemGrid.index, quantity);
                } else {
                    GameCanvas.showMessage("Số lượng item này đã đầy."); // "Number of items is full."
                }
            }

        } else {
            if (keys[2]) {
                // Steps down by one pack but never below one pack, or below the room left up to 99
                // where that is less than a pack.
                quantity -= getSelectedItem().maxCount;
                if (quantity < getSelectedItem().maxCount) {
                    quantity = Math.min(getSelectedItem().maxCount, 99 - getSelectedItem().count);
                }
                recalcTotal(itemGrid.index, quantity);
            }
            // Steps up by one pack, clamped to the room left. Example: count 20, maxCount 10 and
            // quantity 70 become 80, clamped to 79.
            if (keys[3]) {
                quantity += getSelectedItem().maxCount;
                if (quantity > 99 - getSelectedItem().count) {
                    quantity = 99 - getSelectedItem().count;
                }
                recalcTotal(itemGrid.index, quantity);
            }
            // Key index 4 in buying mode confirms; the byte cast keeps the value while quantity
            // stays within 0 to 127.
            if (keys[4]) {
                buy(getSelectedItem().type, (byte) quantity);
            }
        }
        // Keys are cleared after the base class has seen them, so the same press is not handled
        // again on the next call.
        super.handleInput();
        BaseCanvas.clearKeys();
    }

    @Override
    public final void update() {
        itemGrid.smoothScroll();
        MapBackdrop.moveClouds();
    }

    /**
     * itemId serves as an index into items for the price check, while the purchase itself always
     * goes to the selected grid item, so the check matches that item only when its type equals its
     * position.
     */
    public final void buy(byte itemId, byte amount) {
        recalcTotal(itemId, amount);
        // Duration acts as the unit price. Example: duration 50 and amount 3 need a score of at
        // least 150.
        if (getItem(itemId).duration * amount > TerrainMidlet.myPlayer.score) {
            GameCanvas.showMessage("Bạn chưa đủ tiền để mua."); // "You don't have enough money to buy"
            return;
        }
        // slot feeds recalcTotal and is cleared by resetCounts; count is the owned amount shown in
        // the grid. The score then drops by amount times duration.
        getSelectedItem().slot += amount;
        getSelectedItem().count += amount;
        TerrainMidlet.myPlayer.score -= amount * getSelectedItem().duration;
        showMessage("Cảm ơn bạn đã mua hàng!"); // "Thank you for buying!"
        // Clearing the flag returns handleInput to browsing mode and hides the popup in paint.
        if (buying) {
            buying = false;
        }
    }

    /**
     * The total is the pending amount priced at item idx plus slot times duration for every other
     * item with a positive slot; item idx's own slot is replaced, not added. Example: idx 2 with
     * amount 3 at duration 10, and item 0 with slot 2 at duration 5, give 40.
     */
    private static void recalcTotal(int idx, int amount) {
        totalCost = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i == idx) {
                totalCost = amount * getItem(i).duration + totalCost;
                continue;
            }
            if (getItem(i).slot > 0) {
                totalCost = getItem(i).slot * getItem(i).duration + totalCost;
            }
        }
    }

    /**
     * Counts how many entries in slots point at each item. Negative entries mean empty and are
     * skipped.
     */
    public static void updateCounts(int[] slots) {
        // usedCount is reset first so repeated calls do not pile up.
        for (int i = 0; i < items.size(); i++) {
            getItem(i).usedCount = 0;
        }

        for (int i = 0; i < slots.length; i++) {
            if (slots[i] >= 0) {
                // Duplicate entries count once per occurrence; an index past the end of items
                // makes elementAt throw.
                getItem(slots[i]).usedCount++;
            }
        }
    }

    /**
     * Changes slots in place and returns it. The last two entries are reserved for items 12 and 13:
     * -2 if owned, -1 if not owned. Any other entry pointing to an item with count 0 or less
     * becomes -2. The array must hold at least two entries, and items must have at least 14.
     */
    public static int[] fixSlots(int[] slots) {
        int index;

        final int nSlot1 = 12;
        index = nSlot1;

        if (getItem(index).count > 0) {
            slots[slots.length - 2] = -2;
        } else {
            slots[slots.length - 2] = -1;
        }

        final int nSlot2 = 13;
        index = nSlot2;

        if (getItem(index).count > 0) {
            slots[slots.length - 1] = -2;
        } else {
            slots[slots.length - 1] = -1;
        }

        // The reserved entries already hold -1 or -2, so the >= 0 test skips them and they are
        // only set back to -1 when not owned. Example: {3,5,0,0} with item 3 count 0, item 5 count
        // 2, item 12 owned and item 13 not owned becomes {-2,5,-2,-1}.
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] >= 0 && getItem(slots[i]).count <= 0) {
                slots[i] = -2;
            }

            if (i == slots.length - 1 && getItem(nSlot2).count <= 0) {
                slots[i] = -1;
                continue;
            }

            if (i == slots.length - 2 && getItem(nSlot1).count <= 0) {
                slots[i] = -1;
            }
        }
        return slots;
    }

    public static void restoreState(byte count, byte[] itemIds, byte[] counts, int coins) {
        // itemIds holds item indices and counts holds the matching counts. Only the first count pairs
        // are applied.
        for (int i = 0; i < count; i++) {
            getItem(itemIds[i]).count = counts[i];
        }
        // Coins replace the score outright instead of adding to it.
        TerrainMidlet.myPlayer.score = coins;
    }

    @Override
    public final void paint(Graphics g) {
        BaseCanvas.drawBackground(g);
        MapBackdrop.paint(g);
        // Tiles the menu strip every 32 pixels along the bottom 62 pixels; the <= test also draws
        // a tile starting at the right edge itself.
        for (int i = 0; i <= GameCanvas.screenWidth; i += 32) {
            g.drawImage(LobbyRoom.menuBackground, i, GameCanvas.screenHeight - 62, 0);
        }
        final int itemBarX = (canvasWidth - itemGrid.pageStep >> 1) - 5;
        final int itemBarY = (canvasHeight - (itemGrid.tripleStep + 70) >> 1) - 15;

        drawTab((byte) 0, itemBarX, itemBarY, g);

        final int coinBarY = (canvasHeight - (itemGrid.tripleStep + 70) >> 1) + 114;
        drawMoney(itemBarX, coinBarY, g);

        drawGrid(itemGrid, itemBarX + 5, itemBarY + 15, g);

        // Instant items show as free; any other item shows its duration as the price per piece.
        priceText = !getSelectedItem().instant
                ? "Giá: " + getSelectedItem().duration + "~ / 1 Cái" // "Giá:" => "Price"
                : "Giá: Miễn phí"; // "Giá: Miễn phí" => "Price: Free"

        Fonts.regular.drawString(g, priceText, itemBarX + 9, itemBarY + 15 + 84, 0);
        Fonts.regular.drawString(g, getSelectedItem().count > 0 ? "Đang có: " + getSelectedItem().count + " Cái" : "", itemBarX + 9, itemBarY + 15 + 98, 0);

        // The popup is centred on the simplebar image and shows the item, the quantity and
        // quantity times duration.
        if (buying) {
            final int i = itemGrid.index;
            final int j = canvasWidth - simpleBarImage.getWidth() >> 1;
            final int k = canvasHeight - simpleBarImage.getHeight() >> 1;

            g.drawImage(simpleBarImage, j, k, 0);
            Fonts.regular.drawString(g, "Bạn sẽ mua bao nhiêu ?", GameCanvas.centerX, k + 7, 2);

            getItem(i).drawItem(g, j + 20, k + 25);

            Fonts.regular.drawString(g, quantity + " Cái", j + 70, k + 25, 0);

            Fonts.regular.drawString(g, "Giá tiền: " + quantity * getItem(i).duration + "~", GameCanvas.centerX, k + 52, 2);
            final int arrowSize = 11;
            final int xOffset = j + 45;
            final int rightArrowX = j + 115;
            final int arrowY = k + 27;

            // Both arrows use the same 13x11 region of icon 7 with different transforms, and shift
            // by frameCount mod 3 pixels in opposite directions so they pulse.
            g.drawRegion(LobbyRoom.iconImages[7], 0, 0, 13, arrowSize, 4, xOffset + GameCanvas.frameCount % 3, arrowY, 0);
            g.drawRegion(LobbyRoom.iconImages[7], 0, 0, 13, arrowSize, 7, rightArrowX - GameCanvas.frameCount % 3, arrowY, 0);
        }

        final int sellerX = canvasWidth - 56;
        final int sellerY = canvasHeight - 87;

        g.drawImage(sellerImage, sellerX, sellerY, 0);
        super.paint(g);
    }

    /**
     * Draws each cell's icon with its owned count and highlights the cursor cell. labels follows
     * item order, so it matches cell i only when the grid's items follow that order; entries 0 and
     * 1 are forced to -1, so those cells show no count.
     */
    public static void drawGrid(ScrollCursor grid, int startX, int startY, Graphics g) {
        g.drawImage(itemBarImage, startX - 5, startY - 2, 0);

        final int[] labels = new int[items.size()];
        for (int k = 0; k < items.size(); k++) {
            labels[k] = getItem(k).count;
            labels[0] = -1;
            labels[1] = -1;
        }

        final int viewStartX = startX;
        final int viewStartY = startY;
        // When enabled, the view clips to one page and shifts up by the shared scrollPos; after
        // the loop the same shift is undone and the clip reset, so later drawing is unaffected.
        if (grid.enabled) {
            g.setClip(viewStartX, viewStartY, grid.pageStep, grid.tripleStep);
            g.setColor(0x0);
            g.fillRect(viewStartX, viewStartY, grid.pageStep, grid.tripleStep);

            g.translate(0, -ScrollCursor.scrollPos);
        }
        int col = 0;
        int row = 0;
        int k = 0;

        int n = 0;

        // Blinking highlight colour for the selected cell
        if (GameCanvas.frameCount % 5 > 2) {
            n = 0xFFFFFF;
        } else {
            n = 0;
        }
        g.setColor(n);
        for (int i = 0; i < grid.itemCount; i++) {
            // Cells are laid out row by row, pageSize per row, span pixels apart with a halfMargin
            // inset. Example: pageSize 4 puts index 5 at column 1, row 1.
            k = startX + col * grid.span + grid.halfMargin;
            n = startY + row * grid.span + grid.halfMargin;

            if (grid.index == i) {
                g.fillRect(k - 1, n - 1, grid.cellSize + grid.halfMargin, grid.cellSize + grid.halfMargin);
            }

            Item3.drawIcon(g, grid.items[i], k, n);

            // Negative labels draw no count.
            if (labels[i] >= 0 && i <= labels.length - 1) {
                Fonts.number.drawString(g, (new StringBuilder()).append(labels[i]).toString(), k + 9, n + 10, 0);
            }

            col++;
            if (col > grid.pageSize - 1) {
                col = 0;
                row++;
            }
        }

        if (grid.enabled) {
            g.translate(0, ScrollCursor.scrollPos);
            g.setClip(0, 0, canvasWidth, canvasHeight);
        }

        // The cursor item's name is drawn below the grid after the clip is lifted.
        Fonts.regular.drawString(g, getItem(grid.index).name, startX + 4, startY + 69, 0);
    }

    /**
     * Tab 0 draws the shop header and tab 1 the trangbi header; any other value draws nothing.
     */
    public static void drawTab(byte tab, int x, int y, Graphics g) {
        if (tab == 0) {
            g.drawImage(shopTileImage, x, y, 0);
            return;
        }
        if (tab == 1) {
            g.drawImage(trangBiTileImage, x, y, 0);
        }
    }

    public static void drawMoney(int x, int y, Graphics g) {
        g.drawImage(tienBarImage, x, y, 0);
        Fonts.regular.drawString(g, "~"+ TerrainMidlet.myPlayer.score, x + 7, y + 5, 0);
    }

    /**
     * Repeats the static initializer: records the class, reloads every image and replaces items
     * with an empty Vector, so setItems must run again before use.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("um");

        itemBarImage = GameUtils.loadImage("/gui/itembar.png");
        shopTileImage = GameUtils.loadImage("/gui/shoptile.png");
        trangBiTileImage = GameUtils.loadImage("/gui/trangbitile.png");
        tienBarImage = GameUtils.loadImage("/gui/tienbar.png");
        GameUtils.loadImage("/gui/soluongbar.png");
        simpleBarImage = GameUtils.loadImage("/gui/simplebar.png");
        sellerImage = GameUtils.loadImage("/gui/seller.png");

        items = new Vector();
    }

    /**
     * Drops the images, grid and item list and zeroes the totals; paint and getItem would hit null
     * until staticClinitSuperClone and setItems run again.
     */
    public static void staticSuperCleaningRoutine() {

        itemBarImage = null;
        shopTileImage = null;
        trangBiTileImage = null;
        tienBarImage = null;
        simpleBarImage = null;
        sellerImage = null;

        itemGrid = null;

        items = null;

        quantity = 0;
        totalCost = 0;
    }
}
