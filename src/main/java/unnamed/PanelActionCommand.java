/*
 * When executed, calls LobbyRoom.promptPassword with the owner of the SettingsMenuAction given at
 * construction; that owner is read at execute time, not at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class PanelActionCommand implements Action {
    private SettingsMenuAction menuAction;

    static {
        CalraRel.classLoaded("sy");
    }
    
    PanelActionCommand(SettingsMenuAction menuAction) {
        this.menuAction = menuAction;
    }
    
    public final void execute() {
        SettingsMenuAction action = this.menuAction;
        LobbyRoom.promptPassword(action.owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sy");
    }

    public static void staticSuperCleaningRoutine() {}
}
