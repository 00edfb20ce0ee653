/*
 * Computes a popup menu's size and position from a vector of MenuItem entries and resets the
 * selection; show must be given only MenuItem elements, since each one is cast.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MenuLayout {
    public boolean visible;
    public Vector items;
    public int selectedIndex;
    public int menuX;
    private int maxWidth;
    private int totalHeight;
    public int menuY;

    static {
        CalraRel.classLoaded("xe");
    }

    public final void show(Vector items) {
        this.items = items;
        this.maxWidth = 0;
        this.totalHeight = 0;
        int i = 0;

        // Each item adds 24 to the height. After the loop, the widest label gets 10 of padding
        // with a 100 minimum and 4 is added to the height, so three items give a height of 76.
        while(true) {
            if(i >= items.size()) {
                this.maxWidth += 10;
                if(this.maxWidth < 100) {
                    this.maxWidth = 100;
                }

                this.totalHeight += 4;
                this.menuX = GameCanvas.screenHeight - this.totalHeight >> 1;
                this.menuY = GameCanvas.screenHeight - 24;
                this.visible = true;
                this.selectedIndex = 0;
                return;
            }

            MenuItem item = (MenuItem)items.elementAt(i);
            int width;
            if((width = Fonts.text.getWidth(item.label)) > this.maxWidth) {
                this.maxWidth = width;
            }

            this.totalHeight += 24;
            ++i;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xe");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
