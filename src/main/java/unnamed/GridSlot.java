/*
 * Holds an x, y position tied to an Arena, with index starting at -1 until a caller sets it.
 */
package unnamed;

import calrarel.CalraRel;

final class GridSlot {

    int x;
    int y;

    int index;
    final Arena owner;

    static {
        CalraRel.classLoaded("wy");
    }

    public GridSlot(Arena owner, int x, int y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.index = -1;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
