package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * One destructible piece of the map. Its pixels are kept as ARGB values: a pixel whose alpha is
 * not 0 is solid, and a blast cuts a hole by clearing the pixels inside its box.
 */
public final class HitEffect {

    /** The piece a web shot (projectile type 8) leaves where it lands. */
    public static Image webType;
    /**
     * The options' "drawRGB" setting is 0 (the default): the piece is drawn as an image rebuilt
     * from its pixels after each cut. Otherwise the pixels are drawn with drawRGB.
     */
    public static boolean drawRgb;
    // Blast box per projectile type; types 4, 5 and 8 do not blast.
    private static int[] blastWidths;
    private static int[] blastHeights;

    static {
        CalraRel.classLoaded("HitEffect");
        webType = GameUtils.loadImage("/map/web.png");
        drawRgb = true;
        // Indexed by projectile type: a type outside 0 to 9 throws. Widths equal heights, so every
        // blast is round.
        blastWidths = new int[]{60, 30, 30, 60, 0, 0, 80, 50, 0, 40};
        blastHeights = new int[]{60, 30, 30, 60, 0, 0, 80, 50, 0, 40};
    }

    int x;
    int y;
    int width;
    int height;
    private int[] pixels;
    private Image image;
    private boolean cut;

    public HitEffect(int x, int y, Image image) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.pixels = new int[this.width * this.height];
        image.getRGB(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    /**
     * dx and dy are relative to the piece's top left corner and must lie inside it.
     */
    public final int getPixel(int dx, int dy) {
        // There is no bounds check: a dx past the width reads from the next row, and a point
        // outside the piece throws.
        return this.pixels[dy * this.width + dx];
    }

    /**
     * Clears the ellipse that fills the blast box of the given type, centred on the world point
     * (hx, hy).
     */
    public final void hit(int hx, int hy, byte type) {
        int halfWidth = getWidth(type) / 2;
        int halfHeight = getHeight(type) / 2;
        // A type with no box returns before cut is set, so nothing is rebuilt.
        if (halfWidth == 0 || halfHeight == 0) {
            return;
        }
        // Both ranges are clipped to the piece, and the +1 includes the far edge. Type 0 (box 60)
        // hitting piece point (10, 10) scans rows and columns 0 to 40.
        for (int py = Math.max(0, hy - halfHeight - this.y); py < Math.min(this.height, hy + halfHeight - this.y + 1); py++) {
            for (int px = Math.max(0, hx - halfWidth - this.x); px < Math.min(this.width, hx + halfWidth - this.x + 1); px++) {
                int dx = px + this.x - hx;
                int dy = py + this.y - hy;
                // dx²/a² + dy²/b² <= 1, multiplied out to stay in integers. With a = b = 30, dx =
                // 18 and dy = 24 give 810000 on both sides, so that pixel is cleared.
                if (dx * dx * halfHeight * halfHeight + dy * dy * halfWidth * halfWidth <= halfWidth * halfWidth * halfHeight * halfHeight) {
                    this.pixels[py * this.width + px] = 0;
                }
            }
        }
        // Set even when no pixel in range changed.
        this.cut = true;
    }

    public final void update() {
        // Without drawRgb the pixels are drawn directly, so cut stays set and nothing is rebuilt.
        if (this.cut && drawRgb) {
            // With alpha processing on, cleared pixels become transparent holes.
            this.image = Image.createRGBImage(this.pixels, this.width, this.height, true);
            this.cut = false;
        }
    }

    public final void paint(Graphics g) {
        if (drawRgb) {
            g.drawImage(this.image, this.x, this.y, 0);
        } else {
            // The emulator's drawRGB neither clips nor translates: the piece is drawn in screen
            // coordinates, and only its part inside the clip.
            int screenX = this.x + g.getTranslateX();
            int screenY = this.y + g.getTranslateY();
            // Translation is removed so that drawRGB gets screen coordinates.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            int left = Math.max(screenX, g.getClipX());
            int top = Math.max(screenY, g.getClipY());
            int right = Math.min(screenX + this.width, g.getClipX() + g.getClipWidth());
            int bottom = Math.min(screenY + this.height, g.getClipY() + g.getClipHeight());
            if (left < right && top < bottom) {
                // The offset is the first pixel of the visible part: row (top - screenY), column
                // (left - screenX).
                g.drawRGB(this.pixels, (top - screenY) * this.width + left - screenX, this.width, left, top, right - left, bottom - top, true);
            }
            // screenX - x equals the translation in place before, so the caller's translation is
            // restored.
            g.translate(screenX - this.x, screenY - this.y);
        }
    }

    public static int getWidth(byte type) {
        return blastWidths[type];
    }

    public static int getHeight(byte type) {
        return blastHeights[type];
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("HitEffect");
        webType = GameUtils.loadImage("/map/web.png");
        drawRgb = true;
        blastWidths = new int[]{60, 30, 30, 60, 0, 0, 80, 50, 0, 40};
        blastHeights = new int[]{60, 30, 30, 60, 0, 0, 80, 50, 0, 40};
    }

    public static void staticSuperCleaningRoutine() {
        webType = null;
        drawRgb = false;
        blastWidths = null;
        blastHeights = null;
    }
}
