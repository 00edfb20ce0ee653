/*
 * Base class for screens with three soft-key menu items. paintSoftKeys draws their labels along
 * the bottom edge, and handleSoftKeys runs the matching item's action when its key flag is set.
 * Subclasses fill softLeftKey, softCenterKey and softRightKey, and any left null is neither drawn
 * nor run.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class SoftKeyScreen {

    MenuItem softLeftKey;
    MenuItem softCenterKey;
    MenuItem softRightKey;

    static {
        CalraRel.classLoaded("yh");
    }

    /**
     * Paint the soft key labels.
     */
    public void paintSoftKeys(Graphics graphics) {
        // Translation and clip are reset so the labels land at screen positions, whatever the
        // caller translated or clipped before.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        if (this.softLeftKey != null) {
            Fonts.normalFont.drawString(graphics, this.softLeftKey.label, 5,
                    GameCanvas.screenHeight - Fonts.smallFont.getHeight() - 4, 0);
        }

        if (this.softCenterKey != null) {
            Fonts.normalFont.drawString(graphics, this.softCenterKey.label, GameCanvas.centerX,
                    GameCanvas.screenHeight - Fonts.smallFont.getHeight() - 4, 2);
        }

        if (this.softRightKey != null) {
            Fonts.normalFont.drawString(graphics, this.softRightKey.label, GameCanvas.screenWidth - 5,
                    GameCanvas.screenHeight - Fonts.smallFont.getHeight() - 4, 1);
        }
    }

    /**
     * Handle key press (override in subclass).
     */
    public void keyPressed(int keyCode) {
    }

    /**
     * Handle soft key input.
     */
    public void handleSoftKeys() {
        // Each flag is cleared before its action runs, even when there is no item or action, so a
        // press fires once. The three checks are independent, so several may fire in one call,
        // centre first.
        if (BaseCanvas.keys[4]) {
            BaseCanvas.keys[4] = false;
            if (this.softCenterKey != null && this.softCenterKey.action != null) {
                this.softCenterKey.action.execute();
            }
        }

        if (BaseCanvas.keys[5]) {
            BaseCanvas.keys[5] = false;
            if (this.softLeftKey != null && this.softLeftKey.action != null) {
                this.softLeftKey.action.execute();
            }
        }

        if (BaseCanvas.keys[6]) {
            BaseCanvas.keys[6] = false;
            if (this.softRightKey != null && this.softRightKey.action != null) {
                this.softRightKey.action.execute();
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yh");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
