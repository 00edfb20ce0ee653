/*
 * An action whose execute does nothing; the shop screen passed to the constructor is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class EmptyAction implements Action {
    static {
        CalraRel.classLoaded("wx");
    }

    EmptyAction(ShopScreen owner) {
    }

    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
