/*
 * Sends the value 4 through the NetworkSender singleton when executed; the lobby given to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenMenuFourCommand implements Action {
    static {
        CalraRel.classLoaded("tg");
    }

    OpenMenuFourCommand(LobbyRoom lobby) {}
    
    public final void execute() {
        NetworkSender.getInstance().sendValue(4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tg");
    }

    public static void staticSuperCleaningRoutine() {}
}
