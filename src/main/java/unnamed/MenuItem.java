/*
 * Pairs a soft-key label with the Action it runs; the label may be empty, as it is for the main
 * menu's centre key.
 */
package unnamed;

import calrarel.CalraRel;

public final class MenuItem {

    public String label;
    public Action action;

    static {
        CalraRel.classLoaded("xb");
    }

    public MenuItem(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
