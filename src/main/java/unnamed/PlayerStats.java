/*
 * Holds four byte fields; the four-argument constructor keeps only value and sets typeId to -1
 * with level and flag at 0, while the empty constructor leaves all four at 0.
 */
package unnamed;

import calrarel.CalraRel;

public final class PlayerStats {
    public byte typeId, level, flag, value;

    static {
        CalraRel.classLoaded("wz");
    }

    public PlayerStats(byte typeId, byte level, byte flag, byte value) {
    	this.typeId = -1;
        this.level = 0;
        this.flag = 0;
        this.value = value;
    }

    public PlayerStats() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
