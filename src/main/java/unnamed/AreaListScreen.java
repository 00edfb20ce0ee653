/*
 * Shows a grouped list of areas, lets the player move a highlight with smooth scrolling, and sends
 * the chosen area's id over the network. setAreas sorts the incoming entries and builds the rooms
 * vector that paint, handleInput and joinSelectedArea all read, so it has to run first, because
 * rooms starts out null. handleInput sets scrollTarget when the selection moves, update eases
 * scrollOffset toward it each tick, and paint shifts the rows by scrollOffset.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class AreaListScreen extends BaseCanvas {

    private static Image roomImage;
    /**
     * Display order: a header entry with typeId -1 before each group, followed by that group's
     * rooms in ascending typeId.
     */
    private Vector rooms;
    private int selectedIndex;
    private int scrollTarget;
    private int scrollOffset;
    /**
     * Only the remainder below one pixel, counted in sixteenths, survives between update ticks.
     */
    private int scrollVelocity;
    private int scrollDelta;
    private int maxScroll;
    /**
     * Indexed by a header's value in paint, so a value outside 0 to 2 throws there.
     */
    private static String[] areaNames;

    static {
        CalraRel.classLoaded("yb");
        roomImage = GameUtils.loadImage("/gui/room.png");
        areaNames = new String[]{"Cú Vọ", "Đại Bàng", "Phượng Hoàng"};
    }

    public AreaListScreen() {
        this.leftItem = new MenuItem("Vào", new RefreshCommand2(this));
        this.centerItem = new MenuItem("Cập nhật", new ActionCommand(this));
        this.rightItem = new MenuItem("Đóng", new CloseCommand(this));
    }

    /**
     * Join selected area.
     */
    protected final void joinSelectedArea() {
        byte areaId;
        // An empty list has nothing to join.
        if (this.rooms.size() == 0) return;
        if ((areaId = ((PlayerStats) this.rooms.elementAt(this.selectedIndex)).typeId) == -1) return;
        NetworkSender.getInstance().sendAreaChoice(areaId);
        GameCanvas.showCancelDialog("Xin chờ..");
    }

    /**
     * Paint this screen.
     */
    public final void paint(Graphics graphics) {
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        BaseCanvas.drawBackground(graphics);
        MapBackdrop.paint(graphics);
        for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
            graphics.drawImage(LobbyRoom.menuBackground, x, GameCanvas.screenHeight - 62, 0);
        }
        Fonts.titleFont.drawString(graphics, "ĐẾN KHU VỰC", 7, 3, 0);
        graphics.setColor(1407674);
        graphics.fillRect(0, 25, GameCanvas.screenWidth, BaseCanvas.itemHeight);
        Fonts.smallFont.drawString(graphics, "Khu vực", 10, 28, 0);
        Fonts.smallFont.drawString(graphics, "Trống", GameCanvas.screenWidth - 100 + 50, 28, 2);
        Fonts.smallFont.drawString(graphics, "Chờ", GameCanvas.screenWidth - 100 + 85, 28, 2);
        // Moves the origin below the 25-pixel title and the column bar, and clips off the bottom
        // 23 pixels, so scrolled rows cannot cover either.
        graphics.translate(0, 25 + BaseCanvas.itemHeight);
        graphics.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 23 - BaseCanvas.itemHeight);
        graphics.translate(0, -this.scrollOffset);
        int y = 0;

        PlayerStats room;
        for (int index = 0; index < this.rooms.size(); ++index) {
            if (index == this.selectedIndex) {
                graphics.setColor(16765440);
                graphics.fillRect(0, y, GameCanvas.screenWidth, BaseCanvas.itemHeight);
            }

            // Entries with id -1 are group headers
            if ((room = (PlayerStats) this.rooms.elementAt(index)).typeId == -1) {
                Fonts.normalFont.drawString(graphics, areaNames[room.value], 10, y + 3, 0);
                graphics.setColor(4891354);
                graphics.drawLine(10, y + 19, GameCanvas.screenWidth - 10, y + 19);
                // Headers are 3 pixels taller than room rows, so the scroll maths based on
                // itemHeight alone is approximate.
                y += BaseCanvas.itemHeight + 3;
            } else {
                graphics.drawImage(roomImage, 10, y + 2, 0);
                Fonts.normalFont.drawString(graphics, "Khu vực x" + room.typeId, 30, y + 2, 0);
                Fonts.normalFont.drawString(graphics, room.level + "", GameCanvas.screenWidth - 100 + 50, y + 3, 2);
                Fonts.normalFont.drawString(graphics, room.flag + "", GameCanvas.screenWidth - 100 + 85, y + 3, 2);
                y += BaseCanvas.itemHeight;
            }
        }

        super.paint(graphics);
    }

    /**
     * Handle input.
     */
    public final void handleInput() {
        super.handleInput();
        if (this.rooms.size() == 0) return;
        boolean moved = false;
        // Moving forward past the end wraps to 1, skipping index 0 where setAreas puts the first
        // header. Landing on a header steps once more, and the second check wraps again if that
        // step ran off the end.
        if (BaseCanvas.keys[1]) {
            BaseCanvas.keys[1] = false;
            ++this.selectedIndex;
            if (this.selectedIndex >= this.rooms.size()) {
                this.selectedIndex = 1;
            }

            if (((PlayerStats) this.rooms.elementAt(this.selectedIndex)).typeId == -1) {
                ++this.selectedIndex;
            }

            if (this.selectedIndex >= this.rooms.size()) {
                this.selectedIndex = 1;
            }

            moved = true;
        } else if (BaseCanvas.keys[0]) {
            BaseCanvas.keys[0] = false;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.rooms.size() - 1;
            }

            if (((PlayerStats) this.rooms.elementAt(this.selectedIndex)).typeId == -1) {
                --this.selectedIndex;
            }

            if (this.selectedIndex < 0) {
                this.selectedIndex = this.rooms.size() - 1;
            }

            moved = true;
        }

        if (moved) {
            // Places the selected row at list y centerY - 2 * itemHeight. With itemHeight 20,
            // centerY 160 and selection 10, this gives 200 - 120 = 80.
            this.scrollTarget = this.selectedIndex * BaseCanvas.itemHeight - (GameCanvas.centerY - 2 * BaseCanvas.itemHeight);
            // maxScroll is applied before 0, so a negative maxScroll still leaves the target at 0.
            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
            }

            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }

            // At either end the offset jumps to the target instead of easing, so a wrap does not
            // animate across the whole list.
            if (this.selectedIndex == this.rooms.size() - 1 || this.selectedIndex == 0) {
                this.scrollOffset = this.scrollTarget;
            }
        }
    }

    /**
     * Animation tick.
     */
    public final void update() {
        MapBackdrop.moveClouds();
        if (this.scrollOffset != this.scrollTarget) {
            // Adds four times the gap, in sixteenths of a pixel, to the carried remainder, moves
            // by the whole pixels and keeps the low four bits. Going from 0 toward 40, the first
            // tick moves 10; the next adds 120, moves 7 to reach 17 and keeps 8.
            this.scrollDelta = this.scrollTarget - this.scrollOffset << 2;
            this.scrollVelocity += this.scrollDelta;
            this.scrollOffset += this.scrollVelocity >> 4;
            this.scrollVelocity &= 15;
        }
    }

    /**
     * Set area list.
     */
    public final void setAreas(Vector areas) {
        this.rooms = new Vector();
        byte lastGroup = -1;
        quickSort(areas, 0, areas.size() - 1);

        PlayerStats room;
        for (int index = 0; index < areas.size(); ++index) {
            byte group;
            // A header is added only when the value rises past the last one, which relies on the
            // sort above. lastGroup starts at -1, so the first group with any value from 0 up gets
            // a header.
            if (lastGroup < (group = (room = (PlayerStats) areas.elementAt(index)).value)) {
                this.rooms.addElement(new PlayerStats((byte) -1, (byte) 0, (byte) 0, group));
                lastGroup = group;
            }

            int position;
            PlayerStats other;
            // Walks back past rooms with a larger typeId, stops at a header, and inserts after.
            // For example, [H, 5, 9] plus typeId 7 stops at 5 and gives [H, 5, 7, 9]; equal ids
            // keep their arrival order.
            for (position = this.rooms.size() - 1;
                 position > 0 &&
                         (other = (PlayerStats) this.rooms.elementAt(position)).typeId != -1 &&
                         other.typeId > room.typeId;
                 --position) {
            }

            this.rooms.insertElementAt(room, position + 1);
        }

        this.selectedIndex = 1;
        // For example, 10 entries with itemHeight 20 on a 320-high screen give 200 - (320 - 80) =
        // -40, later clamped to 0 by handleInput.
        this.maxScroll = this.rooms.size() * BaseCanvas.itemHeight - (GameCanvas.screenHeight - (BaseCanvas.itemHeight << 2));
    }

    /**
     * Simple quicksort for rooms.
     */
    private static void quickSort(Vector rooms, int low, int high) {
        // Sorts in place by value over low..high inclusive, using the last element as the pivot.
        if (high - low <= 0) return;

        byte pivot = ((PlayerStats) rooms.elementAt(high)).value;
        int left = low - 1;
        int right = high;

        while (true) {
            ++left;
            // left stops on a value at least the pivot, then right scans down for one at most the
            // pivot. When the scans cross, the pivot is swapped into place and both sides are
            // sorted recursively.
            if (((PlayerStats) rooms.elementAt(left)).value >= pivot) {
                while (right > 0) {
                    --right;
                    if (((PlayerStats) rooms.elementAt(right)).value <= pivot) {
                        break;
                    }
                }

                if (left >= right) {
                    swap(rooms, left, high);
                    quickSort(rooms, low, left - 1);
                    quickSort(rooms, left + 1, high);
                    return;
                }

                swap(rooms, left, right);
            }
        }
    }

    /**
     * Swap elements in vector.
     */
    private static void swap(Vector vector, int first, int second) {
        Object element = vector.elementAt(second);
        vector.setElementAt(vector.elementAt(first), second);
        vector.setElementAt(element, first);
    }

    /**
     * Refresh area list from server.
     */
    static void refreshAreas(AreaListScreen screen) {
        NetworkSender.getInstance().sendRequestAreaList();
        GameCanvas.showCancelDialog("Xin chờ..");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yb");
        roomImage = GameUtils.loadImage("/gui/room.png");
        areaNames = new String[]{"Cú Vọ", "Đại Bàng", "Phượng Hoàng"};
    }

    public static void staticSuperCleaningRoutine() {
        roomImage = null;
        areaNames = null;
    }

}
