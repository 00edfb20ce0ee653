/*
 * Keeps the received ContactEntry messages newest first and paints each as a 40-pixel row, below a
 * title and a header bar, with a yellow bar on the selected row. handleInput moves the selection
 * with wrap-around and sets scrollTarget; update eases scrollOffset toward it one frame at a time;
 * paint shifts the rows by scrollOffset. maxScroll is recomputed only by addMessage, and both the
 * scroll clamp and the row layout depend on it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Inbox of the private messages received in packet 5, 40 pixels per row; opened from the main
 * menu and from the room, and closed back to the screen it was opened from.
 */
public final class SkillController extends BaseCanvas {

    static {
        CalraRel.classLoaded("SkillController");
    }

    /** ContactEntry elements, newest first. */
    Vector messages;
    /**
     * Index of the highlighted row. With an empty list an up key sets it to size() - 1, which is
     * -1 and matches no row.
     */
    int selectedIndex;
    /**
     * Largest scroll offset; it is negative while every row fits. Example: 10 messages and a
     * screen height of 320 give 400 - 220 = 180.
     */
    int maxScroll;
    /** The screen to return to. */
    BaseCanvas screen;
    /**
     * Offset that handleInput aims for; update moves scrollOffset toward it.
     */
    private int scrollTarget;
    /**
     * Pixel offset that paint applies to the rows right now.
     */
    private int scrollOffset;

    /**
     * Each soft-key command is given this screen, so it can act on the list and the selection.
     */
    public SkillController() {
        messages = new Vector();
        leftItem = new MenuItem("Menu", new MessageMenuCommand(this));
        centerItem = new MenuItem("Đọc", new ReplyMenuCommand(this));
        rightItem = new MenuItem("Đóng", new RefreshCommand3(this));
    }

    /**
     * Stores the caller in screen before onShow runs.
     */
    public final void open(BaseCanvas from) {
        screen = from;
        onShow();
    }

    /** Keeps a received message at the top of the list. */
    public final void addMessage(ContactEntry entry) {
        // Inserting at 0 shifts every older message down one index; selectedIndex is not changed,
        // so the bar stays on the same row, which now holds a different message.
        messages.insertElementAt(entry, 0);
        maxScroll = messages.size() * 40 - (GameCanvas.screenHeight - 100);
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        drawBackground(g);
        MapBackdrop.paint(g);
        for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
            g.drawImage(LobbyRoom.menuBackground, x, GameCanvas.screenHeight - 62, 0);
        }
        Fonts.titleFont.drawString(g, "TIN NHẮN", 10, 3, 0);
        g.setColor(0x157ABA);
        g.fillRect(0, 25, GameCanvas.screenWidth, itemHeight);
        Fonts.normalFont.drawString(g, "Người gửi", 10, 28, 0);
        if (messages.size() == 0) {
            Fonts.smallFont.drawString(g, "Không có tin nhắn", GameCanvas.centerX, 60, 2);
        }
        // Moves the origin below the header bar, whose top is at 25, then clips the rows so they
        // do not paint over the header or the bottom strip.
        g.translate(0, itemHeight + 25);
        g.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 21 - itemHeight);
        // Row i is laid out at i * 40, so it appears at i * 40 - scrollOffset.
        g.translate(0, -scrollOffset);
        int y = 0;
        for (int i = 0; i < messages.size(); i++) {
            if (i == selectedIndex) {
                g.setColor(0xFFD200);
                g.fillRect(0, y, GameCanvas.screenWidth, 40);
            }
            ContactEntry entry = (ContactEntry) messages.elementAt(i);
            Fonts.normalFont.drawString(g, entry.name, 10, y + 3, 0);
            // Only the first wrapped line is drawn, and ".." is added when the text runs onto more
            // lines.
            String[] lines = Fonts.smallFont.wrapText(entry.info, GameCanvas.screenWidth - 20);
            if (lines.length > 0) {
                Fonts.smallFont.drawString(g, lines.length > 1 ? lines[0] + ".." : lines[0], 10, y + 21, 0);
            }
            y += 40;
        }
        // The translation and the clip set above are still in effect here.
        super.paint(g);
    }

    public final void handleInput() {
        super.handleInput();
        boolean moved = false;
        // Clearing the flag uses up the press, so each press moves the selection one row; the down
        // key wins when both are set.
        if (keys[1]) {
            keys[1] = false;
            selectedIndex++;
            if (selectedIndex >= messages.size()) {
                selectedIndex = 0;
            }
            moved = true;
        } else if (keys[0]) {
            keys[0] = false;
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = messages.size() - 1;
            }
            moved = true;
        }
        if (moved) {
            // Puts the selected row near the middle of the screen. Example: row 5, centerY 160 and
            // itemHeight 20 give 200 - 120 = 80. The clamp to 0 comes after the clamp to
            // maxScroll, so a negative maxScroll still yields 0.
            scrollTarget = selectedIndex * 40 - (GameCanvas.centerY - 2 * itemHeight);
            if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
        }
    }

    public final void update() {
        MapBackdrop.moveClouds();
        if (scrollOffset != scrollTarget) {
            // Covers a quarter of the remaining gap each frame, for example 80, 60, 45 and so on.
            // The arithmetic shift gives 0 only for gaps of 1 to 3, and those are raised to a
            // single step.
            int step = scrollTarget - scrollOffset >> 2;
            if (step == 0) {
                step = scrollTarget > scrollOffset ? 1 : -1;
            }
            scrollOffset += step;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("SkillController");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
