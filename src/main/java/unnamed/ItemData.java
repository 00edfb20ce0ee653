/*
 * Plain mutable record of an item entry's attributes, held in public fields, with no behaviour of
 * its own.
 */
package unnamed;

import calrarel.CalraRel;

public final class ItemData {

	public byte type;
	public byte subtype;
	public boolean active;
	public int value;
	public String label;
	public byte level;

	static {
		CalraRel.classLoaded("yo");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
