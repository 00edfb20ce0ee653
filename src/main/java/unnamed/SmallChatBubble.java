/*
 * Smaller timed speech bubble that works like ChatBubble. show wraps the text, centres a 60 px box
 * above the anchor and adds itself to GameCanvas.overlays. update counts the timer down and
 * removes the bubble at zero, and draw paints the box, the tail icon and the lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SmallChatBubble extends Drawable {
    private static Image chatIcon;
    private int timer;
    private int anchorX;
    private int anchorY;
    private int left;
    private int top;
    private int height;
    private int width = 60;
    private String[] lines;

    static {
        CalraRel.classLoaded("tc");
        chatIcon = GameUtils.loadImage("/gui/chat.png");
    }
    
    public final void show(int duration, int x, int y, String message) {
        // Wraps to the full 60 px width; each line is 10 px tall, plus 4 px padding, so 3 lines
        // give a 34 px box.
        this.lines = Fonts.bubbleFont.wrapText(message, this.width);
        this.height = 10 * this.lines.length + 4;
        this.anchorX = x - 2;
        this.anchorY = y - 4;
        // No clamping here, so near the screen edges part of the box can lie off screen.
        this.left = this.anchorX - this.width / 2;
        this.top = this.anchorY - this.height;
        this.timer = duration;
        // As in ChatBubble, a second show before the timer ends keeps one entry in the overlays.
        GameCanvas.overlays.removeElement(this);
        GameCanvas.overlays.addElement(this);
    }
    
    
    public final void update() {
        // A duration of 0 or less never counts down, so the bubble stays in the overlays.
        if (this.timer > 0) {
            --this.timer;
            if (this.timer == 0) {
                GameCanvas.overlays.removeElement(this);
            }
        }
    }
    
    
    public final void draw(Graphics g) {
        g.setColor(16711553);
        g.fillRect(this.left, this.top, this.width, this.height);
        g.setColor(0);
        g.drawRect(this.left, this.top, this.width, this.height);
        g.drawImage(chatIcon, this.anchorX, this.anchorY, 0);
        int textY = this.top + 2;
        
        for (int i = 0; i < this.lines.length; ++i) {
            Fonts.smallBubbleFont.drawString(g, this.lines[i], this.left + this.width / 2, textY, 2);
            textY += 10;
        }
        
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tc");
        chatIcon = GameUtils.loadImage("/gui/chat.png");
    }

    public static void staticSuperCleaningRoutine() {
        chatIcon = null;
    }
}
