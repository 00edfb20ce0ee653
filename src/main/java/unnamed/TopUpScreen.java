/*
 * Canvas listing top-up options; the player moves a highlight through them and confirms to send an
 * SMS built from the chosen option. setItems must run before painting or input, since both index
 * into items. handleInput picks a scroll target for the new selection, update eases scrollY toward
 * it, and paint shifts the list by scrollY. shakeOffset moves the drawing sideways and decays
 * toward zero in update.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TopUpScreen extends BaseCanvas {

    private Vector items;
    private int selected;
    private int scrollTarget;
    /**
     * Current list offset in pixels; each row is 20 pixels tall.
     */
    private int scrollY;
    private int scrollVelocity;
    private int scrollDelta;
    /**
     * Largest offset, computed by setItems, and zero when the whole list fits.
     */
    private int maxScroll;
    private int shakeOffset;
    private static Image coinImage;

    static {
        CalraRel.classLoaded("ub");
        try {
            coinImage = CalraRel.createImage("/coin.png", "ub");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The left and centre soft keys share one TopUpCommand, so either one sends the top-up.
     */
    public TopUpScreen() {
        final TopUpCommand topUpCommand = new TopUpCommand(this);
        leftItem = new MenuItem("Nạp tiền", topUpCommand);
        centerItem = new MenuItem("", topUpCommand);
        rightItem = new MenuItem("Đóng", new CloseMenuCommand(this));
    }

    protected final void sendTopUp() {
        TopUpOption option = (TopUpOption) items.elementAt(selected);
        GameCanvas.showCancelDialog("Đang gửi tin nạp tiền..");

        TerrainMidlet.sendSms(String.valueOf(option.amount) + TerrainMidlet.myPlayer.name, "sms://" + option.smsPort, new RechargeNoticeCommand(this), new TopUpFailedAction(this));
    }

    @Override
    public final void paint(Graphics g) {
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        BaseCanvas.drawBackground(g);
        MapBackdrop.paint(g);
        for (int n = 0; n <= GameCanvas.screenWidth; n += 32) {
            g.drawImage(LobbyRoom.menuBackground, n, GameCanvas.screenHeight - 62, 0);
        }
        g.translate(shakeOffset, 0);
        Fonts.title.drawString(g, "NẠP TIỀN", 10, 3, 0);
        g.setColor(0x157ABA);
        g.fillRect(0, 25, GameCanvas.screenWidth, BaseCanvas.itemHeight);
        Fonts.regular.drawString(g, "Hình thức nạp:", 10, 28, 0);


        // The list starts below the header strip. The clip keeps rows out of the header and the
        // bottom bar, and scrollY moves the rows upward.
        g.translate(0, BaseCanvas.itemHeight + 25);
        g.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 28 - BaseCanvas.itemHeight);
        g.translate(0, -this.scrollY);
        int rowY = 0;
        int index = 0;

        while (index < this.items.size()) {
            if (index == this.selected) {
                g.setColor(0xFFD200);
                g.fillRect(0, rowY, GameCanvas.screenWidth, 20);
            }
            TopUpOption option = (TopUpOption) this.items.elementAt(index);
            g.drawImage(TopUpScreen.coinImage, 10, rowY + 2, 0);
            Fonts.small.drawString(g, option.label, 40, rowY + 4, 0);
            rowY += 20;
            index++;
        }

        super.paint(g);
    }

    @Override
    public final void handleInput() {
        int mutableInt = 0;

        // Key index 1 steps forward and key index 0 steps back, both wrapping at the ends of the
        // list.
        if (BaseCanvas.keys[1]) {
            BaseCanvas.clearKeys();
            selected++;
            if (selected == items.size()) {
                selected = 0;
            }
            mutableInt = 1;

        } else if (BaseCanvas.keys[0]) {
            BaseCanvas.clearKeys();
            selected--;
            if (selected < 0) {
                selected = items.size() - 1;
            }
            mutableInt = 1;
        }
        if (mutableInt != 0) {
            // Keeps the selected row near the middle: the target is the row's top minus (centerY -
            // 40), clamped to 0..maxScroll. Example: centerY 160 and selected 10 give 200 - 120 =
            // 80.
            scrollTarget = selected * 20 - (GameCanvas.centerY - 20 * 2);
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
            // Landing on the first or last row, as after a wrap, snaps scrollY instead of easing.
            if (selected >= items.size() - 1 || selected == 0) {
                scrollY = scrollTarget;
            }
        }
        super.handleInput();
    }

    @Override
    public final void update() {
        // Halves the shake each frame. -1 is reset by hand because -(-1) >> 1 is 0 and would never
        // move it.
        if (shakeOffset != 0) {
            shakeOffset += -shakeOffset >> 1;
        }
        if (shakeOffset == -1) {
            shakeOffset = 0;
        }
        // Fixed-point easing: four times the gap is added to the velocity, scrollY moves by
        // velocity / 16, and only the low 4 bits of velocity carry over. Example: a gap of 40 adds
        // 160, moves 10 pixels and keeps 0.
        if (scrollY != scrollTarget) {
            scrollDelta = (scrollTarget - scrollY) << 2;
            scrollVelocity += scrollDelta;
            scrollY += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }
    }

    public final void setItems(final Vector vector) {
        items = vector;
        selected = 0;
        // Example: 30 rows with centerY 160 give 600 - 120 = 480.
        maxScroll = vector.size() * 20 - (GameCanvas.centerY - 20 * 2);
        scrollTarget = 0;
        scrollY = 0;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
    }

    /**
     * Repeats the static initializer: records the class and reloads the coin image.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ub");
        try {
            coinImage = CalraRel.createImage("/coin.png", "ub");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After this, paint needs staticClinitSuperClone to reload the coin image.
     */
    public static void staticSuperCleaningRoutine() {
        coinImage = null;
    }
}
