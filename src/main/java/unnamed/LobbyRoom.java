/*
 * Runs the pre-match room screen. It keeps up to eight player seats in a Vector of PlayerInfo and
 * paints them as two mirrored teams, with the chosen map preview, the bet and an item bar. Key
 * presses move a cursor over the item grid, the weapon picker or the map choice. Server updates
 * arrive through setters such as setRoom, setOwnerId, setReady, moveSlot and removePlayer, while
 * ready, start, chat and leave actions go out as NetworkSender packets. Each tick, update picks
 * the soft-key MenuItems from owner status, ready state, chat text and selection modes, and paint
 * draws from the same fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Static helpers near the end that take a LobbyRoom read and write its private fields for other
 * code in the package.
 */
public final class LobbyRoom extends BaseCanvas {

    /**
     * The index is the seat number: even seats are the left team and odd seats the right. An id of
     * -1 marks an empty seat. paint reads indices 0 to 7, so the Vector must hold at least eight
     * entries before painting.
     */
    public Vector slots;
    /**
     * Vertical position of the map-select arrows, chosen by screen width in the constructor; it
     * stays 0 for widths other than 176, 240 and 320.
     */
    private int iconY;
    /**
     * Ranges over 0 to 12 and indexes mapImages and Terrain.mapNames; handleInput wraps it at both
     * ends.
     */
    public byte mapIndex;
    private byte menuColumns;
    /**
     * Number of weapon choices in the picker, matching the four weaponInfo entries and the gun
     * icon rows.
     */
    private byte itemSlots;
    /**
     * While true, handleInput scrolls scrollCursor, the item grid cursor stays frozen and paint
     * draws the shop grid.
     */
    private boolean inventoryOpen;
    private boolean itemSelected;
    /**
     * 0 means focus is in the item grid at cursorIndex; 1 means focus is on the weapon cell or in
     * the weapon picker.
     */
    private int cursorMode;
    /**
     * panelX and panelY are the top-left corner of the item bar, computed in the constructor from
     * the screen size.
     */
    int panelX;
    int panelY;
    public ChatBubble textPainter;

    /**
     * When its text is non-empty, update switches the soft keys to chat mode and paint draws the
     * field.
     */
    ChatInput chatInput;

    private MenuItem chatItem, leaveItem, startItem, readyItem, menuItem, switchTeamItem, addFriendItem, chooseItem,
	    backItem, friendsItem, messagesItem;
    /**
     * Seat centre coordinates indexed like slots; the constructor fills all slotCount entries.
     */
    private int[] slotX;
    private int[] slotY;
    /**
     * Throttles chat: sendChat sets it to 30 and refuses to send while it is non-zero, and update
     * counts it down once per tick.
     */
    private int startCountdown;
    /**
     * Set to 30 by toggleReady when the player becomes ready; update counts it down, and
     * toggleReady does nothing until it reaches 0.
     */
    public int readyCooldown;
    /**
     * Grid cell index in rows of three, bounded by itemCount - 1 when moving up or down.
     */
    private int cursorIndex;
    /**
     * Selected weapon in the picker, from 0 to itemSlots - 1, wrapping at both ends.
     */
    private int itemIndex;
    /**
     * Alternates between 44 and 45 on each paint, so the map arrows shift by one pixel every
     * frame.
     */
    private int blinkOffset;
    /**
     * While true, left and right step through maps, and update removes the left and right soft
     * keys.
     */
    boolean mapSelectMode;

    /**
     * Indexed by a player's weapon byte when changeWeapon builds the bubble text.
     */
    private static String weaponNames[] = {"CANNON", "AK", "PROTON", "BANANA"};
    private static Image mapImages[];
    private static Image gunIcon;  //anh vu khi
    public static Image teamIconSheet;
    public static Image menuBackground;

    /**
     * Length of slotPlayerIds and the cursor bound; 6 gives two rows of three grid cells.
     */
    public static byte itemCount = 6;

    
    /**
     * Shared scroll state for the inventory grid; update calls its update on every tick, so it
     * must be set before the first update.
     */
    public static ScrollCursor scrollCursor;
    /**
     * Popup text per weapon, indexed by itemIndex in drawItemName.
     */
    private static String weaponInfo[] = {"CANON\nDam: 30\nRadius: 30\nBullet: 1\nWeight: 10",
	    "AK\nDam: 14\nRadius: 15\nBullet: 2\nWeight: 5",
	    "PROTON\nDam: 10\nRadius: 15\nBullet: 3\nWeight: 8",
	    "BANANA\nDam: 33\nRadius: 20\nBullet: 1\nWeight: 10"};
    /**
     * paint uses index 7 as the arrow and index 8 as the floor tile.
     */
    public static Image[] iconImages;
    /**
     * Length of slotX and slotY.
     */
    private static byte slotCount = 8;
    /**
     * Holds the item id in each grid cell; drawSelectedItem treats a negative value as an empty
     * cell, and the whole array is sent with sendBoard.
     */
    public int[] slotPlayerIds;
/**
 * Id of the room owner, set by setOwnerId; comparing it with TerrainMidlet.myPlayer.id tells
 * whether this client owns the room.
 */
int localPlayerId;
    /**
     * Room stake; toggleReady and tryStartGame compare it with TerrainMidlet.myPlayer.score.
     */
    private int bet;
    /**
     * This client's seat in slots. It stays -1 until setRoom finds it, and update, paintItemBar,
     * showMainMenu and toggleReady all index slots with it.
     */
    int mySlotIndex;

    static {
	// Loads every static image when the class loads; staticClinitSuperClone repeats this after
	// staticSuperCleaningRoutine.
	CalraRel.classLoaded("vs");
	iconImages = new Image[9];
	iconImages[0] = GameUtils.loadImage("/gui/r0.png");
	iconImages[1] = GameUtils.loadImage("/gui/r1.png");
	iconImages[2] = GameUtils.loadImage("/gui/chair0.png");
	iconImages[3] = GameUtils.loadImage("/gui/chair1.png");
	iconImages[4] = GameUtils.loadImage("/gui/r2.png");
	iconImages[5] = GameUtils.loadImage("/gui/ready.png");
	iconImages[6] = GameUtils.loadImage("/gui/owner.png");
	iconImages[7] = GameUtils.loadImage("/gui/arrowup.png"); // anh mui ten
	iconImages[8] = GameUtils.loadImage("/gui/tile1.png");
	teamIconSheet = GameUtils.loadImage("/gui/quanham.png");
	menuBackground = GameUtils.loadImage("/gui/menubg.png");
	gunIcon = GameUtils.loadImage("/item/gunIcon.png");
	mapImages = new Image[13];
	// Thirteen previews named map0 to map12, matching the range mapIndex wraps over.
	for (int i = 0; i < 13; i++) {
	    mapImages[i] = GameUtils.loadImage(new StringBuffer().append("/map/map").append(i).append(".png").toString());
	}
    }

    /**
     * Replaces the item grid with the array ShopScreen.fixSlots returns; it runs on onShow and
     * when this client's own seat is cleared.
     */
    private void reindexSlots() {
	slotPlayerIds = ShopScreen.fixSlots(slotPlayerIds);
    }

    /**
     * Marks every cell -2, which counts as empty because it is negative, then puts items 0 and 1
     * in the first two cells; the array needs at least two entries.
     */
    private void resetSlotIds() {
	for (int i = 0; i < slotPlayerIds.length; i++) {
	    slotPlayerIds[i] = -2;
	}
	slotPlayerIds[0] = 0;
	slotPlayerIds[1] = 1;
    }

    
    /**
     * Vector.setElementAt does not grow the list, so index must already exist.
     */
    public final void setSlot(int index, PlayerInfo player) {
	slots.setElementAt(player, index);
    }

    /**
     * Lists every occupied seat except this client's own, each wired to a WaitMessageAction for
     * that player; the menu is shown even when the list is empty.
     */
    public final void showPlayerList() {
	Vector items = new Vector();
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id != TerrainMidlet.myPlayer.id && slot.id != -1) {
		items.addElement(new MenuItem(slot.name, new WaitMessageAction(this, slot)));
	    }
	}
	GameCanvas.itemMenu.show(items, 0);
    }

    /**
     * Copies element by element, so the caller can change the result without touching the grid.
     */
    public final int[] copySlotIds() {
	int[] copy = new int[slotPlayerIds.length];
	for (int i = 0; i < copy.length; i++) {
	    copy[i] = slotPlayerIds[i];
	}
	return copy;
    }

    public LobbyRoom() {
	slots = new Vector();
	iconY = 0;
	mapIndex = 0;
	menuColumns = 3;
	inventoryOpen = false;
	itemSelected = false;
	cursorMode = 0;

	panelX = 0;
	panelY = 0;
	new SmallChatBubble();
	textPainter = new ChatBubble();
	mySlotIndex = -1;
	blinkOffset = 0;
	itemSlots = 4;
	slotPlayerIds = new int[itemCount];
	slotX = new int[slotCount];
	slotY = new int[slotCount];
	// On a 240x320 screen, seats 0 and 1 sit at (22,192) and (218,192), seats 2 and 3 at (60,240)
	// and (180,240), seats 4 and 5 at (60,192) and (180,192), and seats 6 and 7 at (22,240) and
	// (218,240); even seats mirror their odd partners across the width.
	slotX[0] = 22;
	slotY[0] = GameCanvas.screenHeight - 128;
	slotX[1] = GameCanvas.screenWidth - 22;
	slotY[1] = GameCanvas.screenHeight - 128;
	slotX[2] = 60;
	slotY[2] = GameCanvas.screenHeight - 80;
	slotX[3] = GameCanvas.screenWidth - 60;
	slotY[3] = GameCanvas.screenHeight - 80;
	slotX[4] = 60;
	slotY[4] = GameCanvas.screenHeight - 128;
	slotX[5] = GameCanvas.screenWidth - 60;
	slotY[5] = GameCanvas.screenHeight - 128;
	slotX[6] = 22;
	slotY[6] = GameCanvas.screenHeight - 80;
	slotX[7] = GameCanvas.screenWidth - 22;
	slotY[7] = GameCanvas.screenHeight - 80;
	resetSlotIds();
	// Right-aligns the item bar: Item3.columns cells of 18 px plus 35 px for the weapon cell and
	// margin, so three columns on a 240-wide screen give 151.
	panelX = GameCanvas.screenWidth - (Item3.columns * 18 + 35);
	panelY = GameCanvas.screenHeight - 56;
	switch (GameCanvas.screenWidth) {
	case 176:
	    iconY = 15;
	    break;

	case 240:
	    iconY = 20;
	    break;

	case 320:
	    iconY = 20;
	    break;

	default:
	    break;
	}
	chatInput = new ChatInput(this);
	chatInput.x = 2;
	// Puts the chat field one item height plus 25 px above the bottom, spanning the width minus a
	// 2 px margin on each side.
	chatInput.y = GameCanvas.screenHeight - itemHeight - 25;
	chatInput.width = GameCanvas.screenWidth - 4;
	chatInput.height = itemHeight + 2;
	chatInput.active = true;
	// The MenuItems are built once here; update only swaps which of them sit on the soft keys.
	menuItem = new MenuItem("Menu", new RefreshAction3(this));
	chatItem = new MenuItem("Chat", new RefreshCommand(this));
	switchTeamItem = new MenuItem("\u0110\u1ed5i phe", new ClearCommand(this));
	addFriendItem = new MenuItem("K\u1ebft b\u1ea1n v\u1edbi..", new OwnerCloseCommand(this));
	readyItem = new MenuItem("S\u1eb5n s\u00e0ng", new OwnerLogoutCommand(this));
	startItem = new MenuItem("B\u1eaft \u0111\u1ea7u", new UpdateAction(this));
	leaveItem = new MenuItem("R\u1eddi tr\u1eadn chi\u1ebfn", new LeaveBattleCommand(this));
	friendsItem = new MenuItem("B\u1ea1n b\u00e8", new OwnerRefreshCommand(this));
	messagesItem = new MenuItem("Tin nh\u1eafn", new ReloadWorldCommand(this));
	chooseItem = new MenuItem("Ch\u1ecdn", new ItemActionCommand(this));
	new MenuItem("Left", new LeftAction(this));
	backItem = new MenuItem("Tr\u1edf v\u1ec1", new BackAction(this));
	// The room starts with Menu on the left and Leave on the right; update replaces these each
	// tick.
	leftItem = menuItem;
	rightItem = leaveItem;
    }

    /**
     * Sends a bare packet of type 71 and shows a cancellable wait dialog until the server answers.
     */
    protected static void requestAction() {
	NetworkSender connection = NetworkSender.getInstance();
	DataPacket packet = new DataPacket(71);
	connection.connection.send(packet);
	packet.close();
	GameCanvas.showCancelDialog("\u0110ang th\u1ef1c hi\u1ec7n...");
    }

    /**
     * Copies the entry at the player's current seat into the target seat, overwriting whatever was
     * there, then puts a new PlayerInfo in the old seat. The id must be seated, because
     * findSlotIndex returns -1 otherwise. When this client moves, mySlotIndex follows.
     */
    public final void moveSlot(int id, byte slot) {
	int currentSlot = findSlotIndex(id);
	slots.setElementAt(slots.elementAt(currentSlot), slot);
	slots.setElementAt(new PlayerInfo(), currentSlot);
	if (id == TerrainMidlet.myPlayer.id) {
	    mySlotIndex = slot;
	}
    }

    /**
     * Same filter as showPlayerList, but each entry carries an AddItemCommand.
     */
    protected final void showInviteMenu() {
	Vector items = new Vector();
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id != TerrainMidlet.myPlayer.id && slot.id != -1) {
		items.addElement(new MenuItem(slot.name, new AddItemCommand(this, slot)));
	    }
	}
	GameCanvas.itemMenu.show(items, 0);
    }

    /**
     * Same filter again, with a KickPlayerCommand per player.
     */
    protected final void showTransferMenu() {
	Vector players = new Vector();
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id != TerrainMidlet.myPlayer.id && slot.id != -1) {
		players.addElement(new MenuItem(slot.name, new KickPlayerCommand(this, slot)));
	    }
	}
	GameCanvas.itemMenu.show(players, 0);
    }

    /**
     * Readiness is counted only among other players, while team balance counts every occupied
     * seat, this client included.
     */
    protected final void tryStartGame() {
	int numReady = 0;
	int numNotReady = 0;
	int numTeam1 = 0;
	int numTeam2 = 0;
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id != TerrainMidlet.myPlayer.id && slot.id != -1) {
		if (slot.ready) {
		    numReady++;
		} else {
		    numNotReady++;
		}
	    }
	    // even slots form one team, odd slots the other
	    if (slot.id != -1) {
		// Even slot indices are the left team and odd ones the right; paint and the
		// slotX/slotY layout mirror the same split, so a start needs equal counts of occupied even
		// and odd slots.
		if (i % 2 == 0) {
		    numTeam1++;
		} else {
		    numTeam2++;
		}
	    }
	}
	// Example: seats 0, 1 and 2 occupied gives team counts 2 and 1, so the start is refused here.
	if (numTeam1 != numTeam2) {
	    GameCanvas.showMessage("S\u1ed1 ng\u01b0\u1eddi 2 \u0111\u1ed9i ch\u01b0a b\u1eb1ng nhau.");
	    return;
	}
	// At least one other player must be ready and none unready. With one ready and one unready
	// player, numNotReady is 1 and the not-ready message is shown.
	if (numReady != 0 && numNotReady <= 0) {
	    if (bet > TerrainMidlet.myPlayer.score) {
		GameCanvas.showMessage("B\u1ea1n kh\u00f4ng \u0111\u1ee7 ti\u1ec1n c\u01b0\u1ee3c.");
	    }
	    GameCanvas.showCancelDialog("\u0110ang b\u1eaft \u0111\u1ea7u");
	    // The item grid is sent before the start packet of type 20, so the server has the board
	    // first.
	    NetworkSender.getInstance().sendBoard(slotPlayerIds);
	    NetworkSender connection = NetworkSender.getInstance();
	    DataPacket packet = new DataPacket(20);
	    connection.connection.send(packet);
	    packet.close();
	} else {
	    GameCanvas.showMessage("M\u1ecdi ng\u01b0\u1eddi ch\u01b0a s\u1eb5n s\u00e0ng.");
	}
    }

    /**
     * Clears the field before sending, so the next update restores the normal soft keys. It shows
     * the player's own bubble for 90 ticks and then starts the 30-tick throttle.
     */
    protected final void sendChat() {
	if (startCountdown != 0) {
	    return;
	}
	String text = chatInput.getText();
	if (text.trim().equals("")) {
	    return;
	}
	chatInput.setText("");
	NetworkSender.getInstance().sendChatMessage(text);
	showBubble(TerrainMidlet.myPlayer.id, text, 90);
	startCountdown = 30;
    }

    /**
     * Reuses the shared input dialog, wiring SetAmountCommand to confirm and CloseNoticeCommand to
     * cancel.
     */
    protected final void promptBet() {
	GameCanvas.inputDialog.setup("S\u1ed1 ti\u1ec1n c\u01b0\u1ee3c", new SetAmountCommand(this), new CloseNoticeCommand(this), 1);
	GameCanvas.currentDialog = GameCanvas.inputDialog;
    }

    /**
     * Sends the leave notice first, then returns to the room list if it has a parent, and
     * otherwise to the main menu.
     */
    protected static void exitRoom() {
	NetworkSender.getInstance().sendLeaveBoard();
	if (GameCanvas.roomList.parent == null) {
	    GameCanvas.mainMenu.onShow();
	} else {
	    GameCanvas.roomList.onShow();
	}
    }

    /**
     * Offers team sizes from largest to smallest, each with its own command.
     */
    protected final void showTeamSizeMenu() {
	Vector sizes = new Vector();
	sizes.addElement(new MenuItem("4 vs 4", new OpenMenuEightCommand(this)));
	sizes.addElement(new MenuItem("3 vs 3", new OpenMenuSixCommand(this)));
	sizes.addElement(new MenuItem("2 vs 2", new OpenMenuFourCommand(this)));
	sizes.addElement(new MenuItem("1 vs 1", new SurrenderCommand(this)));
	GameCanvas.itemMenu.show(sizes, 0);
    }

    /**
     * Closes any open dialog before storing the new map.
     */
    public final void setMapIndex(byte index) {
	GameCanvas.closeDialog();
	mapIndex = index;
    }

    /**
     * The weapon choice is kept in the weapon field; paintItemBar reads it back as the gun icon row
     * and -1 there means no weapon.
     */
    public final void changeWeapon(int playerId, byte weaponIndex) {
	// playerId must be seated, since getSlot returns null otherwise. weaponIndex must be 0 to 3 to
	// index weaponNames, and the bubble lasts 40 ticks.
	PlayerInfo slot = getSlot(playerId);
	slot.weapon = weaponIndex;
	showBubble(playerId, new StringBuffer().append("Doi sung\n").append(weaponNames[weaponIndex]).append(" !").toString(), 40);
    }

    /**
     * Linear scan that returns the first seat whose id matches, or -1.
     */
    private int findSlotIndex(int id) {
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id == id) {
		return i;
	    }
	}
	return -1;
    }

    /**
     * Inside the grid, keys[0] moves up a row: from 4 it goes to 1, and from 1 it would reach -2,
     * which is clamped to 0.
     */
    public final void handleInput() {
	if (inventoryOpen) {
	    scrollCursor.smoothScroll();
	}
	if (keys[0]) {
	    if (cursorMode == 0 && !inventoryOpen) {
		cursorIndex -= 3;
		if (cursorIndex < 0) {
		    cursorIndex = 0;
		}
	    }
	} else if (keys[1]) {
	    if (!inventoryOpen) {
		cursorIndex += 3;
		// Moving down clamps at the last cell: from 4, adding 3 gives 7, which becomes 5.
		if (cursorIndex > itemCount - 1) {
		    cursorIndex = itemCount - 1;
		}
	    }
	} else if (keys[2]) {
	    if (mapSelectMode) {
		mapIndex--;
		if (mapIndex < 0) {
		    // Stepping left from map 0 wraps to map 12.
		    mapIndex = 12;
		}
	    } else if (cursorMode == 0) {
		if (!inventoryOpen) {
		    cursorIndex--;
		    if (cursorIndex < 0) {
			// Stepping left past cell 0 hands focus to the weapon cell.
			cursorMode = 1;
		    }
		}
	    } else if (cursorMode == 1) {
		if (itemSelected) {
		    itemIndex--;
		    if (itemIndex < 0) {
			itemIndex = itemSlots - 1;
		    }
		    drawItemName(panelX - 15, panelY - 22);
		} else {
		    // With the picker closed, left from the weapon cell wraps back to the last grid cell.
		    cursorMode = 0;
		    cursorIndex = itemCount - 1;
		}
	    }
	} else if (keys[3]) {
	    if (mapSelectMode) {
		mapIndex++;
		if (mapIndex >= 13) {
		    mapIndex = 0;
		}
	    } else if (cursorMode == 0) {
		if (!inventoryOpen) {
		    cursorIndex++;
		    // A right step that lands on a multiple of three has left the row, for example 2 to 3
		    // or 5 to 6, and moves focus to the weapon cell.
		    if (cursorIndex % 3 == 0) {
			cursorMode = 1;
		    }
		}
	    } else if (cursorMode == 1) {
		if (itemSelected) {
		    itemIndex++;
		    if (itemIndex > itemSlots - 1) {
			itemIndex = 0;
		    }
		    drawItemName(panelX - 15, panelY - 22);
		} else {
		    cursorMode = 0;
		    // Right from the weapon cell wraps to the first grid cell.
		    cursorIndex = 0;
		}
	    }
	}
	super.handleInput();
	// Clearing after super.handleInput makes each press act only once.
	clearKeys();
    }

    /**
     * Shows the selected weapon's stats for 50 ticks, shifted 24 px per weapon so the popup sits
     * over its icon.
     */
    private void drawItemName(int x, int y) {
	textPainter.show(50, x + itemIndex * 24, y, weaponInfo[itemIndex]);
    }

    /**
     * Both cooldowns drop by one per call, so their lengths are measured in update ticks.
     */
    public final void update() {
	if (readyCooldown > 0) {
	    readyCooldown--;
	}
	if (startCountdown > 0) {
	    startCountdown--;
	}
	// An empty chat field gives the normal room keys; otherwise the centre key sends chat and the
	// right key is the field's own soft key.
	if (chatInput.getText().equals("")) {
	    leftItem = menuItem;
	    rightItem = leaveItem;
	    // A non-owner gets the ready toggle on the right key, and its label changes once this
	    // client's seat is marked ready.
	    if (localPlayerId != TerrainMidlet.myPlayer.id) {
		rightItem = readyItem;
		readyItem.label = "S\u1eb5n s\u00e0ng";
		for (int i = 0; i < slots.size(); i++) {
		    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
		    if (slot.id == TerrainMidlet.myPlayer.id && slot.ready) {
			readyItem.label = "Ko s.s\u00e0ng";
			if (readyCooldown == 0) {
			    centerItem = readyItem;
			} else {
			    centerItem = null;
			}
		    }
		}
	    } else {
		rightItem = startItem;
		startItem.label = "B\u1eaft \u0111\u1ea7u";
	    }
	    // This also reads slots at mySlotIndex, so the room has to contain the local player before
	    // update runs.
	    if (localPlayerId == TerrainMidlet.myPlayer.id || !((PlayerInfo) slots.elementAt(mySlotIndex)).ready) {
		// The owner, or a member who is not yet ready, gets the choose key in the centre; a ready
		// member gets none.
		centerItem = chooseItem;
	    } else {
		centerItem = null;
	    }
	    // Any selection mode removes both side keys, and the picker or the inventory then puts
	    // Back on the right.
	    if (itemSelected || inventoryOpen || mapSelectMode) {
		rightItem = null;
		leftItem = null;
	    }
	    if (inventoryOpen || itemSelected) {
		rightItem = backItem;
	    }
	} else {
	    centerItem = chatItem;
	    rightItem = chatInput.softKey;
	}
	// The chat field and the scroll state update on every tick, whatever mode is active.
	chatInput.update();
	scrollCursor.update();
    }

    public final void paint(Graphics g) {
	// Layers from back to front: background, menu strip, floor tiles, seats, bet and money, item
	// bar, map selector and preview, inventory grid, weapon picker, then chat and the base class
	// overlay.
	drawBackground(g);
	for (int x = 0; x < GameCanvas.screenWidth; x += 32) {
	    g.drawImage(menuBackground, x, GameCanvas.screenHeight - 144 - 15, 0);
	}
	for (int i = 0; i < 2; i++) {
	    for (int x = 0; x < GameCanvas.screenWidth; x += 32) {
		// The two tile rows start at screenHeight - 68 for i = 0 and screenHeight - 116 for i = 1,
		// repeated every 32 px across the width.
		g.drawImage(iconImages[8], x, GameCanvas.screenHeight - 48 * (i + 1) - 20, 0);
	    }
	}
	// The loop count is fixed at 8, independent of slots.size().
	for (int i = 0; i < 8; i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id != -1) {
		int team;
		if (i % 2 == 0) {
		    team = 0;
		} else {
		    team = 1;
		}
		// Left-team seats draw 2 px right of centre with one value for the fifth argument, and
		// right-team seats 2 px left with another.
		BattleUnit.drawFrame(slot.weapon, 5, slotX[i] + (team == 0 ? 2 : -2), slotY[i] + 13, team == 0 ? 2 : 0, g);
		// Each rank takes a 12x12 row of the sheet, so rank 2 reads from y = 24.
		g.drawRegion(teamIconSheet, 0, 12 * slot.rank, 12, 12, 0, slotX[i], slotY[i] - 15, Graphics.HCENTER | Graphics.VCENTER);
		(i % 2 == 0 ? Fonts.leftTeamFont : Fonts.rightTeamFont).drawString(g, slot.name, slotX[i], slotY[i] + 15, 2);
		// The owner is marked ready by setOwnerId, so this check keeps the owner label from
		// stacking with the ok label.
		if (slot.ready && slot.id != localPlayerId) {
		    Fonts.labelFont.drawString(g, "ok", slotX[i], slotY[i] - 32, 2);
		}
		if (slot.id == localPlayerId) {
		    Fonts.labelFont.drawString(g, "ch\u1ee7", slotX[i], slotY[i] - 32, 2);
		}
	    }
	}
	Fonts.labelFont.drawString(g, new StringBuffer().append(bet).append("~").toString(), GameCanvas.centerX, 58, 2);
	ShopScreen.drawMoney(0, GameCanvas.screenHeight - 50, g);
	paintItemBar(panelX, panelY, g);
	// Flipping on every paint makes the arrows jitter by one pixel.
	if (blinkOffset == 44) {
	    blinkOffset = 45;
	} else {
	    blinkOffset = 44;
	}
	if (mapSelectMode) {
	    // Yellow when frameCount % 10 is 6 to 9, red for 0 to 5, giving a blinking 82x42 frame
	    // behind the preview.
	    g.setColor(GameCanvas.frameCount % 10 > 5 ? 0xffff00 : 0xff0000);
	    g.fillRect(GameCanvas.centerX - 41, 2, 82, 42);
	    // Transforms 4 and 7 are the MIDP mirror-with-rotation values, turning the up arrow
	    // sideways for the left and right sides of the preview.
	    g.drawRegion(iconImages[7], 0, 0, 13, 11, 4, GameCanvas.centerX - (blinkOffset + 10), iconY - 5, 0);
	    g.drawRegion(iconImages[7], 0, 0, 13, 11, 7, GameCanvas.centerX + blinkOffset, iconY - 5, 0);
	}
	g.drawImage(mapImages[mapIndex], GameCanvas.centerX, 3, Graphics.TOP | Graphics.HCENTER);
	Fonts.labelFont.drawString(g, new StringBuffer().append(mapIndex + 1).append(". ").append(Terrain.mapNames[mapIndex]).toString(), GameCanvas.centerX, 45, 2);
	if (inventoryOpen && cursorMode == 0) {
	    // Subtraction binds before the shift, so the grid is centred: a 240 px canvas with a
	    // pageStep of 120 gives 60.
	    int xPos = canvasWidth - scrollCursor.pageStep >> 1;
	    int yPos = panelY - 102;
	    ShopScreen.drawTab((byte) 1, xPos - 5, yPos - 15, g);
	    ShopScreen.drawGrid(scrollCursor, xPos, yPos, g);
	}
	if (itemSelected) {
	    paintSlots(g, panelX - 24, panelY - 20);
	    int frame = 4;
	    // The frame alternates between 4 and 5, showing 5 when frameCount % 5 is 3 or 4.
	    if (GameCanvas.frameCount % 5 > 2) {
		frame = 5;
	    }
	    BattleUnit.drawFrame(itemIndex, frame, panelX + Item3.columns * 18 + 12, panelY + 30, 2, g);
	}
	// Resets translation and clip so the chat field and base overlay draw in screen coordinates,
	// whatever the earlier helpers left.
	g.translate(-g.getTranslateX(), -g.getTranslateY());
	g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
	if (!chatInput.getText().equals("")) {
	    chatInput.paint(g);
	}
	super.paint(g);
    }

    /**
     * Draws the weapons 26 px apart, each from its own 16 px row of gunIcon, with a blinking box
     * behind itemIndex. The fourth weapon also shows the count of shop item 11.
     */
    private void paintSlots(Graphics g, int x, int y) {
	for (int i = 0; i < itemSlots; i++) {
	    if (i == itemIndex) {
		g.setColor(GameCanvas.frameCount % 10 > 5 ? 0xffff00 : 0xff0000);
		g.fillRect(x + i * 26 - 1, y - 1, 26, 18);
	    }
	    g.drawRegion(gunIcon, 0, i << 4, 24, 16, 0, x + i * 26, y, 0);
	    if (i == 3) {
		drawCenteredNumber(ShopScreen.getItem(11).count, x + i * 26 + 16, y + 10, g);
	    }
	}
    }

    /**
     * Rebuilds the item grid each time the room is shown.
     */
    public final void onShow() {
	super.onShow();
	reindexSlots();
    }

    /**
     * highlight stays -1, meaning no cell is marked, unless focus is in the grid and no other mode
     * is active.
     */
    private void paintItemBar(int x, int y, Graphics g) {
	int highlight = -1;
	if (cursorMode == 0 && !inventoryOpen && !mapSelectMode) {
	    highlight = cursorIndex;
	}
	Item3.drawGrid(g, slotPlayerIds, highlight, x, y);
	// The loop is equivalent to drawing the counts of shop items 13 and 12 once each, over the
	// last and second-to-last cells.
	for (int i = 0; i < slotPlayerIds.length; i++) {
	    if (i == slotPlayerIds.length - 1) {
		drawCenteredNumber(ShopScreen.getItem(13).count, x + 36 + 9, y + 28, g);
	    }
	    if (i == slotPlayerIds.length - 2) {
		drawCenteredNumber(ShopScreen.getItem(12).count, x + 18 + 9, y + 28, g);
	    }
	}
	// Marks the weapon cell when focus is on it but the picker is closed.
	if (cursorMode == 1 && !itemSelected && !mapSelectMode) {
	    g.setColor(GameCanvas.frameCount % 10 > 5 ? 0xffff00 : 0xff0000);
	    g.fillRect(x + Item3.columns * 18 - 1, y + 9, 26, 18);
	}
	if (!itemSelected) {
	    // Reads this client's seat, so mySlotIndex must be valid. A weapon of -1 draws nothing;
	    // weapon 3 reads icon row y = 48 and adds the item 11 count.
	    byte weapon = ((PlayerInfo) slots.elementAt(mySlotIndex)).weapon;
	    if (weapon != -1) {
		g.drawRegion(gunIcon, 0, weapon << 4, 24, 16, 0, x + Item3.columns * 18, y + 10, 0);
		if (weapon == 3) {
		    drawCenteredNumber(ShopScreen.getItem(11).count, x + Item3.columns * 18 + 17, y + 20, g);
		}
	    }
	}
    }

    private static void drawCenteredNumber(int value, int x, int y, Graphics g) {
	Fonts.rightTeamFont.drawString(g, String.valueOf(value), x, y, 0);
    }

    /**
     * Returns the first matching seat's name, or an empty string when no seat matches.
     */
    public final String getPlayerName(int id) {
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id == id) {
		return slot.name;
	    }
	}
	return "";
    }

    /**
     * Returns the first matching seat, or null when no seat matches.
     */
    public final PlayerInfo getSlot(int id) {
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id == id) {
		return slot;
	    }
	}
	return null;
    }

    /**
     * Keeps a reference to the given Vector rather than a copy, so later changes made through
     * either one show in both.
     */
    public final void setRoom(int ownerId, int betAmount, Vector newSlots) {
	bet = betAmount;
	slots = newSlots;
	// setOwnerId runs after the assignment, so the owner's ready flag is set in the new list.
	// mySlotIndex keeps its old value if this client is not found.
	setOwnerId(ownerId);
	for (int i = 0; i < newSlots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) newSlots.elementAt(i);
	    if (slot.id == TerrainMidlet.myPlayer.id) {
		mySlotIndex = i;
		break;
	    }
	}
    }

    /**
     * Marks the owner ready but leaves every other seat's flag as it was.
     */
    public final void setOwnerId(int ownerId) {
	localPlayerId = ownerId;
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id == localPlayerId) {
		slot.ready = true;
	    }
	}
    }

    /**
     * Creates a new bubble for each call, placed 10 px above the seat; the id must be seated for
     * the seat lookup.
     */
    public final void showBubble(int id, String text, int duration) {
	int index = findSlotIndex(id);
	SmallChatBubble bubble = new SmallChatBubble();
	bubble.show(duration, slotX[index], slotY[index] - 10, text);
    }

    /**
     * Clears the seat in place rather than removing it, so seat indices and the team split stay
     * stable.
     */
    public final void removePlayer(int id) {
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id == id) {
		slot.id = -1;
		slot.name = "";
		slot.ready = false;
		if (i == mySlotIndex) {
		    reindexSlots();
		}
	    }
	}
    }

    /**
     * Leaves only the owner ready and clears every other seat.
     */
    public final void updateOwnerFlags() {
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id == localPlayerId) {
		slot.ready = true;
	    } else {
		slot.ready = false;
	    }
	}
    }

    public final void setReady(int playerId, boolean ready) {
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    if (slot.id == playerId) {
		slot.ready = ready;
	    }
	}
    }

    /**
     * Clears every seat, the owner included.
     */
    public final void setBetAndClearReady(int betAmount) {
	bet = betAmount;
	for (int i = 0; i < slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) slots.elementAt(i);
	    slot.ready = false;
	}
    }

    /**
     * The chat field receives keys only while no dialog is open; the base class gets every key.
     */
    public final void keyPressed(int keyCode) {
	if (GameCanvas.currentDialog == null) {
	    chatInput.keyPressed(keyCode);
	}
	super.keyPressed(keyCode);
    }

    /**
     * Builds the room menu from ownership and occupancy. An owner alone in the room sees switch
     * team, settings, friends, messages and leave.
     */
    static void showMainMenu(LobbyRoom state) {
	MenuItem detailItem = new MenuItem("C\u00e0i \u0111\u1eb7t..", new SettingsMenuAction(state));
	MenuItem kickItem = new MenuItem("Kick..", new StepCommand(state));

	Vector menuItems = new Vector();
	// Switching team is offered to the owner or to a member who is not ready.
	if (!((PlayerInfo) state.slots.elementAt(state.mySlotIndex)).ready || state.localPlayerId == TerrainMidlet.myPlayer.id) {
	    menuItems.addElement(state.switchTeamItem);
	}
	if (state.localPlayerId == TerrainMidlet.myPlayer.id) {
	    menuItems.addElement(detailItem);
	}
	boolean hasOtherPlayer = false;
	for (int i = 0; i < state.slots.size(); i++) {
	    PlayerInfo slot = (PlayerInfo) state.slots.elementAt(i);
	    if (slot.id != TerrainMidlet.myPlayer.id && slot.id != -1) {
		hasOtherPlayer = true;
		break;
	    }
	}
	if (hasOtherPlayer) {
	    menuItems.addElement(state.addFriendItem);
	}
	if (hasOtherPlayer && state.localPlayerId == TerrainMidlet.myPlayer.id) {
	    menuItems.addElement(kickItem);
	}
	if (hasOtherPlayer) {
	    menuItems.addElement(new MenuItem("Xem th\u00e0nh t\u00edch..", new ToggleAction(state)));
	}
	menuItems.addElement(state.friendsItem);
	menuItems.addElement(state.messagesItem);
	menuItems.addElement(state.leaveItem);
	GameCanvas.itemMenu.show(menuItems, 0);
    }

    /**
     * Becoming ready needs a score of at least the bet and starts a 30-tick cooldown; turning
     * ready off sets no cooldown.
     */
    static void toggleReady(LobbyRoom state) {
	if (state.readyCooldown == 0) {
	    boolean newReady;
	    if ((newReady = !((PlayerInfo) state.slots.elementAt(state.mySlotIndex)).ready)) {
		if (TerrainMidlet.myPlayer.score < state.bet) {
		    GameCanvas.showMessage("B\u1ea1n kh\u00f4ng th\u1ec3 s\u1eb5n s\u00e0ng do kh\u00f4ng \u0111\u1ee7 ti\u1ec1n c\u01b0\u1ee3c");
		    return;
		}
		state.readyCooldown = 30;
	    }
	    GameCanvas.showCancelDialog("\u0110ang s\u1eb5n s\u00e0ng");
	    if (newReady) {
		// The item grid is sent only when becoming ready, and before packet 16, which carries the
		// new ready flag.
		NetworkSender.getInstance().sendBoard(state.slotPlayerIds);
	    }
	    NetworkSender connection = NetworkSender.getInstance();
	    boolean ready = newReady;
	    DataPacket packet = new DataPacket(16);
	    try {
		packet.getOutput().writeBoolean(ready);
	    } catch (IOException ex) {
	    }
	    connection.connection.send(packet);
	    packet.close();
	}
    }

    /**
     * Sends a start request and shows a cancellable wait dialog.
     */
    static void sendWaitRequest(LobbyRoom state) {
	NetworkSender.getInstance().sendStartRequest();
	GameCanvas.showCancelDialog("Xin ch\u1edd..");
    }

    /**
     * Hands the room to skillController.open.
     */
    static void openChatScreen(LobbyRoom state) {
	GameCanvas.skillController.open(state);
    }

    static int getCursorMode(LobbyRoom state) {
	return state.cursorMode;
    }

    static int getCursorIndex(LobbyRoom state) {
	return state.cursorIndex;
    }

    static boolean isInventoryOpen(LobbyRoom state) {
	return state.inventoryOpen;
    }

    static void setInventoryOpen(LobbyRoom state, boolean value) {
	state.inventoryOpen = value;
    }

    /**
     * Example: cursorIndex 2 places the label at panelX + 42, 16 px per cell. The label shows for
     * 20 ticks.
     */
    static void drawSelectedItem(LobbyRoom state) {
	int itemId = state.slotPlayerIds[state.cursorIndex];
	String itemName = itemId >= 0 ? Item3.names[itemId] : "Slot Tr\u1ed1ng";
	state.textPainter.show(20, state.panelX + 10 + (state.cursorIndex << 4), state.panelY, itemName);
    }

    static boolean isItemSelected(LobbyRoom state) {
	return state.itemSelected;
    }

    static void setItemSelected(LobbyRoom state, boolean value) {
	state.itemSelected = value;
    }

    static int getItemIndex(LobbyRoom state) {
	return state.itemIndex;
    }

    static void drawItemNameAt(LobbyRoom state, int x, int y) {
	state.drawItemName(x, y);
    }

    static byte getMenuColumns(LobbyRoom state) {
	return state.menuColumns;
    }

    /**
     * Reuses the shared input dialog with the password commands and passes 3 where promptBet
     * passes 1.
     */
    static void promptPassword(LobbyRoom state) {
	GameCanvas.inputDialog.setup("\u0110\u1eb7t m\u1eadt kh\u1ea9u", new SetPasswordCommand(state), new CloseAlertCommand(state), 3);
	GameCanvas.currentDialog = GameCanvas.inputDialog;
    }

    /**
     * Same dialog again, with the room-name commands and 0 as the last argument.
     */
    static void promptRoomName(LobbyRoom state) {
	GameCanvas.inputDialog.setup("\u0110\u1eb7t t\u00ean tr\u1eadn chi\u1ebfn", new SavePasswordCommand(state), new ChatResetAction(state), 0);
	GameCanvas.currentDialog = GameCanvas.inputDialog;
    }

    /**
     * Restores the static tables, counts and images to the values the static initializer sets,
     * after staticSuperCleaningRoutine has cleared them.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vs");
	weaponNames = new String[]{"CANNON", "AK", "PROTON", "BANANA"};
	weaponInfo = new String[]{"CANON\nDam: 30\nRadius: 30\nBullet: 1\nWeight: 10",
	    "AK\nDam: 14\nRadius: 15\nBullet: 2\nWeight: 5",
	    "PROTON\nDam: 10\nRadius: 15\nBullet: 3\nWeight: 8",
	    "BANANA\nDam: 33\nRadius: 20\nBullet: 1\nWeight: 10"};
	slotCount = 8;
	itemCount = 6;
	iconImages = new Image[9];
	iconImages[0] = GameUtils.loadImage("/gui/r0.png");
	iconImages[1] = GameUtils.loadImage("/gui/r1.png");
	iconImages[2] = GameUtils.loadImage("/gui/chair0.png");
	iconImages[3] = GameUtils.loadImage("/gui/chair1.png");
	iconImages[4] = GameUtils.loadImage("/gui/r2.png");
	iconImages[5] = GameUtils.loadImage("/gui/ready.png");
	iconImages[6] = GameUtils.loadImage("/gui/owner.png");
	iconImages[7] = GameUtils.loadImage("/gui/arrowup.png"); // anh mui ten
	iconImages[8] = GameUtils.loadImage("/gui/tile1.png");
	teamIconSheet = GameUtils.loadImage("/gui/quanham.png");
	menuBackground = GameUtils.loadImage("/gui/menubg.png");
	gunIcon = GameUtils.loadImage("/item/gunIcon.png");
	mapImages = new Image[13];
	for (int i = 0; i < 13; i++) {
	    mapImages[i] = GameUtils.loadImage(new StringBuffer().append("/map/map").append(i).append(".png").toString());
	}
    }

    /**
     * Releases static images and tables; scrollCursor is not recreated by staticClinitSuperClone
     * and must be set again before update.
     */
    public static void staticSuperCleaningRoutine() {
	weaponNames = null;
	weaponInfo = null;
	// With slotCount and itemCount at 0, a LobbyRoom built before staticClinitSuperClone gets
	// zero-length arrays and fails in resetSlotIds.
	slotCount = 0;
	mapImages = null;
	gunIcon = null;
	teamIconSheet = null;
	menuBackground = null;
	itemCount = 0;
	scrollCursor = null;
	iconImages = null;
    }
}
