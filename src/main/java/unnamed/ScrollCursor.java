/*
 * Keeps a selection index over a grid of items five per row and scrolls the view by rows. update
 * moves the index with the four direction keys through moveIndex, then, when enabled, sets a
 * scroll target so the selected row stays within two rows below scrollPos; smoothScroll eases
 * scrollPos toward that target. The scroll state is static, so every instance shares one position
 * and target.
 */
package unnamed;

import calrarel.CalraRel;

public final class ScrollCursor {
    int[] items;
    int index;
    /**
     * Row height is margin plus cellSize, 20 pixels; doubleStep, 40, is the furthest the selected
     * row may sit below scrollPos.
     */
    private int margin;
    int halfMargin;
    int pageSize;
    private int pageCount;
    private int doubleStep;
    int pageStep;
    int tripleStep;
    int cellSize;
    int span;
    int itemCount;
    public boolean enabled;
    private static int scrollTarget;
    static int scrollPos = 0;
    private static int scrollSpeed = 0;
    private static int scrollDelta = 0;

    static {
        CalraRel.classLoaded("tl");
    }

    public ScrollCursor(final int[] items, final int x, final int y, final int width) {
        super();
        this.items = items;
        this.margin = 4;
        this.itemCount = this.items.length;
        this.halfMargin = this.margin / 2;
        this.cellSize = 16;
        this.span = this.margin + this.cellSize;
        this.pageSize = 5;
        // Counts whole rows only; a short last row is handled in moveIndex through total %
        // columns.
        this.pageCount = this.items.length / this.pageSize;
        this.pageStep = this.pageSize * (this.margin + this.cellSize);
        this.tripleStep = 3 * (this.margin + this.cellSize);
        this.doubleStep = this.margin + this.cellSize << 1;
        this.enabled = true;
    }

    public final void update() {
        if (BaseCanvas.keys[0]) {
            // Keys 0 to 3 move up, down, left and right; several held keys are applied in that
            // order in one call.
            this.index = moveIndex(this.itemCount, this.index, this.pageSize, this.pageCount, (byte)0);
        }
        if (BaseCanvas.keys[1]) {
            this.index = moveIndex(this.itemCount, this.index, this.pageSize, this.pageCount, (byte)1);
        }
        if (BaseCanvas.keys[2]) {
            this.index = moveIndex(this.itemCount, this.index, this.pageSize, this.pageCount, (byte)2);
        }
        if (BaseCanvas.keys[3]) {
            this.index = moveIndex(this.itemCount, this.index, this.pageSize, this.pageCount, (byte)3);
        }
        if (this.enabled) {
            final int n;
            // e.g. index 17 is row 3, so n is 60; with scrollPos 0, 60 > 40 and the target becomes
            // 20.
            if ((n = this.index / this.pageSize * (this.margin + this.cellSize)) > ScrollCursor.scrollPos + this.doubleStep) {
                ScrollCursor.scrollTarget = n - this.doubleStep;
            }
            else if (n < ScrollCursor.scrollPos) {
                ScrollCursor.scrollTarget = n;
            }
        }
    }

    /**
     * Moves an index on a grid of columns per row, rows being the count of full rows; stepping off
     * an edge wraps to the far side of the same column or row, and a wrap that would land at or
     * past total leaves the index unchanged.
     */
    public static int moveIndex(final int total, int index, final int columns, final int rows, final byte direction) {
        switch (direction) {
            case 0:
                if (index - columns >= 0) {
                    index -= columns;
                    break;
                }
                final int wrapUp;
                if (total % columns != 0) {
                    wrapUp = columns * rows;
                }
                else {
                    wrapUp = columns * (rows - 1);
                }
                // e.g. total 12, columns 5, rows 2: index 1 wraps up to 11, but index 3 would
                // reach 13, so it stays.
                if (index + wrapUp < total) {
                    index += wrapUp;
                    break;
                }
                break;
            case 1:
                if (index + columns >= total) {
                    final int wrapDown;
                    if (total % columns != 0) {
                        wrapDown = columns * rows;
                    }
                    else {
                        wrapDown = columns * (rows - 1);
                    }
                    if (index - wrapDown >= 0) {
                        index -= wrapDown;
                    }
                    break;
                }
                index += columns;
                break;
            case 2:
                // The index - 1 < 0 test is needed because Java division truncates: -1 / 5 is 0,
                // the same row as index 0.
                if ((index - 1) / columns != index / columns || index - 1 < 0) {
                    if (index + (columns - 1) < total) {
                        index += columns - 1;
                        break;
                    }
                    // In a short last row the wrap lands on its last item, e.g. total 12, index 10
                    // goes to 11.
                    index += total % columns - 1;
                    break;
                }
                else {
                    --index;
                    break;
                }
            case 3:
                if ((index + 1) / columns == index / columns && index + 1 < total) {
                    ++index;
                    break;
                }
                if ((index - (columns - 1)) / columns == index / columns) {
                    index -= columns - 1;
                    break;
                }
                // From the end of the short last row it returns to that row's start, e.g. total
                // 12, index 11 goes to 10.
                index -= total % columns - 1;
                break;
        }
        return index;
    }

    public final void smoothScroll() {
        if (!this.enabled || ScrollCursor.scrollPos == ScrollCursor.scrollTarget) {
            return;
        }
        // Adds four times the distance to a speed with 4 fractional bits, moves by its whole part
        // and keeps the low bits; e.g. from 0 toward 20 the first call moves 5, the next 3 with 12
        // carried.
        ScrollCursor.scrollDelta = ScrollCursor.scrollTarget - ScrollCursor.scrollPos << 2;
        ScrollCursor.scrollSpeed += ScrollCursor.scrollDelta;
        ScrollCursor.scrollPos += ScrollCursor.scrollSpeed >> 4;
        ScrollCursor.scrollSpeed = (ScrollCursor.scrollSpeed & 0xF);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tl");
    }

    /**
     * Resets the shared scroll state for every instance.
     */
    public static void staticSuperCleaningRoutine() {
        scrollTarget = 0;
        scrollPos = 0;
        scrollSpeed = 0;
        scrollDelta = 0;
    }
}
