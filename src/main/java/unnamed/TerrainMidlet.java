package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import calrarel.CalraRel;

/**
 * The game MIDlet. It applies the saved settings, builds the game canvas (which builds every
 * screen) and shows it. The server's address comes from the suite's Game-Host and Game-Port.
 */
public final class TerrainMidlet extends MIDlet {

    static {
        CalraRel.classLoaded("TerrainMidlet");
    }

    static TerrainMidlet instance;
    /** The logged-in player, set by the login reply. */
    static PlayerInfo myPlayer;
    static GameListener listener;
    private static String host;
    private static int port;
    private GameCanvas canvas;

    public TerrainMidlet() {
        instance = this;
    }

    protected final void startApp() {
        // startApp runs again on every resume. The canvas check keeps setup to the first start,
        // and later starts only show the canvas.
        if (canvas == null) {
            CalraRel.midletStarted();
            host = getAppProperty("Game-Host");
            // Both attributes must be set, and Game-Port must be a decimal integer; surrounding
            // spaces are allowed.
            port = Integer.parseInt(getAppProperty("Game-Port").trim());
            GameUtils.buildTanTable();
            setSoundVolume(SettingsStore.readInt("sound"));
            BattleState.mode = (byte) SettingsStore.readInt("graphic");
            // A stored drawRGB of 0 turns HitEffect.drawRgb on; any other value turns it off.
            HitEffect.drawRgb = SettingsStore.readInt("drawRGB") == 0;
            listener = new GameListener();
            // The handler is in place before the canvas and its screens are built.
            PacketHandler.getInstance().setHandler(listener);
            canvas = new GameCanvas();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        if (canvas != null) {
            // Passes false because the host is already ending the MIDlet, unlike exit.
            canvas.stop(false);
        }
        Connection2 connection = NetworkSender.getInstance().connection;
        if (connection != null) {
            connection.close();
        }
        CalraRel.midletDestroyed();
    }

    /**
     * The game's own exit: the game loop ends after the frame it is in, then runs the cleanup the
     * host runs when it ends the MIDlet, and the MIDlet ends.
     */
    static void exit() {
        instance.canvas.stop(true);
    }

    /** Opens a new connection to the game server; the listener hears how it went. */
    static void connect() {
        // The new connection replaces the sender's old one, and the old one is not closed here.
        Connection2 connection = new Connection2();
        connection.listener = listener;
        connection.handler = PacketHandler.getInstance();
        NetworkSender.getInstance().connection = connection;
        connection.connect(host, port);
    }

    /** Vibrates for ms milliseconds scaled by the vibration setting (0 to 10). */
    static void vibrate(int ms) {
        int level = SettingsStore.readInt("vibrate");
        if (level > 0) {
            // Example: 500 ms at level 4 vibrates for 200 ms. Level 0 or below skips it.
            Display.getDisplay(instance).vibrate(ms * level / 10);
        }
    }

    /** Sets the sound volume, 0 to 100. */
    static void setSoundVolume(int volume) {
        SoundPlayer2.setVolume(volume);
    }

    /** Sends an SMS on a thread of its own; ok or fail runs when it is done. */
    static void sendSms(String text, String url, Action ok, Action fail) {
        // Runs on a thread of its own, so sending never blocks the caller.
        new Thread(new SmsSender2(url, text, ok, fail)).start();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("TerrainMidlet");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        myPlayer = null;
        listener = null;
        host = null;
        port = 0;
    }
}
