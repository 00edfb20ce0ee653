/*
 * Shows a timed speech bubble: show lays out the wrapped text and adds the bubble to
 * GameCanvas.overlays. update counts the timer down and removes the bubble at zero, and draw
 * paints the box, the tail icon and the lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Displays a large chat bubble with wrapped text.
 */
public final class ChatBubble extends Drawable {
    private static Image chatIcon;
    private int timer;
    private int anchorX;
    private int anchorY;
    private int left;
    private int top;
    private int height;
    private int width = 80;
    private String[] lines;

    static {
        CalraRel.classLoaded("tb");
        chatIcon = GameUtils.loadImage("/gui/chat.png");
    }
    
    public final void show(int duration, int x, int y, String message) {
        CalraRel.out.println(message);
        // Text wraps 30 px narrower than the 80 px box; each line takes 14 px, plus 4 px padding.
        this.lines = Fonts.chatBubbleFont.wrapText(message, this.width - 30);
        this.height = 14 * this.lines.length + 4;
        this.anchorX = x - 2;
        this.anchorY = y - 4;
        this.left = this.anchorX - this.width / 2;
        this.top = this.anchorY - this.height;
        // Keeps the box on screen: at least 2 px from the left and 10 px from the right, so on a
        // 240 px screen left is at most 150.
        if (this.left < 2) {
            this.left = 2;
        }

        if (this.left + this.width > GameCanvas.screenWidth - 10) {
            this.left = GameCanvas.screenWidth - (this.width + 10);
        }

        this.timer = duration;
        // Removing first leaves a single entry when show runs again while the bubble is visible.
        if (GameCanvas.overlays.contains(this)) {
            GameCanvas.overlays.removeElement(this);
        }

        GameCanvas.overlays.addElement(this);
    }

    public final void update() {
        // A duration of 0 or less is never counted down, so the bubble stays in the overlays.
        if (this.timer > 0) {
            --this.timer;
            if (this.timer == 0) {
                GameCanvas.overlays.removeElement(this);
            }
        }
    }

    public final void draw(Graphics g) {
        g.setColor(16711553);
        g.fillRect(this.left + 5, this.top, this.width, this.height);
        g.setColor(0);
        g.drawRect(this.left + 5, this.top, this.width, this.height);
        g.drawImage(chatIcon, this.anchorX, this.anchorY, 0);
        int textY = this.top + 2;
        for (int i = 0; i < this.lines.length; ++i) {
            Fonts.chatBubbleFont.drawString(g, this.lines[i], this.left + this.width / 2, textY, 2);
            textY += 14;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tb");
        chatIcon = GameUtils.loadImage("/gui/chat.png");
    }

    public static void staticSuperCleaningRoutine() {
        chatIcon = null;
    }
}
