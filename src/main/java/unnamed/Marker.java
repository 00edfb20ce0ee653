/*
 * Holds a position, a range and two counters for an Arena board.
 */
package unnamed;

import calrarel.CalraRel;

final class Marker
{

    int x;
    int y;
    int phase;
    int range;
    int tick;
    final Arena board;
    static 
    {
          CalraRel.classLoaded("xj");
    }

    public Marker(Arena board,int x, int y, int range)
    {
          this.board = board;
          this.range = range;
          this.x = x;
          this.y = y;
          // Gives 1 or 2: range 4 and a clock ending in 7 give 7 % 5 = 2, then 2 % 2 = 0, so tick
          // is 1.
          tick = (int)(System.currentTimeMillis() % (range + 1) % 2L) + 1;
          phase = range % 2;
    }

    public static void staticClinitSuperClone()
    {
          CalraRel.classLoaded("xj");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
