/*
 * Sends the value 6 through the NetworkSender singleton when executed; the lobby given to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenMenuSixCommand implements Action {
    static {
        CalraRel.classLoaded("ti");
    }

    OpenMenuSixCommand(LobbyRoom lobby) {}
    
    public final void execute() {
        NetworkSender.getInstance().sendValue(6);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ti");
    }

    public static void staticSuperCleaningRoutine() {}
}
