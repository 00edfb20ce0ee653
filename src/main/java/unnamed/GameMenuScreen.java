/*
 * Draws and drives the main menu: a vertical list of eleven labels over the animated sky backdrop,
 * with a highlight bar on the selected row. handleInput moves the selection with wrap-around and
 * sets a target scroll. update eases the actual offset toward that target each frame. paint clips
 * the list to a window and stores that window's height for the next clamp. The select soft keys
 * lead to onSelect, which opens the chosen screen or sends the matching server request.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class GameMenuScreen extends BaseCanvas {
    private int selectedIndex;
    private int itemCount;
    private String[] labels;
    private int targetScroll;
    private int scrollOffset;
    private int scrollStep;
    private int scrollAccumulator;
    private int visibleHeight;

    static {
        CalraRel.classLoaded("wl");
    }

    public GameMenuScreen() {
        super.canvasWidth = GameCanvas.screenWidth;
        super.canvasHeight = GameCanvas.screenHeight;
        this.selectedIndex = 0;
        // itemCount must match the length of the labels array, since paint and handleInput both
        // index by it.
        this.itemCount = 11;
        this.labels = new String[]{
            "CHƠI NGAY",
            "ĐẾN KHU VỰC",
            "LUYỆN TẬP",
            "CỬA HÀNG ITEM",
            "BẢNG XẾP HẠNG",
            "BẠN BÈ",
            "THÀNH TÍCH",
            "TIN NHẮN",
            "NẠP TIỀN",
            "CẤU HÌNH",
            "GAME KHÁC"
        };
        // The left and centre soft keys share one action, so either one selects the current row.
        ResumeAction2 selectAction = new ResumeAction2(this);
        super.leftItem = new MenuItem("Chọn", selectAction);
        super.centerItem = new MenuItem("", selectAction);
        super.rightItem = new MenuItem("Thoát", new ExitConfirmAction(this));
    }

    public final void update() {
        // Ease the scroll offset toward the target, keeping the remainder in 1/16 steps
        if (this.scrollOffset != this.targetScroll) {
            // Each frame moves a quarter of the remaining distance and carries the shifted-out
            // fraction; offset 0 with target 40 gives step 160 and offset 10, then step 120 gives
            // offset 17 with 8 left over.
            this.scrollStep = this.targetScroll - this.scrollOffset << 2;
            this.scrollAccumulator += this.scrollStep;
            this.scrollOffset += this.scrollAccumulator >> 4;
            this.scrollAccumulator &= 15;
        }
        MapBackdrop.moveClouds();
        super.update();
    }

    protected final void onSelect() {
        NetworkSender controller;
    	// Rows 0, 1, 5, 6 and 8 send a server request and show a cancellable wait dialog; row 4
    	// sends one without the dialog, and the other rows open screens directly.
    	switch(this.selectedIndex) {
        case 0:
            controller = NetworkSender.getInstance();
        	DataPacket packet = new DataPacket(28);
            controller.connection.send(packet);
            packet.close();
            GameCanvas.showCancelDialog("Xin chờ..");
            break;
        case 1:
            NetworkSender.getInstance().sendRequestAreaList();
            GameCanvas.showCancelDialog("Xin chờ..");
            break;
        case 2:
        	// Practice refills the lobby with the local player and one named opponent before the
        	// battle is initialised.
        	GameCanvas.lobby.slots.removeAllElements();
        	
            PlayerInfo player = new PlayerInfo();
            player.name = TerrainMidlet.myPlayer.name;
            // The weapon is one of 0, 1 or 2, taken from the frame counter.
            player.weapon = (byte)(GameCanvas.frameCount % 3);
            GameCanvas.lobby.slots.addElement(player);
            
            PlayerInfo enemy = new PlayerInfo();
            enemy.name = "kethu1";
            GameCanvas.lobby.slots.addElement(enemy);
            					                    
            // Only the first two entries of each short array are set, which matches the two lobby
            // slots; the remaining six entries are -1.
            GameCanvas.battle.init((byte)2, (byte)-112, new short[]{350, 500, -1, -1, -1, -1, -1, -1}, new short[]{200, 250, -1, -1, -1, -1, -1, -1});
            GameCanvas.battle.onShow();
            
            // Battle state is set after onShow(), so these values replace whatever onShow() left in
            // place.
            BattleState.tutorialMode = true;
            BattleState.camera.setTargetIndex(0);
            BattleState.teamSlots.setTurn((byte)0);
            BattleState.teamSlots.players[0].remote = false;
            BattleState.tutorialStep = 0;
            BattleState.teamSlots.players[0].health = 70;
            BattleState.mySlot = 0;
            break;
        case 3:
        	// Shop counts are cleared before the shop is shown.
        	ShopScreen.resetCounts();
        	GameCanvas.shop.onShow();
            break;
        case 4:
            NetworkSender.getInstance().sendAction(0);
            break;
        case 5:
            NetworkSender.getInstance().sendStartRequest();
            GameCanvas.showCancelDialog("Xin chờ..");
            break;
        case 6:
        	NetworkSender.getInstance().sendCount(TerrainMidlet.myPlayer.id);
            GameCanvas.showCancelDialog("Xin chờ..");
            break;
        case 7:
        	GameCanvas.skillController.open(this);
            break;
        case 8:
            controller = NetworkSender.getInstance();
    	    packet = new DataPacket(44);
    	    controller.connection.send(packet);
    	    packet.close();
            GameCanvas.showCancelDialog("Xin chờ..");
            break;
        case 9:
        	GameCanvas.options.onShow();
            break;
        case 10:
        	try {
				// Asks the platform to open a web page and then exits; if no handler exists, the
				// exception is caught, exit is skipped and the menu stays.
				TerrainMidlet.instance.platformRequest("http://wap.vendor.example");
				TerrainMidlet.exit();
			} catch (ConnectionNotFoundException e) {
			}
        	break;
        }
	}

    public final void paint(Graphics g) {
        BaseCanvas.drawBackground(g);
        Fonts.stats.drawString(g, "1.3.1", GameCanvas.screenWidth - 2, 2, 1);
        MapBackdrop.paint(g);

        //Paint man hinh
        int y;
        // Tiles the menu background strip every 32 pixels across the width, 62 pixels above the
        // bottom edge.
        y = 0;
        while(y <= GameCanvas.screenWidth) {
            g.drawImage(LobbyRoom.menuBackground, y, GameCanvas.screenHeight - 62, 0);
            y += 32;
        }
        g.drawImage(Arena.logo, GameCanvas.centerX, GameCanvas.centerY - 60, Graphics.HCENTER | Graphics.VCENTER);
        // The list starts 10 pixels above mid-height, and visibleHeight rounds centerY - 20 down
        // to whole 20-pixel rows, so centerY 160 gives 140, or seven rows.
        y = (this.canvasHeight >> 1) - 10;
        this.visibleHeight = (GameCanvas.centerY - 20) / 20 * 20;
        g.setClip(0, y, GameCanvas.screenWidth, this.visibleHeight);
        // Translating by -scrollOffset scrolls the rows inside the clip; the 22-pixel bar sits
        // behind the selected row, and each row is 20 pixels below the one before it.
        g.translate(0, -this.scrollOffset);
        g.setColor(16765440);
        g.fillRect(0, y + this.selectedIndex * 20, this.canvasWidth, 22);
        for(int index = 0; index < this.itemCount; ++index) {
            Fonts.text.drawString(g, this.labels[index], this.canvasWidth >> 1, y + index * 20, 2);
        }
       super.paint(g);
    }

	public final void handleInput() {
		boolean moved = false;
		// keyHandled makes a held key move the selection only once; keys[0] steps back and keys[1]
		// steps forward, and both wrap at the ends.
		if(keys[0] && !keyHandled[0]) {
            keyHandled[0] = true;
			moved = true;
            --this.selectedIndex;
            if(this.selectedIndex < 0) {
                this.selectedIndex = this.itemCount - 1;
            }
        } else if(keys[1] && !keyHandled[1]) {
            moved = true;
            keyHandled[1] = true;
            ++this.selectedIndex;
            if(this.selectedIndex == this.itemCount) {
                this.selectedIndex = 0;
            }
        }
		if(moved) {
            // The target puts the selected row at the top of the window, clamped first to
            // itemCount*20 - visibleHeight and then to 0; 11 rows in a 140 window put row 10 at
            // 200, capped to 80. Before the first paint visibleHeight is 0, so the cap is 220.
            this.targetScroll = this.selectedIndex * 20;
            if(this.targetScroll > this.itemCount * 20 - this.visibleHeight) {
                this.targetScroll = this.itemCount * 20 - this.visibleHeight;
            }
            if(this.targetScroll < 0) {
                this.targetScroll = 0;
            }
        }
		super.handleInput();
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
