/*
 * Single-column menu whose buttons are all built in the constructor: a disabled settings entry, a
 * server entry chosen from the server list, a disabled home entry held in the shared
 * Menu.centerButton, and a back entry. These fields are set before initButtons runs. onEnter
 * records the current screen before the menu takes over.
 */
package unnamed;

import calrarel.CalraRel;

public final class OptionsMenu extends Menu {
    private MenuEntry backButton;

    static {
        CalraRel.classLoaded("so");
    }

    public OptionsMenu() {
        // Width left after the title height and four item spacings, e.g. 240 - 20 - (5 << 2) =
        // 200.
        this.contentWidth = (Game.screenWidth - BaseScreen.titleHeight) - (Menu.itemSpacing << 2);
        this.columns = 1;
        initLayout();
        this.firstButton = new MenuEntry(Strings.getInstance().settingsLabel, new RelayoutAction(this));
        this.firstButton.enabled = false;
        // A single server shows its own name and opens the map. Several servers show the selected
        // server, or a generic label, and start disabled. A null or empty list sets no second
        // button here.
        if (Globals.serverList != null) {
            if (Globals.serverList.length == 1) {
                this.secondButton = new MenuEntry(Globals.serverList[0].getName(), new OpenMapHandler(this));
            } else if (Globals.serverList.length > 1) {
                this.secondButton = new MenuEntry(Globals.selectedServer == null ? Strings.getInstance().serverLabel : Globals.selectedServer, new GroupHandler(this));
                this.secondButton.enabled = false;
            }
        }
        // centerButton is static on Menu, so this replaces the one any other menu set.
        Menu.centerButton = new MenuEntry(Strings.getInstance().homeLabel, new ShopHandler(this));
        Menu.centerButton.enabled = false;
        initButtons();
        this.backButton = new MenuEntry(Strings.getInstance().backLabel, new BackHandler(this));
        addEntry(this.backButton);
    }

    public final void onEnter() {
        Game.pendingScreen = Game.currentScreen();
        super.onEnter();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("so");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
