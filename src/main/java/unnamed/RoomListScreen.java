/*
 * Lists the battles of one region and lets the player join one. setBattles stores the list and its
 * scroll limit, handleInput moves the selection with wraparound and sets a scroll target, update
 * eases scrollOffset toward it, and paint draws only the rows near the visible window. onSelect
 * asks for a password when an entry is active and otherwise sends the join request directly;
 * refreshRooms and backToAreas request the region's list again or the area list, each showing a
 * waiting dialog.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class RoomListScreen extends BaseCanvas {

    private static Image boardImage;
    private int rowHeight = GameCanvas.screenWidth / 55;
    Vector battles;
    private int selectedIndex;
    /**
     * scrollTarget is where the list should be, scrollOffset where it is drawn, and scrollVelocity
     * keeps the sub-step remainder between update calls.
     */
    private int scrollTarget;
    private int scrollOffset;
    private int scrollVelocity;
    private int scrollDelta;
    private int maxScroll;
    /**
     * Region whose battles are listed; sent with join and refresh requests.
     */
    public byte regionId;

    public RoomListScreen() {
        leftItem = new MenuItem("Tham gia", new RetryAction(this));
        centerItem = new MenuItem("Cập nhật", new ConfirmAction2(this));
        rightItem = new MenuItem("Đóng", new CancelAction3(this));
    }

    protected final void onSelect() {
        ItemData item;
        // A selection outside the list (an empty list leaves 0 or -1) joins nothing.
        if (selectedIndex < 0 || selectedIndex >= battles.size()) {
            return;
        }
        // An active entry opens a password dialog holding the item; otherwise the join for
        // item.type is sent right away.
        if ((item = (ItemData) battles.elementAt(selectedIndex)).active) {
            GameCanvas.inputDialog.setup("Mật khẩu:", new PasswordAction(this, item), new DialogCloseAction(this), 0);
            GameCanvas.currentDialog = GameCanvas.inputDialog;
        } else {
            NetworkSender.getInstance().sendJoinRoom(regionId, item.type, "");
            GameCanvas.showCancelDialog("Xin chờ..");
        }
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        drawBackground(g);
        MapBackdrop.paint(g);
        // Tiles the menu background every 32 pixels in a strip 62 pixels above the bottom edge.
        for (int posX = 0; posX <= GameCanvas.screenWidth; posX += 32) {
            int drawY = GameCanvas.screenHeight - 62;

            g.drawImage(LobbyRoom.menuBackground, posX, drawY, 0);
        }

        Fonts.titleFont.drawString(g, new StringBuffer("KHU VỰC X").append(regionId).toString(), 10, 3, 0);
        g.setColor(0x157ABA);
        g.fillRect(0, 25, GameCanvas.screenWidth, super.itemHeight);
        Fonts.headerFont.drawString(g, "Trận chiến", 10, 28, 0);
        drawBattles(g);
        super.paint(g);
    }

    private void drawBattles(Graphics g) {
        // Origin moves below the header, the clip keeps rows out of the bottom bar, and the second
        // translate scrolls the rows.
        g.translate(0, super.itemHeight + 25);

        g.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 23 - super.itemHeight);
        g.translate(0, -scrollOffset);
        int rowY = -super.itemHeight;
        for (int i = 0; i < battles.size(); i++) {
            // Row i sits at i * itemHeight; rows more than one row above scrollOffset or below
            // scrollOffset plus the screen height are skipped.
            if ((rowY += super.itemHeight) < scrollOffset - super.itemHeight || rowY > scrollOffset + GameCanvas.screenHeight) {
                continue;
            }
            if (i == selectedIndex) {
                g.setColor(16765440);
                g.fillRect(0, rowY, GameCanvas.screenWidth, super.itemHeight);
            }
            ItemData item = (ItemData) battles.elementAt(i);
            String title = new StringBuffer("Trận chiến ").append(item.type).toString();
            // A custom label replaces the numbered default title.
            if (!item.label.equals("")) {
                title = item.label;
            }
            g.drawImage(boardImage, 10, rowY + 2, 0);
            Fonts.listFont.drawString(g, title, 30, rowY + 2, 0);
            Fonts.listFont.drawString(g, new StringBuffer(String.valueOf(item.subtype)).append("/").append(item.level).toString(), GameCanvas.screenWidth - 3, rowY + 2, 1);
            Fonts.listFont.drawString(g, new StringBuffer(String.valueOf(item.value)).append("~").toString(), GameCanvas.screenWidth - 30, rowY + 2, 1);
        }
    }

    public final void handleInput() {
        super.handleInput();
        boolean moved = false;
        // keys[1] moves down and keys[0] up; each key is cleared so one press moves one row,
        // wrapping at both ends.
        if (BaseCanvas.keys[1]) {
            BaseCanvas.keys[1] = false;
            if (++selectedIndex >= battles.size()) {
                selectedIndex = 0;
            }
            moved = true;
        } else if (BaseCanvas.keys[0]) {
            BaseCanvas.keys[0] = false;
            if (--selectedIndex < 0) {
                selectedIndex = battles.size() - 1;
            }
            moved = true;
        }
        if (moved) {
            // Keeps the selection about two rows above the screen centre: with itemHeight 20 and
            // centerY 100, index 10 gives 200 - 60 = 140, then clamped to 0..maxScroll.
            scrollTarget = selectedIndex * super.itemHeight - (GameCanvas.centerY - 2 * super.itemHeight);
            if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            // At either end the offset jumps at once, so wrapping does not animate across the
            // whole list.
            if (selectedIndex == battles.size() - 1 || selectedIndex == 0) {
                scrollOffset = scrollTarget;
            }
        }
    }

    public final void setBattles(Vector newBattles) {
        battles = newBattles;
        // maxScroll can be negative for short lists, in which case the clamp in handleInput leaves
        // it at 0.
        maxScroll = battles.size() * super.itemHeight - (GameCanvas.screenHeight - (super.itemHeight << 2));
    }

    public final void update() {
        MapBackdrop.moveClouds();
        if (scrollOffset != scrollTarget) {
            // Velocity gains four times the remaining distance and the offset moves velocity/16,
            // so each call closes about a quarter of the gap; the &15 keeps only the remainder.
            // From 0 to 80 the offset goes 20, then 35.
            scrollDelta = scrollTarget - scrollOffset << 2;
            scrollVelocity += scrollDelta;
            scrollOffset += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }
    }

    /**
     * Asks for this region's battle list again.
     */
    static void refreshRooms(RoomListScreen screen) {
        NetworkSender.getInstance().sendAreaChoice(screen.regionId);
        GameCanvas.showCancelDialog("Xin chờ..");
    }

    /**
     * Requests the list of areas.
     */
    static void backToAreas(RoomListScreen screen) {
        NetworkSender.getInstance().sendRequestAreaList();
        GameCanvas.showCancelDialog("Xin chờ..");
    }

    static {
        CalraRel.classLoaded("yl");
        // Board icon drawn at the left of each battle row.
        boardImage = GameUtils.loadImage("/gui/board.png");
    }

    /**
     * Repeats the static loading so the image can return after staticSuperCleaningRoutine released
     * it.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yl");
        boardImage = GameUtils.loadImage("/gui/board.png");
    }

    public static void staticSuperCleaningRoutine() {
        boardImage = null;
    }
}
