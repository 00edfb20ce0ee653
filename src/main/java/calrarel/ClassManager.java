/*
 * Maps a class key string to a static hook on the matching class and calls it, one key per class
 * imported from the unnamed package plus one fully qualified key for the main MIDlet class.
 * reinitClass and cleanClass have identical dispatch chains: each key appears in both, in the same
 * order, pointing at the same class. One routes to that class's staticClinitSuperClone, the other
 * to its staticSuperCleaningRoutine. No state is kept here and no call order is enforced, so a
 * caller may clean or reinitialize any class repeatedly and every call runs the target hook again.
 */
package calrarel;

import unnamed.ChatListPanel;
import unnamed.ChangeThemeItem;
import unnamed.AboutScreen;
import unnamed.SaveData;
import unnamed.BuddyListScreen;
import unnamed.TabbedScreen;
import unnamed.SoundPlayer;
import unnamed.MenuEntry;
import unnamed.ScrollScreen;
import unnamed.FileBrowser;
import unnamed.ExitAction;
import unnamed.LogForm;
import unnamed.VipIconStore;
import unnamed.BaseFont;
import unnamed.OptionsMenu;
import unnamed.Terrain;
import unnamed.Camera;
import unnamed.ChatBubble;
import unnamed.SmallChatBubble;
import unnamed.OptionsScreen;
import unnamed.ScrollCursor;
import unnamed.Projectile;
import unnamed.TopUpScreen;
import unnamed.TopUpOption;
import unnamed.ShopScreen;
import unnamed.TurnTimer;
import unnamed.BattleState;
import unnamed.Sprite;
import unnamed.ChunkData;
import unnamed.DataPacket;
import unnamed.FighterSprite;
import unnamed.Coordinates;
import unnamed.MessageDialog;
import unnamed.SoundPlayer2;
import unnamed.GameUtils;
import unnamed.MessageDialog2;
import unnamed.LobbyRoom;
import unnamed.NetworkSender;
import unnamed.ScrollingBanner;
import unnamed.ContactEntry;
import unnamed.ListMenu;
import unnamed.GameMenuScreen;
import unnamed.MapBackdrop;
import unnamed.PlayerStats;
import unnamed.MenuItem;
import unnamed.MenuLayout;
import unnamed.ShotManager;
import unnamed.Drawable;
import unnamed.FriendList;
import unnamed.Effect;
import unnamed.TimedScreen;
import unnamed.AreaListScreen;
import unnamed.MapBackground;
import unnamed.SoftKeyScreen;
import unnamed.BattleUnit;
import unnamed.RoomListScreen;
import unnamed.GameCanvas;
import unnamed.ItemData;
import unnamed.Effect2;
import unnamed.Item3;
import unnamed.EffectList;
import unnamed.AppState;
import unnamed.Arena;
import unnamed.BaseCanvas;
import unnamed.BaseScreen;
import unnamed.Codes;
import unnamed.Fonts;
import unnamed.Game;
import unnamed.GameState;
import unnamed.Globals;
import unnamed.HitEffect;
import unnamed.Host;
import unnamed.Layout;
import unnamed.LoginScreen;
import unnamed.Menu;
import unnamed.Metrics;
import unnamed.Network;
import unnamed.Notice;
import unnamed.Prefs;
import unnamed.Selection;
import unnamed.Settings;
import unnamed.SettingsStore;
import unnamed.Shell;
import unnamed.Stats;
import unnamed.Storage;
import unnamed.Strings;
import unnamed.TeamSlots;
import unnamed.TerrainMidlet;
import com.mg.ola.me.main.OlaMEMIDlet;



/**
 * Holds only static dispatch methods; being abstract stops direct instantiation with new, so
 * callers use the methods through the class name. Adding a class to this scheme means adding a
 * branch with the same key to both methods, or one method will silently skip it.
 */
public abstract class ClassManager {

    /**
     * Walks the if-else chain, comparing className with equals, and runs only the first matching
     * branch; on no match it returns without doing anything and without an error. The match is
     * exact and case-sensitive, so a prefix never matches a longer key. For example, "Game"
     * reaches Game but not GameState, and "vs" passes sr, t, x and the rest before calling
     * LobbyRoom's hook. A null className throws NullPointerException on the first equals. The last
     * key is fully qualified, so passing only the simple name of that class matches nothing.
     */
    public static void reinitClass(String className) {
        //call cloned inits
        if(className.equals("sr"))
            ChatListPanel.staticClinitSuperClone();
        else if(className.equals("t"))
            ChangeThemeItem.staticClinitSuperClone();
        else if(className.equals("x"))
            AboutScreen.staticClinitSuperClone();
        else if(className.equals("z"))
            SaveData.staticClinitSuperClone();
        else if(className.equals("br"))
            BuddyListScreen.staticClinitSuperClone();
        else if(className.equals("bs"))
            TabbedScreen.staticClinitSuperClone();
        else if(className.equals("bt"))
            SoundPlayer.staticClinitSuperClone();
        else if(className.equals("bx"))
            MenuEntry.staticClinitSuperClone();
        else if(className.equals("gu"))
            ScrollScreen.staticClinitSuperClone();
        else if(className.equals("gz"))
            FileBrowser.staticClinitSuperClone();
        else if(className.equals("h"))
            ExitAction.staticClinitSuperClone();
        else if(className.equals("rs"))
            LogForm.staticClinitSuperClone();
        else if(className.equals("sl"))
            VipIconStore.staticClinitSuperClone();
        else if(className.equals("sm"))
            BaseFont.staticClinitSuperClone();
        else if(className.equals("so"))
            OptionsMenu.staticClinitSuperClone();
        else if(className.equals("ss"))
            Terrain.staticClinitSuperClone();
        else if(className.equals("ta"))
            Camera.staticClinitSuperClone();
        else if(className.equals("tb"))
            ChatBubble.staticClinitSuperClone();
        else if(className.equals("tc"))
            SmallChatBubble.staticClinitSuperClone();
        else if(className.equals("td"))
            OptionsScreen.staticClinitSuperClone();
        else if(className.equals("tl"))
            ScrollCursor.staticClinitSuperClone();
        else if(className.equals("tr"))
            Projectile.staticClinitSuperClone();
        else if(className.equals("ub"))
            TopUpScreen.staticClinitSuperClone();
        else if(className.equals("ue"))
            TopUpOption.staticClinitSuperClone();
        else if(className.equals("um"))
            ShopScreen.staticClinitSuperClone();
        else if(className.equals("us"))
            TurnTimer.staticClinitSuperClone();
        else if(className.equals("uv"))
            BattleState.staticClinitSuperClone();
        else if(className.equals("ux"))
            Sprite.staticClinitSuperClone();
        else if(className.equals("vc"))
            ChunkData.staticClinitSuperClone();
        else if(className.equals("vd"))
            DataPacket.staticClinitSuperClone();
        else if(className.equals("ve"))
            FighterSprite.staticClinitSuperClone();
        else if(className.equals("vg"))
            Coordinates.staticClinitSuperClone();
        else if(className.equals("vl"))
            MessageDialog.staticClinitSuperClone();
        else if(className.equals("vo"))
            SoundPlayer2.staticClinitSuperClone();
        else if(className.equals("vp"))
            GameUtils.staticClinitSuperClone();
        else if(className.equals("vr"))
            MessageDialog2.staticClinitSuperClone();
        else if(className.equals("vs"))
            LobbyRoom.staticClinitSuperClone();
        else if(className.equals("vu"))
            NetworkSender.staticClinitSuperClone();
        else if(className.equals("wa"))
            ScrollingBanner.staticClinitSuperClone();
        else if(className.equals("wb"))
            ContactEntry.staticClinitSuperClone();
        else if(className.equals("wc"))
            ListMenu.staticClinitSuperClone();
        else if(className.equals("wl"))
            GameMenuScreen.staticClinitSuperClone();
        else if(className.equals("wm"))
            MapBackdrop.staticClinitSuperClone();
        else if(className.equals("wz"))
            PlayerStats.staticClinitSuperClone();
        else if(className.equals("xb"))
            MenuItem.staticClinitSuperClone();
        else if(className.equals("xe"))
            MenuLayout.staticClinitSuperClone();
        else if(className.equals("xi"))
            ShotManager.staticClinitSuperClone();
        else if(className.equals("xk"))
            Drawable.staticClinitSuperClone();
        else if(className.equals("xl"))
            FriendList.staticClinitSuperClone();
        else if(className.equals("xm"))
            Effect.staticClinitSuperClone();
        else if(className.equals("xp"))
            TimedScreen.staticClinitSuperClone();
        else if(className.equals("yb"))
            AreaListScreen.staticClinitSuperClone();
        else if(className.equals("ye"))
            MapBackground.staticClinitSuperClone();
        else if(className.equals("yh"))
            SoftKeyScreen.staticClinitSuperClone();
        else if(className.equals("yi"))
            BattleUnit.staticClinitSuperClone();
        else if(className.equals("yl"))
            RoomListScreen.staticClinitSuperClone();
        else if(className.equals("yn"))
            GameCanvas.staticClinitSuperClone();
        else if(className.equals("yo"))
            ItemData.staticClinitSuperClone();
        else if(className.equals("yp"))
            Effect2.staticClinitSuperClone();
        else if(className.equals("yw"))
            Item3.staticClinitSuperClone();
        else if(className.equals("zk"))
            EffectList.staticClinitSuperClone();
        else if(className.equals("AppState"))
            AppState.staticClinitSuperClone();
        else if(className.equals("Arena"))
            Arena.staticClinitSuperClone();
        else if(className.equals("BaseCanvas"))
            BaseCanvas.staticClinitSuperClone();
        else if(className.equals("BaseScreen"))
            BaseScreen.staticClinitSuperClone();
        else if(className.equals("Codes"))
            Codes.staticClinitSuperClone();
        else if(className.equals("Fonts"))
            Fonts.staticClinitSuperClone();
        else if(className.equals("Game"))
            Game.staticClinitSuperClone();
        else if(className.equals("GameState"))
            GameState.staticClinitSuperClone();
        else if(className.equals("Globals"))
            Globals.staticClinitSuperClone();
        else if(className.equals("HitEffect"))
            HitEffect.staticClinitSuperClone();
        else if(className.equals("Host"))
            Host.staticClinitSuperClone();
        else if(className.equals("Layout"))
            Layout.staticClinitSuperClone();
        else if(className.equals("LoginScreen"))
            LoginScreen.staticClinitSuperClone();
        else if(className.equals("Menu"))
            Menu.staticClinitSuperClone();
        else if(className.equals("Metrics"))
            Metrics.staticClinitSuperClone();
        else if(className.equals("Network"))
            Network.staticClinitSuperClone();
        else if(className.equals("Notice"))
            Notice.staticClinitSuperClone();
        else if(className.equals("Prefs"))
            Prefs.staticClinitSuperClone();
        else if(className.equals("Selection"))
            Selection.staticClinitSuperClone();
        else if(className.equals("Settings"))
            Settings.staticClinitSuperClone();
        else if(className.equals("SettingsStore"))
            SettingsStore.staticClinitSuperClone();
        else if(className.equals("Shell"))
            Shell.staticClinitSuperClone();
        else if(className.equals("Stats"))
            Stats.staticClinitSuperClone();
        else if(className.equals("Storage"))
            Storage.staticClinitSuperClone();
        else if(className.equals("Strings"))
            Strings.staticClinitSuperClone();
        else if(className.equals("TeamSlots"))
            TeamSlots.staticClinitSuperClone();
        else if(className.equals("TerrainMidlet"))
            TerrainMidlet.staticClinitSuperClone();
        else if(className.equals("com.mg.ola.me.main.OlaMEMIDlet"))
            OlaMEMIDlet.staticClinitSuperClone();
    }

    /**
     * Mirrors reinitClass key for key but calls each class's staticSuperCleaningRoutine instead.
     * The same rules hold: exact case-sensitive equals, first match wins, an unknown key is
     * ignored, and null throws NullPointerException. A lookup costs one string comparison per key
     * tried, so keys near the end of the chain, such as the fully qualified one, are compared
     * against every earlier key first. For example, cleanClass("zk") runs EffectList's routine
     * only after failing against every shorter-named key listed above it.
     */
    public static void cleanClass(String className) {
        //clean this class
        if(className.equals("sr"))
            ChatListPanel.staticSuperCleaningRoutine();
        else if(className.equals("t"))
            ChangeThemeItem.staticSuperCleaningRoutine();
        else if(className.equals("x"))
            AboutScreen.staticSuperCleaningRoutine();
        else if(className.equals("z"))
            SaveData.staticSuperCleaningRoutine();
        else if(className.equals("br"))
            BuddyListScreen.staticSuperCleaningRoutine();
        else if(className.equals("bs"))
            TabbedScreen.staticSuperCleaningRoutine();
        else if(className.equals("bt"))
            SoundPlayer.staticSuperCleaningRoutine();
        else if(className.equals("bx"))
            MenuEntry.staticSuperCleaningRoutine();
        else if(className.equals("gu"))
            ScrollScreen.staticSuperCleaningRoutine();
        else if(className.equals("gz"))
            FileBrowser.staticSuperCleaningRoutine();
        else if(className.equals("h"))
            ExitAction.staticSuperCleaningRoutine();
        else if(className.equals("rs"))
            LogForm.staticSuperCleaningRoutine();
        else if(className.equals("sl"))
            VipIconStore.staticSuperCleaningRoutine();
        else if(className.equals("sm"))
            BaseFont.staticSuperCleaningRoutine();
        else if(className.equals("so"))
            OptionsMenu.staticSuperCleaningRoutine();
        else if(className.equals("ss"))
            Terrain.staticSuperCleaningRoutine();
        else if(className.equals("ta"))
            Camera.staticSuperCleaningRoutine();
        else if(className.equals("tb"))
            ChatBubble.staticSuperCleaningRoutine();
        else if(className.equals("tc"))
            SmallChatBubble.staticSuperCleaningRoutine();
        else if(className.equals("td"))
            OptionsScreen.staticSuperCleaningRoutine();
        else if(className.equals("tl"))
            ScrollCursor.staticSuperCleaningRoutine();
        else if(className.equals("tr"))
            Projectile.staticSuperCleaningRoutine();
        else if(className.equals("ub"))
            TopUpScreen.staticSuperCleaningRoutine();
        else if(className.equals("ue"))
            TopUpOption.staticSuperCleaningRoutine();
        else if(className.equals("um"))
            ShopScreen.staticSuperCleaningRoutine();
        else if(className.equals("us"))
            TurnTimer.staticSuperCleaningRoutine();
        else if(className.equals("uv"))
            BattleState.staticSuperCleaningRoutine();
        else if(className.equals("ux"))
            Sprite.staticSuperCleaningRoutine();
        else if(className.equals("vc"))
            ChunkData.staticSuperCleaningRoutine();
        else if(className.equals("vd"))
            DataPacket.staticSuperCleaningRoutine();
        else if(className.equals("ve"))
            FighterSprite.staticSuperCleaningRoutine();
        else if(className.equals("vg"))
            Coordinates.staticSuperCleaningRoutine();
        else if(className.equals("vl"))
            MessageDialog.staticSuperCleaningRoutine();
        else if(className.equals("vo"))
            SoundPlayer2.staticSuperCleaningRoutine();
        else if(className.equals("vp"))
            GameUtils.staticSuperCleaningRoutine();
        else if(className.equals("vr"))
            MessageDialog2.staticSuperCleaningRoutine();
        else if(className.equals("vs"))
            LobbyRoom.staticSuperCleaningRoutine();
        else if(className.equals("vu"))
            NetworkSender.staticSuperCleaningRoutine();
        else if(className.equals("wa"))
            ScrollingBanner.staticSuperCleaningRoutine();
        else if(className.equals("wb"))
            ContactEntry.staticSuperCleaningRoutine();
        else if(className.equals("wc"))
            ListMenu.staticSuperCleaningRoutine();
        else if(className.equals("wl"))
            GameMenuScreen.staticSuperCleaningRoutine();
        else if(className.equals("wm"))
            MapBackdrop.staticSuperCleaningRoutine();
        else if(className.equals("wz"))
            PlayerStats.staticSuperCleaningRoutine();
        else if(className.equals("xb"))
            MenuItem.staticSuperCleaningRoutine();
        else if(className.equals("xe"))
            MenuLayout.staticSuperCleaningRoutine();
        else if(className.equals("xi"))
            ShotManager.staticSuperCleaningRoutine();
        else if(className.equals("xk"))
            Drawable.staticSuperCleaningRoutine();
        else if(className.equals("xl"))
            FriendList.staticSuperCleaningRoutine();
        else if(className.equals("xm"))
            Effect.staticSuperCleaningRoutine();
        else if(className.equals("xp"))
            TimedScreen.staticSuperCleaningRoutine();
        else if(className.equals("yb"))
            AreaListScreen.staticSuperCleaningRoutine();
        else if(className.equals("ye"))
            MapBackground.staticSuperCleaningRoutine();
        else if(className.equals("yh"))
            SoftKeyScreen.staticSuperCleaningRoutine();
        else if(className.equals("yi"))
            BattleUnit.staticSuperCleaningRoutine();
        else if(className.equals("yl"))
            RoomListScreen.staticSuperCleaningRoutine();
        else if(className.equals("yn"))
            GameCanvas.staticSuperCleaningRoutine();
        else if(className.equals("yo"))
            ItemData.staticSuperCleaningRoutine();
        else if(className.equals("yp"))
            Effect2.staticSuperCleaningRoutine();
        else if(className.equals("yw"))
            Item3.staticSuperCleaningRoutine();
        else if(className.equals("zk"))
            EffectList.staticSuperCleaningRoutine();
        else if(className.equals("AppState"))
            AppState.staticSuperCleaningRoutine();
        else if(className.equals("Arena"))
            Arena.staticSuperCleaningRoutine();
        else if(className.equals("BaseCanvas"))
            BaseCanvas.staticSuperCleaningRoutine();
        else if(className.equals("BaseScreen"))
            BaseScreen.staticSuperCleaningRoutine();
        else if(className.equals("Codes"))
            Codes.staticSuperCleaningRoutine();
        else if(className.equals("Fonts"))
            Fonts.staticSuperCleaningRoutine();
        else if(className.equals("Game"))
            Game.staticSuperCleaningRoutine();
        else if(className.equals("GameState"))
            GameState.staticSuperCleaningRoutine();
        else if(className.equals("Globals"))
            Globals.staticSuperCleaningRoutine();
        else if(className.equals("HitEffect"))
            HitEffect.staticSuperCleaningRoutine();
        else if(className.equals("Host"))
            Host.staticSuperCleaningRoutine();
        else if(className.equals("Layout"))
            Layout.staticSuperCleaningRoutine();
        else if(className.equals("LoginScreen"))
            LoginScreen.staticSuperCleaningRoutine();
        else if(className.equals("Menu"))
            Menu.staticSuperCleaningRoutine();
        else if(className.equals("Metrics"))
            Metrics.staticSuperCleaningRoutine();
        else if(className.equals("Network"))
            Network.staticSuperCleaningRoutine();
        else if(className.equals("Notice"))
            Notice.staticSuperCleaningRoutine();
        else if(className.equals("Prefs"))
            Prefs.staticSuperCleaningRoutine();
        else if(className.equals("Selection"))
            Selection.staticSuperCleaningRoutine();
        else if(className.equals("Settings"))
            Settings.staticSuperCleaningRoutine();
        else if(className.equals("SettingsStore"))
            SettingsStore.staticSuperCleaningRoutine();
        else if(className.equals("Shell"))
            Shell.staticSuperCleaningRoutine();
        else if(className.equals("Stats"))
            Stats.staticSuperCleaningRoutine();
        else if(className.equals("Storage"))
            Storage.staticSuperCleaningRoutine();
        else if(className.equals("Strings"))
            Strings.staticSuperCleaningRoutine();
        else if(className.equals("TeamSlots"))
            TeamSlots.staticSuperCleaningRoutine();
        else if(className.equals("TerrainMidlet"))
            TerrainMidlet.staticSuperCleaningRoutine();
        else if(className.equals("com.mg.ola.me.main.OlaMEMIDlet"))
            OlaMEMIDlet.staticSuperCleaningRoutine();
    }

}
