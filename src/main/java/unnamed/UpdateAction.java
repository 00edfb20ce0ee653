/*
 * An Action bound to one LobbyRoom whose execute only calls that room's tryStartGame; whatever
 * that method checks decides the outcome.
 */
package unnamed;

import calrarel.CalraRel;

final class UpdateAction implements Action {
    private LobbyRoom owner;

    static {
        CalraRel.classLoaded("tm");
    }

    UpdateAction(final LobbyRoom owner) {
        super();
        this.owner = owner;
    }

    public final void execute() {
        this.owner.tryStartGame();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
