package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Reacts to the connection and to the server's packets that PacketHandler has read: it fills the
 * screens with what arrived and shows them. Replies close the waiting dialog that the request
 * opened.
 */
public final class GameListener {

    static {
        // Every class of the program reports its loading to CalraRel here and again in
        // staticClinitSuperClone.
        CalraRel.classLoaded("GameListener");
    }

    /** The connection is open: the login or registration that waited for it goes out. */
    public final void onConnected() {
        GameCanvas.loginScreen.sendRequest();
    }

    public final void onConnectFailed() {
        GameCanvas.showMessage("Không thể kết nối tới máy chủ.");
    }

    /** The server closed the connection: back to the login screen. */
    public final void onStop() {
        // The menus of the lost session are switched off before the login screen is shown.
        GameCanvas.itemMenu.ready = false;
        GameCanvas.listMenu.visible = false;
        GameCanvas.loginScreen.onShow();
        GameCanvas.showMessage("Mất kết nối tới máy chủ.");
    }

    public final void onStart() {
        // Nothing waits for this.
    }

    public final void onReset() {
        // Nothing waits for this.
    }

    /** Reply 3: the local player record is set; the main menu opens. */
    public final void onLoginSuccess() {
        // The reply carries no name, so the one typed in the login screen becomes the player's
        // name.
        TerrainMidlet.myPlayer.name = GameCanvas.loginScreen.nameField.getText();
        GameCanvas.closeDialog();
        GameCanvas.mainMenu.onShow();
    }

    public final void onLoginFailed(String reason) {
        GameCanvas.showMessage(reason);
    }

    /** Packet 5: a private message goes to the inbox. */
    public final void onContactReceived(ContactEntry entry) {
        GameCanvas.skillController.addMessage(entry);
        showBanner(new StringBuffer("Tin nhắn mới từ ").append(entry.name).toString());
    }

    public final void onRoomCreated(String error, boolean playing, String room, String password) {
        // An empty error means the room was made and nothing is shown; a null error would throw
        // here.
        if (!error.equals("")) {
            GameCanvas.showMessage(error);
        }
    }

    /** Packet 29: the friend list. */
    public final void onRoomList(Vector friends) {
        // Mode 2 marks the friends; onPlayerList and onStatus test for it.
        GameCanvas.friendList.setFriends(2, friends);
        GameCanvas.closeDialog();
        GameCanvas.friendList.onShow();
    }

    /**
     * Packet 30: a page of a ranking. The byte is the page; a ranking already shown keeps its
     * kind, else it is the top players.
     */
    public final void onPlayerList(byte page, Vector players) {
        FriendList list = GameCanvas.friendList;
        // A page that arrives while the friends are shown switches the list to mode 1, since mode
        // 2 is the friends.
        int mode = GameCanvas.world == list && list.mode != 2 ? list.mode : 1;
        list.setFriends(mode, players);
        // The cursor holds the page number the server sent.
        list.cursor = page;
        GameCanvas.closeDialog();
        list.onShow();
    }

    /** Packet 6: the areas. */
    public final void onStatsList(Vector areas) {
        GameCanvas.areaList.setAreas(areas);
        GameCanvas.closeDialog();
        GameCanvas.areaList.onShow();
    }

    /** Packet 7: the rooms of one area; leaving a room from now on returns to this list. */
    public final void onItemList(byte area, Vector rooms) {
        RoomListScreen list = GameCanvas.roomList;
        list.regionId = area;
        list.setBattles(rooms);
        // Set on every room list, so back from the rooms always leads to the area list.
        list.parent = GameCanvas.areaList;
        GameCanvas.closeDialog();
        list.onShow();
    }

    /** Packet 8: the player is seated in a room. */
    public final void onRoomInfo(int ownerId, int bet, Vector slots, byte map) {
        LobbyRoom room = GameCanvas.lobby;
        room.setRoom(ownerId, bet, slots);
        room.setMapIndex(map);
        room.onShow();
    }

    /** Packet 9: chat from a player of the room or the battle. */
    public final void onRoomJoined(String text, int playerId) {
        // In battle all chat goes to the battle; elsewhere only players seated in the lobby get a
        // bubble, and other chat is dropped.
        if (GameCanvas.world == GameCanvas.battle) {
            GameCanvas.battle.addMessage(playerId, text);
        } else if (GameCanvas.lobby.getSlot(playerId) != null) {
            GameCanvas.lobby.showBubble(playerId, text, 90);
        }
    }

    /** Packet 10: the room cannot be joined or is gone; OK returns to the room list. */
    public final void onRoomError(String text) {
        GameCanvas.dialog.show(text, null, new MenuItem("OK", new NavigateAction(this)), null);
        GameCanvas.currentDialog = GameCanvas.dialog;
    }

    /** Packet 11: a player was kicked from the room; the kicked player goes to the area list. */
    public final void onStageChanged(int playerId) {
        // Only the kicked player sees the dialog; the others just lose that player's slot.
        if (playerId == TerrainMidlet.myPlayer.id) {
            GameCanvas.dialog.show("Bạn đã bị mời ra khỏi trận chiến.", null,
                    new MenuItem("OK", new ListRoomsAction(this)), null);
            GameCanvas.currentDialog = GameCanvas.dialog;
        } else {
            GameCanvas.lobby.removePlayer(playerId);
        }
    }

    /** Packet 12: a player sat down. */
    public final void onPlayerJoined(byte slot, PlayerInfo player) {
        GameCanvas.lobby.setSlot(slot, player);
    }

    /** Packet 16: a player's ready flag. */
    public final void onRoomMasterChanged(int playerId, boolean ready) {
        GameCanvas.lobby.setReady(playerId, ready);
        // The waiting dialog belongs to the local player's own request, so another player's change
        // leaves it open.
        if (playerId == TerrainMidlet.myPlayer.id) {
            GameCanvas.closeDialog();
        }
    }

    /** Packet 17: a notice runs across the top of the screen. */
    public final void onNotice(String text) {
        showBanner(text);
    }

    /** Packet 19: the owner set a new bet. */
    public final void onSettingChanged(int bet) {
        // A new bet clears everyone's ready flag.
        GameCanvas.lobby.setBetAndClearReady(bet);
    }

    public final void onChunk(ChunkData chunk) {
        // No screen reads chunk data.
    }

    /** Packet 44: the top-up choices. */
    public final void onTopUpOptions(Vector options) {
        GameCanvas.topUp.setItems(options);
        GameCanvas.closeDialog();
        GameCanvas.topUp.onShow();
    }

    public final void onError(String text) {
        GameCanvas.dialog.show(text, null, new MenuItem("OK", new NoOpAction(this)), null);
        GameCanvas.currentDialog = GameCanvas.dialog;
    }

    /**
     * Packet 45: a warning; when it carries a link, the player may open it, which ends the game.
     */
    public final void onWarning(String text) {
        int link = text.indexOf("http://");
        if (link >= 0) {
            int end = text.indexOf(' ', link);
            GameCanvas.showChoiceDialog(text, new OpenUrlAction2(this, end < 0 ? text.substring(link) : text.substring(link, end)));
        } else {
            GameCanvas.dialog.show(text, null, new MenuItem("OK", new NoOpAction(this)), null);
            GameCanvas.currentDialog = GameCanvas.dialog;
        }
    }

    /** Packet 48: the registration is completed by sending this text by SMS. */
    public final void onSmsRequest(String smsPort, String text) {
        GameCanvas.showInfo("Đang gửi tin đăng ký..");
        // The server's port string becomes the SMS address.
        TerrainMidlet.sendSms(text, "sms://" + smsPort, new RegisterSuccessAction(this), new RegisterFailedAction(this));
    }

    /** Packet 69: a player changed gun. */
    public final void onPlayerKicked(int playerId, byte gun) {
        GameCanvas.lobby.changeWeapon(playerId, gun);
        if (playerId == TerrainMidlet.myPlayer.id) {
            GameCanvas.closeDialog();
        }
    }

    /** Packet 70: the owner chose another map. */
    public final void onMapChanged(byte map) {
        GameCanvas.lobby.setMapIndex(map);
    }

    /** Packet 71: a player changed side. */
    public final void onTeamChanged(int playerId, byte slot) {
        GameCanvas.lobby.moveSlot(playerId, slot);
        if (playerId == TerrainMidlet.myPlayer.id) {
            GameCanvas.closeDialog();
        }
    }

    /** Packet 52: a player's money. */
    public final void onEnergyUpdate(int playerId, int money) {
        if (playerId == TerrainMidlet.myPlayer.id) {
            // The local record is set even when the player has no lobby slot; a seated player's
            // slot record is set as well.
            TerrainMidlet.myPlayer.score = money;
        }
        PlayerInfo player = GameCanvas.lobby.getSlot(playerId);
        if (player != null) {
            player.score = money;
        }
    }

    public final void onInviteList(Vector players) {
        // No screen lists invitations.
    }

    /** Packet 33: the friend was removed (1) or not; the list is asked for again. */
    public final void onResult(byte status) {
        if (status == 1) {
            // Asks for the friend list again, so the removed friend drops out.
            NetworkSender.getInstance().sendStartRequest();
        } else {
            GameCanvas.showMessage("Không thể xóa bạn.");
        }
    }

    /**
     * Packet 32: the friend was added (1) or not. In the friend list the list is asked for again.
     */
    public final void onStatus(byte status) {
        if (status != 1) {
            GameCanvas.showMessage("Không thể kết bạn.");
        } else if (GameCanvas.world == GameCanvas.friendList && GameCanvas.friendList.mode == 2) {
            NetworkSender.getInstance().sendStartRequest();
        } else {
            GameCanvas.showMessage("Đã kết bạn.");
        }
    }

    private static void showBanner(String text) {
        ScrollingBanner banner = GameCanvas.banner;
        banner.setText(text);
        // The banner is added only once; a new text replaces the one already running.
        if (!GameCanvas.overlays.contains(banner)) {
            GameCanvas.overlays.addElement(banner);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("GameListener");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
