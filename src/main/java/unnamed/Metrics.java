/*
 * Holds one shared header height, set to 20 when the class loads or staticClinitSuperClone runs,
 * and reset to 0 by staticSuperCleaningRoutine.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Measures shared by the list views.
 */
public final class Metrics {

	public static int headerHeight;

	static {
		CalraRel.classLoaded("Metrics");
		headerHeight = 20;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Metrics");
		headerHeight = 20;
	}

	public static void staticSuperCleaningRoutine() {
		headerHeight = 0;
	}
}
