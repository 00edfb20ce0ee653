/*
 * Draws five theme-colour swatches centred on the global Game.themeIndex and lets left/right keys
 * or taps change that index. A change sets slideOffset to ±30, so the strip starts about one
 * swatch spacing away and slides back to rest. paint and update both step the offset by 5 toward
 * 0, and whichever reaches 0 applies the new theme colour. update also requests repaints while the
 * slide is running.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Menu item for changing the game theme colors.
 */
public final class ChangeThemeItem extends ListItem {
    private int slideOffset = 0;
    /**
     * Extra refreshes still owed as the slide nears rest, so the frame at offset 0 gets drawn.
     */
    private int slideFrames = 0;
    /**
     * Starts at the current theme index; onKey changes Game.themeIndex directly, not this
     * field.
     */
    public int selectedIndex = 0;

    static {
        CalraRel.classLoaded("t");
    }
    
    public ChangeThemeItem(int posY) {
        this.y = posY;
        this.width = 90;
        this.height = 40;
        // Centres the 90 px item horizontally on screen.
        this.x = (Game.screenWidth - this.width) / 2;
        this.selectedIndex = Game.themeIndex;
    }
    
    public final void paint(Graphics g) {
        if (!this.isSelected()) {
            g.setColor(16777215);
            g.fillRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        } else {
            g.setColor(Game.uiData[70]);
            g.fillRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
            Game.drawImageAt(g, Game.uiData[20], this.x, this.y, this.width, 40, Graphics.HCENTER);
        }

        // Clips to the inner box, so swatches that slide past its edges are cut off.
        g.setClip(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        g.setColor(Game.themeColors[Game.themeIndex]);
        
        // Above 5 the centre swatch is drawn like its neighbours; otherwise a 30 px frame is drawn
        // in its place.
        if (this.slideOffset > 5) {
            g.fillRect(this.x + (this.width - 20) / 2 + this.slideOffset + 1, this.y + 10, 18, 18);
            Game.drawImageAt(g, Game.uiData[60], this.x + (this.width - 20) / 2 + this.slideOffset,
            this.y + 10 - 1, 20, 20, Graphics.HCENTER);
        } else {
            Game.drawFrame(g, this.x + (this.width - 30) / 2 + this.slideOffset, this.y + 5, 30, 30);
        }
        
        // Adding the array length before % keeps the index non-negative: with 5 colours and index
        // 0, the left neighbours are 4 and 3. The -2 neighbour needs at least 2 colours.
        g.setColor(Game.themeColors[(Game.themeIndex + Game.themeColors.length - 1) % Game.themeColors.length]);
        g.fillRect(this.x + (this.width - 30) / 2 - 20 - 4 + this.slideOffset, this.y + 10, 18, 18);
        Game.drawImageAt(g, Game.uiData[60], this.x + (this.width - 30) / 2 - 20 - 5 + this.slideOffset,
        this.y + 10 - 1, 20, 20, Graphics.HCENTER);
        g.setColor(Game.themeColors[(Game.themeIndex + Game.themeColors.length - 2) % Game.themeColors.length]);
        g.fillRect(this.x + (this.width - 30) / 2 - 40 - 9 + this.slideOffset, this.y + 10, 18, 18);
        Game.drawImageAt(g, Game.uiData[60], this.x + (this.width - 30) / 2 - 40 - 10 + this.slideOffset,
        this.y + 10 - 1, 20, 20, Graphics.HCENTER);
        g.setColor(Game.themeColors[(Game.themeIndex + 1) % Game.themeColors.length]);
        g.fillRect(this.x + (this.width - 30) / 2 + 30 + 6 + this.slideOffset, this.y + 10, 18, 18);
        Game.drawImageAt(g, Game.uiData[60], this.x + (this.width - 30) / 2 + 30 + 5 + this.slideOffset,
        this.y + 10 - 1, 20, 20, Graphics.HCENTER);
        g.setColor(Game.themeColors[(Game.themeIndex + 2) % Game.themeColors.length]);
        g.fillRect(this.x + (this.width - 30) / 2 + 30 + 20 + 11 + this.slideOffset, this.y + 10, 18,
        18);
        Game.drawImageAt(g, Game.uiData[60], this.x + (this.width - 30) / 2 + 30 + 20 + 10 + this.slideOffset,
        this.y + 10 - 1, 20, 20, Graphics.HCENTER);
        
        // Because update also steps the offset, it can shrink by 10 per frame. The == 0 test still
        // matches, because each step is 5 and the start value is ±30.
        if (this.slideOffset > 0) {
            this.slideOffset -= 5;
            if (this.slideOffset == 0) {
                Game.applyThemeColor(Game.themeColors[Game.themeIndex]);
            }
        } else if (this.slideOffset < 0) {
            this.slideOffset += 5;
            if (this.slideOffset == 0) {
                Game.applyThemeColor(Game.themeColors[Game.themeIndex]);
            }
        }

        // Restores the full-screen clip before the label is drawn below the box.
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        if (this.isSelected()) {
            Layout.painter.setSize(0);
            Layout.painter.setBold(true);
            Layout.painter.drawString(g, Strings.getInstance().changeThemeLabel, this.x + this.width / 2,
            this.y + this.height + 3, Graphics.HCENTER);
            Layout.painter.reset();
        } else {
            Layout.painter.setSize(0);
            Layout.painter.drawString(g, Strings.getInstance().changeThemeLabel, this.x + this.width / 2,
            this.y + this.height + 3, Graphics.HCENTER);
        }
    }

    public final String getItemName() {
        return "changeThemeItem";
    }

    public final void onKey(int keyCode) {
        // Code -3 moves to the previous colour and starts the strip 30 px left, so it glides right
        // into place; -4 does the mirror image. Other codes leave the index alone but are still
        // logged.
        if (keyCode == -3) {
            Game.themeIndex = (Game.themeIndex + Game.themeColors.length - 1) % Game.themeColors.length;
            this.slideOffset = -30;
        } else if (keyCode == -4) {
            Game.themeIndex = (Game.themeIndex + 1) % Game.themeColors.length;
            this.slideOffset = 30;
        }
        LogForm.log(new StringBuffer("Theme color index: ").append(Game.themeIndex).toString());
    }

    public final void onPointerPressed(int posX, int posY) {
        // Only taps within 40 px below the item top count. The 40 px around the centre do nothing,
        // so with width 90 the trigger edges are x+25 and x+65.
        if (posY > this.y && posY < this.y + 30 + 10) {
            if (posX < this.x + this.width / 2 - 20) {
                this.onKey(-3);
            } else if (posX > this.x + this.width / 2 + 20) {
                this.onKey(-4);
            }
        }
    }

    public final void onPointerReleased(int posX, int posY) {}

    public final void update() {
        super.update();
        // Pays off one owed refresh per update.
        if (this.slideFrames > 0) {
            Game.refreshScreen();
            --this.slideFrames;
        }

        // The range checks keep update from stepping values outside ±30; paint has no such limit.
        if (this.slideOffset > 0 && this.slideOffset <= 30) {
            this.slideOffset -= 5;
            if (this.slideOffset == 0) {
                Game.applyThemeColor(Game.themeColors[Game.themeIndex]);
            }

            // Near rest, one more refresh is booked, so the next update repaints after paint has
            // finished the slide.
            if (this.slideOffset == 5) {
                this.slideFrames = 1;
            }

            Game.refreshScreen();
        } else if (this.slideOffset < 0 && this.slideOffset >= -30) {
            this.slideOffset += 5;
            if (this.slideOffset == 0) {
                Game.applyThemeColor(Game.themeColors[Game.themeIndex]);
            }

            if (this.slideOffset == -5) {
                this.slideFrames = 1;
            }

            Game.refreshScreen();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("t");
    }

    public static void staticSuperCleaningRoutine() {}
}
