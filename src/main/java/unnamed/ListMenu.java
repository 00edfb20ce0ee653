/*
 * Holds the items of a pop-up list and the geometry that show computes for them. show also resets
 * the selection to the first item and marks the menu ready, and other code reads the public
 * fields.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

// Trình quản lý menu dạng danh sách — tính toán layout, không vẽ
public final class ListMenu {
   public Vector items;
   public int topY;
   public int bottomY;
   public int itemWidth;
   public int padding;
   public int totalHeight;
   public int selectedIndex;
   public boolean ready;

   // Đặt danh sách mục menu, tính toán vị trí cuộn/vẽ
   public final void show(Vector items, int option) {
      this.items = items;
      this.itemWidth = 0;
      this.totalHeight = 0;
      for (int i = 0; i < items.size(); i++) {
         MenuItem item = (MenuItem)items.elementAt(i);
         int width;
         if ((width = Fonts.mainFont.getWidth(item.label)) > this.itemWidth) {
            this.itemWidth = width;
         }
         this.totalHeight += BaseCanvas.itemHeight;
      }
      // For example, a widest label of 60 px becomes 70, and the floor then raises it to 100.
      this.itemWidth += 10;
      if (this.itemWidth < 100) {
         this.itemWidth = 100;
      }
      this.totalHeight += 4;
      this.padding = 2;
      // Anchors the list so it ends 21 px above the screen bottom; for example, 3 items at an
      // itemHeight of 20 give a totalHeight of 64 and a topY of screenHeight - 85.
      this.topY = GameCanvas.screenHeight - 21 - this.totalHeight;
      this.bottomY = GameCanvas.screenHeight - BaseCanvas.itemHeight;
      this.ready = true;
      this.selectedIndex = 0;
   }

   static {
      CalraRel.classLoaded("wc");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("wc");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
