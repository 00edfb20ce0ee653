package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Login and registration screen, shown after the splash. The login page (view mode 0) has the
 * name field and the login password field (loginPasswordField); the registration page (view mode 1) has
 * the name field and the registration password field (registerPasswordField), whose password must be typed a
 * second time before it is sent. The centre key logs in or registers; up and down move the focus
 * between the name row and the password row.
 */
public final class Arena extends BaseCanvas {

    static {
        CalraRel.classLoaded("Arena");
        // The logo is loaded at class load; staticClinitSuperClone loads it again after a clean.
        logo = GameUtils.loadImage("/gui/logo.png");
    }

    /** The game's title picture, also drawn by the main menu. */
    static Image logo;

    /** The name field. */
    ChatInput nameField;
    /** The password field of the page shown. */
    ChatInput passwordField;
    /** The login password field. */
    ChatInput loginPasswordField;
    /** The registration password field. */
    ChatInput registerPasswordField;
    /** The password that the typed confirmation must match. */
    ChatInput confirmField;
    /** 0 login page, 1 registration page. */
    int viewMode;
    /** Height of the focus arrow; eases toward the focused row. */
    int view;
    /** 0 the name row has the focus, 1 the password row. */
    int phase;
    /** Id of the focused field. */
    int current;
    /** Where the two form rows are; index is the id of the field drawn in the row. */
    private GridSlot[] rows;
    /** Where the row labels are; index is the label drawn there. */
    private ItemSlot[] labels;
    /** Twinkling stars in the sky. */
    private Marker[] stars;
    /** Packet waiting for the connection: 3 login, 48 registration, 0 none. */
    private int request;
    private MenuItem showRegisterItem;
    private MenuItem backItem;
    private static String[] labelTexts = {"Tên:", "Mật khẩu:"};

    /** Builds the fields, the form and the stars; GameCanvas calls it after every screen exists. */
    public final void initialize() {
        int rowX = 20;
        // The name row sits at centerY - 10 and the password row 40 pixels below it. Both password
        // fields share the second row, and only one is visible at a time.
        int rowY = GameCanvas.centerY - 10;
        nameField = newField(0, rowX, rowY);
        loginPasswordField = newField(1, rowX, rowY + 40);
        loginPasswordField.setMode(2);
        registerPasswordField = newField(2, rowX, rowY + 40);
        registerPasswordField.setMode(2);
        // confirmField is the registration field object itself, so the retyped password is checked
        // against its text.
        confirmField = registerPasswordField;
        rows = new GridSlot[2];
        labels = new ItemSlot[2];
        for (int i = 0; i < 2; i++) {
            rows[i] = new GridSlot(this, rowX, rowY + i * 40);
            labels[i] = new ItemSlot(this, rowX, rowY + i * 40 - Fonts.smallFont.getHeight() - 1);
            labels[i].index = i;
        }
        stars = new Marker[6];
        for (int i = 0; i < stars.length; i++) {
            // The x spreads the stars across the width inside a 10-pixel margin, with a small i *
            // 7 % 13 jitter. For example, a 176-pixel width with i = 1 gives 10 + 26 + 7 = 43,
            // with y 21 and range 4.
            stars[i] = new Marker(this, 10 + i * (GameCanvas.screenWidth - 20) / stars.length + i * 7 % 13,
                    4 + i * 17 % 40, 3 + i % 3);
        }
        // The centre key is read by handleInput, so its item carries only the label.
        centerItem = new MenuItem("OK", null);
        showRegisterItem = new MenuItem("Đăng ký", new ShowPanelAction(this));
        backItem = new MenuItem("Trở về", new HidePanelAction(this));
        // Needs both password fields built. It sets view to the password row, which the next lines
        // replace with the name row.
        hidePanel();
        phase = 0;
        // The arrow starts on the name row, so it does not ease in from the password row.
        view = nameField.scrollOffset;
        update();
    }

    private ChatInput newField(int id, int x, int y) {
        ChatInput field = new ChatInput();
        field.id = id;
        field.x = x;
        field.y = y;
        field.width = GameCanvas.screenWidth - 2 * x;
        field.height = itemHeight + 2;
        // scrollOffset holds the row's y: the height the focus arrow eases toward.
        field.scrollOffset = y;
        return field;
    }

    /** Shows the login page. */
    public final void hidePanel() {
        GameCanvas.closeDialog();
        viewMode = 0;
        passwordField = loginPasswordField;
        loginPasswordField.visible = true;
        registerPasswordField.visible = false;
        view = loginPasswordField.scrollOffset;
    }

    /** Shows the registration page. */
    public final void showPanel() {
        GameCanvas.closeDialog();
        viewMode = 1;
        passwordField = registerPasswordField;
        loginPasswordField.visible = false;
        registerPasswordField.visible = true;
        view = registerPasswordField.scrollOffset;
    }

    /** The two passwords of the registration page match: the registration is sent. */
    public final void reset() {
        // Runs once the retyped password matches; the registration is sent as packet 48.
        submit(48);
    }

    private void login() {
        if (checkFields(loginPasswordField)) {
            submit(3);
        }
    }

    private void register() {
        if (checkFields(registerPasswordField)) {
            // The focus stays on the password row while the confirmation dialog is open.
            phase = 1;
            GameCanvas.inputDialog.setup("Nhập lại mật khẩu:", new PasswordConfirmCommand(this),
                    new ResetViewCommand(this), 2);
            GameCanvas.currentDialog = GameCanvas.inputDialog;
        }
    }

    /** An empty name or password is refused with a message that puts the focus on it. */
    private boolean checkFields(ChatInput password) {
        if (nameField.getText().length() == 0) {
            GameCanvas.dialog.show("Xin nhập tên.", null, new MenuItem("OK", new NoOpCommand(this)), null);
            GameCanvas.currentDialog = GameCanvas.dialog;
            // An empty name puts the focus back on the name row.
            phase = 0;
            return false;
        }
        if (password.getText().length() == 0) {
            GameCanvas.dialog.show("Xin nhập mật khẩu.", null, new MenuItem("OK", new FocusPasswordAction(this)), null);
            GameCanvas.currentDialog = GameCanvas.dialog;
            return false;
        }
        return true;
    }

    /** Sends the request at once if connected, else opens the connection and sends it then. */
    private void submit(int type) {
        // The request is kept so that sendRequest can send it once the connection is up;
        // sendRequest sets it to 0, so a second call sends nothing.
        request = type;
        GameCanvas.showCancelDialog(type == 3 ? "Đang đăng nhập.." : "Đang đăng ký..");
        Connection2 connection = NetworkSender.getInstance().connection;
        // Three cases. With no connection or a stopped one, the connection is opened. A running,
        // connected one sends at once. A running one not yet connected leaves the request waiting.
        if (connection == null || !connection.isRunning()) {
            TerrainMidlet.connect();
        } else if (connection.connected) {
            sendRequest();
        }
    }

    /**
     * Login (3) and registration (48) both carry the name and the password; the server answers
     * the login with 3 or 4 and the registration with 48 (the SMS to send) or 4.
     */
    final void sendRequest() {
        // 0 means the request was already sent or never made.
        if (request == 0) {
            return;
        }
        DataPacket packet = new DataPacket(request);
        try {
            packet.getOutput().writeUTF(nameField.getText());
            packet.getOutput().writeUTF(request == 3 ? loginPasswordField.getText() : registerPasswordField.getText());
        } catch (IOException e) {
        }
        NetworkSender.getInstance().connection.send(packet);
        packet.close();
        request = 0;
    }

    public final void keyPressed(int keyCode) {
        if (GameCanvas.currentDialog == null) {
            (phase == 0 ? nameField : passwordField).keyPressed(keyCode);
        }
        super.keyPressed(keyCode);
    }

    public final void handleInput() {
        // Up and down each only toggle between the two rows.
        if (keys[0] || keys[1]) {
            keys[0] = false;
            keys[1] = false;
            phase = 1 - phase;
        }
        // The flag is cleared here, so the base handleInput does not also act on the centre key.
        if (keys[4]) {
            keys[4] = false;
            if (viewMode == 0) {
                login();
            } else {
                register();
            }
        }
        super.handleInput();
    }

    public final void update() {
        // Taken from viewMode every frame, so the page switch shows on the next update.
        passwordField = viewMode == 0 ? loginPasswordField : registerPasswordField;
        ChatInput focused = phase == 0 ? nameField : passwordField;
        nameField.active = phase == 0;
        passwordField.active = phase == 1;
        current = focused.id;
        rows[0].index = nameField.id;
        rows[1].index = passwordField.id;
        // The arrow moves half the remaining distance each frame.
        view += focused.scrollOffset - view >> 1;
        leftItem = viewMode == 0 ? showRegisterItem : backItem;
        rightItem = focused.softKey;
        nameField.update();
        passwordField.update();
        for (int i = 0; i < stars.length; i++) {
            Marker star = stars[i];
            // Each star counts down tick. At 0 its phase grows by one modulo range, so its cross
            // grows from 0 to range - 1 pixels and starts again.
            if (--star.tick <= 0) {
                star.tick = star.range;
                star.phase = (star.phase + 1) % star.range;
            }
        }
        MapBackdrop.moveClouds();
    }

    public final void paint(Graphics g) {
        drawBackground(g);
        g.setColor(0xFFFFFF);
        for (int i = 0; i < stars.length; i++) {
            Marker star = stars[i];
            g.drawLine(star.x - star.phase, star.y, star.x + star.phase, star.y);
            g.drawLine(star.x, star.y - star.phase, star.x, star.y + star.phase);
        }
        MapBackdrop.paint(g);
        // Tiles the strip in steps of 32 up to and including the right edge.
        for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
            g.drawImage(LobbyRoom.menuBackground, x, GameCanvas.screenHeight - 62, 0);
        }
        g.drawImage(logo, GameCanvas.centerX, GameCanvas.centerY - 60, Graphics.HCENTER | Graphics.VCENTER);
        Fonts.titleFont.drawString(g, viewMode == 0 ? "ĐĂNG NHẬP" : "ĐĂNG KÝ", 10, 3, 0);
        for (int i = 0; i < 2; i++) {
            Fonts.smallFont.drawString(g, labelTexts[labels[i].index], labels[i].x, labels[i].y, 0);
        }
        for (int i = 0; i < 2; i++) {
            // Each row draws whichever field its index names.
            ChatInput field = rows[i].index == nameField.id ? nameField : passwordField;
            field.paint(g);
        }
        // The arrow is drawn 12 pixels left of the rows, at the eased height view.
        Fonts.bold.drawString(g, ">", rows[0].x - 12, view + 2, 0);
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Arena");
        logo = GameUtils.loadImage("/gui/logo.png");
        // labelTexts is built again because the clean sets it to null.
        labelTexts = new String[] {"Tên:", "Mật khẩu:"};
    }

    public static void staticSuperCleaningRoutine() {
        logo = null;
        labelTexts = null;
    }
}
