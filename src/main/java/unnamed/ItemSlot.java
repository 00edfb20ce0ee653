/*
 * Records an x, y position owned by an Arena; index begins at -1 and is changed only by code that
 * uses the slot.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemSlot {

    int x;
    int y;

    int index;
    final Arena owner;

    static {
        CalraRel.classLoaded("wt");
    }

    public ItemSlot(Arena owner, int x, int y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.index = -1;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
