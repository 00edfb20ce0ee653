/*
 * Sends the value 8 through the NetworkSender singleton when executed; the lobby given to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenMenuEightCommand implements Action {
    static {
        CalraRel.classLoaded("tk");
    }

    OpenMenuEightCommand(LobbyRoom lobby) {}
    
    public final void execute() {
        NetworkSender.getInstance().sendValue(8);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tk");
    }

    public static void staticSuperCleaningRoutine() {}
}
