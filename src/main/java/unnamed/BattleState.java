/*
 * Runs one battle screen: init builds fresh terrain, players, shots, effects, turn timer and
 * camera, then each frame handleInput, update and paint read and change that state. Most battle
 * state lives in static fields, so other classes reach it through the class, and only one battle's
 * state is held at a time. handleInput routes keys by priority: free-look camera, then chat
 * typing, then the result screen, then the item grid, then the pause menu, and finally player
 * controls. update advances the tutorial, chat queue, wind, turn timer and notice scroll. paint
 * draws the world in camera coordinates, then the HUD in screen coordinates.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class BattleState
        extends BaseCanvas {
    public final void init(byte mapId, byte turnCount, short xs[], short ys[]) {
        selectedSlot = -1;
        useClip = false;
        noticeActive = false;
        windDeferred = false;
        statusText = "";
        mapManager = new Terrain();
        BattleState.teamSlots = new TeamSlots();
        BattleState.shotManager = new ShotManager();
        effects2 = new Vector();
        effectList = new EffectList();
        BattleState.turnTimer = new TurnTimer();
        BattleState.camera = new Camera();
        // The turn count goes onto the new timer before the map and players are loaded.
        BattleState.turnTimer.turnCount = turnCount;
        mapManager.loadMap(mapId);
        BattleState.teamSlots.loadPlayers(xs, ys);
        // Aims the camera at my slot last, once loadPlayers has filled the slots.
        BattleState.camera.setTargetIndex(mySlot);
    }

    @Override
    public final void handleInput() {
        // Camera mode 0 is free look; it takes every key, and nothing below runs while it is
        // active.
        if (Camera.mode == 0) {
            if (BaseCanvas.keys[0]) {
                // Each direction key sets the offset to a fixed 20 pixels instead of adding to it.
                BattleState.camera.offsetY = -20;
            }
            if (BaseCanvas.keys[1]) {
                BattleState.camera.offsetY = 20;
            }
            if (BaseCanvas.keys[2]) {
                BattleState.camera.offsetX = -20;
            }
            if (BaseCanvas.keys[3]) {
                BattleState.camera.offsetX = 20;
            }
            // Keys 4, 5 or 6 snap the camera to the first projectile while a shot is active,
            // otherwise to the player whose turn it is.
            if (BaseCanvas.keys[4] || BaseCanvas.keys[5] || BaseCanvas.keys[6]) {
                if (ShotManager.active && BattleState.shotManager.bullets.size() > 0) {
                    BattleState.camera.setTarget((Projectile) BattleState.shotManager.bullets.elementAt(0));
                } else {
                    BattleState.camera.setTargetIndex(TeamSlots.current);
                }
                BaseCanvas.clearKeys();
            }
            return;
        }
        // While chat text is being typed, the chat takes the keys: 4 or 5 sends the text, 6 closes
        // the input.
        if (!GameCanvas.lobby.chatInput.getText().equals("")) {
            if (BaseCanvas.keys[4] || BaseCanvas.keys[5]) {
                String text;
                // Sends only when the cooldown is 0; otherwise the typed text is discarded. The
                // cooldown copies messageTimer after addMessage, which gives messageDuration (60
                // frames) when the queue was empty, or else the front message's remaining time.
                if (actionCooldown == 0) {
                    text = GameCanvas.lobby.chatInput.getText();
                    NetworkSender.getInstance().sendChatMessage(text);
                    GameCanvas.lobby.chatInput.setText("");
                    addMessage(TerrainMidlet.myPlayer.id, text);
                    actionCooldown = messageTimer;
                } else {
                    GameCanvas.lobby.chatInput.setText("");
                }
                BaseCanvas.clearKeys();
            }
            if (BaseCanvas.keys[6]) {
                GameCanvas.lobby.chatInput.close();
                BaseCanvas.clearKeys();
            }
            return;
        }
        // A non-empty statusText means the result screen is showing; any of keys 4, 5 or 6 then
        // returns to the lobby with the camera back at the origin.
        if (!statusText.equals("") && (BaseCanvas.keys[4] || BaseCanvas.keys[5] || BaseCanvas.keys[6])) {
            Camera.cameraY = 0;
            Camera.cameraX = 0;
            GameCanvas.lobby.onShow();
            BaseCanvas.clearKeys();
            return;
        }
        // The item grid takes all input while open; the arrows move itemIndex through slotStates
        // via ScrollCursor, passing the direction as byte 0 to 3.
        if (itemMenuOpen) {
            int slotCount = teamSlots.getMyPlayer().slotStates.length;
            if (BaseCanvas.keys[0]) {
                itemIndex = ScrollCursor.moveIndex(slotCount, itemIndex, 3, 2, (byte) 0);
                BaseCanvas.clearKeys();
            }
            if (BaseCanvas.keys[1]) {
                itemIndex = ScrollCursor.moveIndex(slotCount, itemIndex, 3, 2, (byte) 1);
                BaseCanvas.clearKeys();
            }
            if (BaseCanvas.keys[2]) {
                itemIndex = ScrollCursor.moveIndex(slotCount, itemIndex, 3, 2, (byte) 2);
                BaseCanvas.clearKeys();
            }
            if (BaseCanvas.keys[3]) {
                itemIndex = ScrollCursor.moveIndex(slotCount, itemIndex, 3, 2, (byte) 3);
                BaseCanvas.clearKeys();
            }
            if (BaseCanvas.keys[4] || BaseCanvas.keys[5]) {
                // In the tutorial, using an item only adds 30 health to player 0, which is what
                // tutorial step 3 waits for (for example 70 becomes 100).
                if (tutorialMode) {
                    BaseCanvas.clearKeys();
                    BattleState.teamSlots.players[0].health += 30;
                    itemMenuOpen = false;
                    return;
                } else {
                    int[] slots = teamSlots.getMyPlayer().slotStates;
                    // An item is used only when no weapon is pending, the slot value is
                    // non-negative and it is my turn; otherwise the key is consumed and the grid
                    // stays open.
                    if (teamSlots.getMyPlayer().pendingWeapon == -1 && slots[itemIndex] >= 0 && slots[itemIndex] != teamSlots.getMyPlayer().pendingWeapon && TeamSlots.isMyTurn()) {
                        teamSlots.getMyPlayer().finishShot(slots[itemIndex], false, itemIndex);
                        itemMenuOpen = false;
                    }
                    BaseCanvas.clearKeys();
                }
            }
            if (BaseCanvas.keys[6]) {
                itemMenuOpen = false;
                BaseCanvas.clearKeys();
            }
            return;
        }
        // Key 5 opens the pause menu. The item and map-view entries appear only on my turn, and
        // the entry before exit also needs no tutorial, no active shot and my player firing.
        if (BaseCanvas.keys[5]) {
            menuOpen = true;
            Vector items = new Vector();
            items.addElement(new MenuItem("TI\u1EBEP T\u1EE4C", new ConnectionCloseCommand(this)));
            if (TeamSlots.isMyTurn()) {
                items.addElement(new MenuItem("D\u00D9NG ITEM", new ConnectionOpenCommand(this)));
            }
            if (TeamSlots.isMyTurn()) {
                items.addElement(new MenuItem("XEM B\u1EA2N \u0110\u1ED2", new ActionTrigger(this)));
            }
            if (TeamSlots.isMyTurn() && !tutorialMode && !ShotManager.active && teamSlots.getMyPlayer().firing) {
                items.addElement(new MenuItem("B\u1ECE L\u01AF\u1EE2T", new TriggerHandlerCommand(this)));
            }
            items.addElement(new MenuItem("R\u1EDCI TR\u1EACN CHI\u1EBeN", new ExitPromptCommand(this)));
            GameCanvas.listMenu.show(items);
            BaseCanvas.clearKeys();
            return;
        }
        // Key 6 switches to free look; because mode is now 0, the mode 1 handling below is skipped
        // this frame.
        if (BaseCanvas.keys[6]) {
            Camera.mode = 0;
            BaseCanvas.clearKeys();
        }
        // Only camera mode 1 forwards keys to the players' own controls.
        if (Camera.mode == 1) {
            teamSlots.handleKeys();
        }
    }

    /**
     * Sends leave only when my player slot exists, then asks for the area list to return to the
     * areas.
     */
    public static void leaveBattle() {
        if (teamSlots != null && teamSlots.players != null && teamSlots.players[mySlot] != null) {
            NetworkSender.getInstance().sendLeaveBoard();
            GameCanvas.showInfo("R\u1eddi tr\u1eadn chi\u1ebfn...");
            NetworkSender.getInstance().sendRequestAreaList();
        }
    }

    @Override
    public final void update() {
        if (tutorialMode) {
            // Each tutorial step waits for its condition, then sets tutorialStep to -1, which
            // matches no case. Its dialog therefore opens once, and the tutorial idles until
            // tutorialStep is changed.
            switch (tutorialStep) {
                case 0: {
                    if (BattleState.teamSlots.players[0].falling) break;
                    tutorialStep = -1;
                    GameCanvas.showOkDialog("Xin ch\u00E0o c\u00E1c b\u1EA1n \u0111\u1EBFn v\u1EDBi ph\u1EA7n luy\u1EC7n t\u1EADp c\u1EE7a MOBIARMY", new TutorialHintAction(this));
                    break;
                }
                case 1: {
                    // Waits until player 0's stepCount exceeds 20.
                    if (BattleState.teamSlots.players[0].stepCount <= 20) break;
                    tutorialStep = -1;
                    GameCanvas.showOkDialog("Thanh l\u1EF1c m\u00E0u xanh b\u00EAn d\u01B0\u1EDBi cho bi\u1EBFt qu\u00E3ng \u0111\u01B0\u1EDDng b\u1EA1n c\u00F3 th\u1EC3 \u0111i.", new ControlHintAction(this));
                    break;
                }
                case 2: {
                    // Waits until player 1's posX passes 350.
                    if (BattleState.teamSlots.players[1].posX <= 350) break;
                    tutorialStep = -1;
                    GameCanvas.showOkDialog("Khi b\u1EA1n b\u1ECB b\u1EAFn h\u1EBFt m\u00E1u. B\u1EA1n c\u00F3 th\u1EC3 ch\u1ECDn m\u1EE5c D\u00F9ng Item t\u1EEB MENU. H\u00E3y th\u1EED b\u01A1m m\u00E1u", new SetStateThreeAction(this));
                    break;
                }
                case 3: {
                    // Needs exactly 100 health; with the tutorial item's +30, a player at 70
                    // reaches it.
                    if (BattleState.teamSlots.players[0].health != 100) break;
                    CalraRel.out.println("AA");
                    tutorialStep = -1;
                    GameCanvas.showOkDialog("Xin ch\u00FAc m\u1EEBng. B\u1EA1n \u0111\u00E3 c\u00F3 th\u1EC3 tham gia cu\u1ED9c chi\u1EBFn ngay b\u00E2y gi\u1EDD. C\u00F2n ch\u1EDD g\u00EC n\u1EEFa?", new ResetAction(this));
                    break;
                }
            }
        }
        // Counts down the chat send cooldown one frame at a time.
        if (actionCooldown > 0) {
            --actionCooldown;
        }
        GameCanvas.lobby.chatInput.update();
        // Each chat message is shown for messageDuration frames. When the timer hits 0 the front
        // message is dropped, and the timer restarts only if more are queued, so a 0 timer means
        // the queue is empty.
        if (messageTimer > 0) {
            --messageTimer;
            if (messageTimer == 0) {
                if (messages.size() > 0) {
                    messages.removeElementAt(0);
                }
                if (messages.size() > 0) {
                    messageTimer = messageDuration;
                }
            }
        }
        BattleState.camera.update();
        BattleState.shotManager.update();
        // Runs after shotManager.update, so wind that was deferred during a shot applies on the
        // first frame the shot is no longer active.
        if (windDeferred && !ShotManager.active) {
            wind = deferredWind;
            windDeferred = false;
        }
        Terrain.update();
        BattleState.teamSlots.update();
        for (int i = 0; i < effectList.effects.size(); ++i) {
            ((Effect) effectList.effects.elementAt(i)).update();
        }
        for (int i = 0; i < effects2.size(); ++i) {
            ((Effect2) effects2.elementAt(i)).update();
        }
        // Counts the turn limit down once per second of wall time. At 0 the turn player's pending
        // weapon is cleared and tick is called; otherwise the one-second window restarts from
        // lastMillis.
        if (turnTimer.running) {
            turnTimer.lastMillis = System.currentTimeMillis();
            if (turnTimer.lastMillis - turnTimer.startMillis >= 1000L) {
                --turnTimer.turnLimit;
                if (turnTimer.turnLimit == 0) {
                    if (BattleState.teamSlots.getTurnPlayer() != null) {
                        if (BattleState.teamSlots.getTurnPlayer().pendingWeapon != -1) {
                            BattleState.teamSlots.getTurnPlayer().pendingWeapon = -1;
                        }
                        turnTimer.tick();
                    }
                } else {
                    turnTimer.startMillis = turnTimer.lastMillis;
                }
            }
        }
        // Wraps so frameCounter stays within 0 to 10000; the blink effects in paint divide it by
        // 2.
        ++frameCounter;
        if (frameCounter > 10000) {
            frameCounter = 0;
        }
        // Moves noticeY up one pixel per frame until it drops below 50, then resets it. With
        // canvasHeight 320 it starts at 145 and runs 96 frames.
        if (noticeActive) {
            --noticeY;
            if (noticeY < 50) {
                noticeActive = false;
                noticeY = BaseCanvas.canvasHeight / 2 - 15;
            }
        }
    }

    public final void showNotice() {
        noticeActive = true;
        noticeY = BaseCanvas.canvasHeight / 2 - 15;
    }

    /**
     * Result code 0 is a draw, 1 a win for me, anything else a loss; firstTeamWon is true when the first
     * team won.
     */
    public final void showResult(byte result, byte exp, int money) {
        expGained = exp;
        moneyGained = money;
        // Stops the turn countdown before the result is shown.
        turnTimer.running = false;
        // A draw returns before checking my slot, so it is shown even when my player is absent.
        if (result == 0) {
            statusText = "H\u00D2A !";
            BattleState.teamSlots.showDraw();
            return;
        }
        if (BattleState.teamSlots.players[mySlot] != null) {
            boolean firstTeamWon;
            // My player's evenSide decides which team counts as first: winning with evenSide true,
            // or losing with it false, both give firstTeamWon true.
            if (result == 1) {
                statusText = "B\u1EA0N \u0110\u00C3 TH\u1EAeNG !";
                firstTeamWon = BattleState.teamSlots.players[mySlot].evenSide;
            } else {
                statusText = "B\u1EA0N \u0110\u00C3 THUA !";
                firstTeamWon = !BattleState.teamSlots.players[mySlot].evenSide;
            }
            BattleState.teamSlots.finishGame(firstTeamWon);
        }
    }

    @Override
    public final void paint(Graphics graphics) {
        // World layers draw in translated coordinates in this order: map, sprites, the optional
        // clip, players, shots, effects, the map overlay layer when Terrain.active, and effects2
        // on top.
        Camera.applyTranslate(graphics);
        Terrain.paintMap(graphics);
        Terrain.paintSprites(graphics);
        if (useClip) {
            ClipRenderer.draw(graphics, Camera.cameraX, Camera.cameraY, BaseCanvas.canvasWidth, BaseCanvas.canvasHeight);
        }
        BattleState.teamSlots.paint(graphics);
        BattleState.shotManager.draw(graphics);
        for (int i = 0; i < effectList.effects.size(); ++i) {
            ((Effect) effectList.effects.elementAt(i)).draw(graphics);
        }
        if (Terrain.active) {
            Terrain.paintMapLayer(graphics);
        }
        for (int i = 0; i < effects2.size(); ++i) {
            ((Effect2) effects2.elementAt(i)).render(graphics);
        }
        // At shake level 2 a 10-pixel red border flashes: frameCounter / 2 % 2 keeps it on for 2
        // frames, then off for 2.
        if (Camera.shakeLevel == 2 && frameCounter / 2 % 2 == 0) {
            graphics.setColor(0xFF0000);
            graphics.fillRect(Camera.cameraX, Camera.cameraY, BaseCanvas.canvasWidth, 10);
            graphics.fillRect(Camera.cameraX, Camera.cameraY + BaseCanvas.canvasHeight - 10, BaseCanvas.canvasWidth, 10);
            graphics.fillRect(Camera.cameraX, Camera.cameraY, 10, BaseCanvas.canvasHeight);
            graphics.fillRect(Camera.cameraX + BaseCanvas.canvasWidth - 10, Camera.cameraY, 10, BaseCanvas.canvasHeight);
        }
        if (!tutorialMode) {
            if (turnTimer.running) {
                Fonts.title.drawString(graphics, Integer.toString(turnTimer.turnLimit), Camera.cameraX + BaseCanvas.canvasWidth - 16, Camera.cameraY + 2, 2);
            }
        }
        int windX = Camera.cameraX + BaseCanvas.canvasWidth / 2 - 24;
        int windY = Camera.cameraY + 4;
        windSprite.draw(1, windX, windY, 0, 0, graphics);
        // The wind bar is clipped to a width of |wind|/10 + 2 plus a flicker of 0 to 2
        // pixels, growing right of centre for positive wind and left for negative; for example, 50
        // gives a width of 7 to 9.
        int flicker = frameCounter / 2 % 3;
        if (wind > 0) {
            graphics.setClip(windX + 24, windY, wind / 10 + 2 + flicker, 16);
        } else {
            // For wind -50 the clip starts 7 to 9 pixels left of windX + 24 and is just as wide,
            // so the bar ends at the centre.
            graphics.setClip(windX + 24 - -wind / 10 - 2 - flicker, windY, -wind / 10 + 2 + flicker, 16);
        }
        // The wind sheet's frame 0 is drawn only when there is wind, and only through the clip
        // above.
        if (wind != 0) {
            windSprite.draw(0, windX, windY, 0, 0, graphics);
        }
        // Widens the clip again so later HUD drawing is not confined to the wind bar.
        graphics.setClip(Camera.cameraX, windY, BaseCanvas.canvasWidth, BaseCanvas.canvasHeight);
        // The item grid draws over a 36-pixel yellow band at the screen centre, with its two
        // labels at the bottom corners.
        if (itemMenuOpen) {
            int gridX = Camera.cameraX + (GameCanvas.centerX - 27);
            int gridY = Camera.cameraY + GameCanvas.centerY;
            graphics.setColor(0xFFE119);
            graphics.fillRect(Camera.cameraX, gridY - 1, GameCanvas.screenWidth, 36);
            Item3.drawGrid(graphics, teamSlots.getMyPlayer().slotStates, itemIndex, gridX, gridY);
            Fonts.text.drawString(graphics, "D\u00F9ng", Camera.cameraX + 5, Camera.cameraY + GameCanvas.screenHeight - Fonts.base.getHeight() - 4, 0);
            Fonts.text.drawString(graphics, "\u0110\u00F3ng", Camera.cameraX + GameCanvas.screenWidth - 5, Camera.cameraY + GameCanvas.screenHeight - Fonts.base.getHeight() - 4, 1);
        }
        if (!menuOpen && GameCanvas.currentDialog == null) {
            graphics.drawImage(GameUtils.menuIcon, Camera.cameraX + 2, Camera.cameraY + BaseCanvas.canvasHeight - 10, 0);
            // In free look the camera icon blinks, showing only while frameCount % 10 is 6 to 9;
            // in other modes it stays visible.
            if (Camera.mode != 0 || GameCanvas.frameCount % 10 > 5) {
                graphics.drawImage(GameUtils.cameraIcon, Camera.cameraX + BaseCanvas.canvasWidth - 20, Camera.cameraY + BaseCanvas.canvasHeight - 18, 0);
            }
        }
        if (TeamSlots.isMyTurn()) {
            int barX = Camera.cameraX + (BaseCanvas.canvasWidth >> 1);
            int barY = Camera.cameraY + BaseCanvas.canvasHeight - 25;
            // Power shows only while my player's state is 3; in any other state the power bar is
            // drawn empty.
            byte power = teamSlots.getMyPlayer().state == 3 ? teamSlots.getMyPlayer().holdCount : (byte) 0;
            int lastPower = teamSlots.getMyPlayer().lastPower;
            int steps = teamSlots.getMyPlayer().stepCount;
            barSprite.draw(1, barX - 53 - 10, barY, 0, 0, graphics);
            barSprite.draw(3, barX + 10, barY, 0, 0, graphics);
            // Both bars are 49 pixels wide at full scale. The left shows (40 - steps) * 49 / 40,
            // so 0 steps gives 49 and 20 steps gives 24. The right shows power * 49 / 30, so 15
            // gives 24.
            graphics.setClip(barX + 2 - 53 - 10, barY, (40 - steps) * 49 / 40, 13);
            barSprite.draw(0, barX - 53 - 10, barY, 0, 0, graphics);
            graphics.setClip(barX + 2 + 10, barY, power * 49 / 30, 13);
            barSprite.draw(2, barX + 10, barY, 0, 0, graphics);
            graphics.setClip(Camera.cameraX, Camera.cameraY, BaseCanvas.canvasWidth, BaseCanvas.canvasHeight);
            // A pink tick marks lastPower on the same 49/30 scale as the power bar.
            if (lastPower > 0) {
                graphics.setColor(0xFB7F7F);
                graphics.drawLine(barX + 2 + lastPower * 49 / 30 + 10, barY + 2, barX + 2 + lastPower * 49 / 30 + 10, barY + 2 + 9);
            }
            barX = Camera.cameraX + (BaseCanvas.canvasWidth >> 1);
            barY = Camera.cameraY + BaseCanvas.canvasHeight - 25;
            int angle = teamSlots.getMyPlayer().angle;
            graphics.drawImage(angleImage, barX, barY, Graphics.TOP | Graphics.HCENTER);
            // Angles of 90 or more are shown as 180 - angle, so 120 reads 60; for angles 0 to 180
            // the shown value stays within 0 to 90.
            Fonts.plain.drawString(graphics, new StringBuffer().append(angle >= 90 ? 180 - angle : angle).toString(), barX, barY + 2, 2);
        }
        // On the result screen the money line sits at noticeY, so it moves with the scroll that
        // showNotice starts.
        if (!statusText.equals("")) {
            Fonts.title.drawString(graphics, statusText, Camera.cameraX + BaseCanvas.canvasWidth / 2, Camera.cameraY + 80, 3);
            Fonts.text.drawString(graphics, new StringBuffer("Kinh nghi\u1EC7m: +").append(this.expGained).toString(), Camera.cameraX + BaseCanvas.canvasWidth / 2, Camera.cameraY + 120, 3);
            Fonts.text.drawString(graphics, new StringBuffer("Ti\u1EC1n: ").append(this.moneyGained).append("~").toString(), Camera.cameraX + BaseCanvas.canvasWidth / 2, Camera.cameraY + this.noticeY, 3);
        }
        String turnName;
        // Shows the turn player's name at the top right, in the highlight font for the even side.
        if ((turnName = teamSlots.getTurnPlayer().nameText) != null) {
            (teamSlots.getTurnPlayer().evenSide ? Fonts.highlight : Fonts.plain).drawString(graphics, turnName, Camera.cameraX + BaseCanvas.canvasWidth - 16, Camera.cameraY + 22, 2);
        }
        teamSlots.paintOverlay(graphics);
        // Removes the camera translation so the overlays below use screen coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        // Free-look hint: text plus four arrows that move 2 pixels inwards while frameCount % 10
        // is 5 to 9. Transforms 2, 5 and 6 are the MIDP mirror, 90-degree and 270-degree rotations
        // of the same image, used for the other three edges.
        if (Camera.mode == 0) {
            Fonts.text.drawString(graphics, "Ch\u1EBF \u0111\u1ED9 quan s\u00E1t", GameCanvas.centerX, GameCanvas.centerY - 15, 2);
            int arrowShift = 0;
            if (GameCanvas.frameCount % 10 > 4) {
                arrowShift = 2;
            }
            graphics.drawImage(arrowImage, 0 + arrowShift, GameCanvas.centerY, Graphics.VCENTER | Graphics.LEFT);
            graphics.drawRegion(arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 2, GameCanvas.screenWidth - arrowShift, GameCanvas.centerY, Graphics.VCENTER | Graphics.RIGHT);
            graphics.drawRegion(arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 5, GameCanvas.centerX, 25 + arrowShift, Graphics.TOP | Graphics.HCENTER);
            graphics.drawRegion(arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 6, GameCanvas.centerX, GameCanvas.screenHeight - 30 - arrowShift, Graphics.BOTTOM | Graphics.HCENTER);
        }
        if (!GameCanvas.lobby.chatInput.getText().equals("")) {
            GameCanvas.lobby.chatInput.paint(graphics);
        }
        // The chat line is drawn last, with a full clip so it is not cut.
        graphics.setClip(0, 0, BaseCanvas.canvasWidth, BaseCanvas.canvasHeight);
        drawMessage(graphics);
    }

    @Override
    public final void keyPressed(int keyCode) {
        // Typed keys reach the chat input only when no dialog is open and the camera is not in
        // free look; the base handler still runs for every key.
        if (GameCanvas.currentDialog == null && Camera.mode != 0) {
            GameCanvas.lobby.chatInput.keyPressed(keyCode);
        }
        super.keyPressed(keyCode);
    }

    /**
     * While a shot is active, or a wind change is already deferred, the value is stored and applied
     * after the shot ends; the last value wins.
     */
    public static void setWind(int value) {
        if (windDeferred || ShotManager.active) {
            deferredWind = value;
            windDeferred = true;
        } else {
            wind = value;
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
    }

    public final void addMessage(int playerId, String text) {
        text = new StringBuffer(String.valueOf(GameCanvas.lobby.getPlayerName(playerId))).append(": ").append(text).toString();
        messages.addElement(text);
        // Starts the timer only when idle, so a new message queues behind the one on screen
        // without extending it.
        if (messageTimer == 0) {
            messageTimer = messageDuration;
        }
    }

    private void drawMessage(Graphics graphics) {
        if (messages.size() == 0) {
            return;
        }
        String text = (String) messages.elementAt(0);
        // elapsed counts frames since the front message started, capped at 10. With screenWidth
        // 240, x goes 240, 120, 60 and so on, reaching 0 after the eighth halving.
        int elapsed = messageDuration - messageTimer;
        if (elapsed > 10) {
            elapsed = 10;
        }
        // halve the offset once per elapsed frame so the message slides in from the right
        int x = GameCanvas.screenWidth;
        for (int j = 0; j < elapsed; ++j) {
            x >>= 1;
        }
        Fonts.text.drawString(graphics, text, x + 3, GameCanvas.screenHeight - 14, 0);
    }

    public BattleState() {
        noticeY = -100;
        messages = new Vector();
        messageDuration = 60;
        angleImage = GameUtils.loadImage("/gui/angle.png");
        // Each sheet is cut into frames stacked top to bottom: 53x13 for the bar and 48x16 for the
        // wind.
        barSprite = new Sprite(GameUtils.loadImage("/gui/bar.png"), 53, 13);
        windSprite = new Sprite(GameUtils.loadImage("/gui/wind.png"), 48, 16);
    }

    static Terrain mapManager;
    static TeamSlots teamSlots;
    static Camera camera;
    static ShotManager shotManager;
    static Vector effects2;
    public static EffectList effectList;
    static TurnTimer turnTimer;
    /**
     * Holds, together with deferredWind, a wind value that arrived during a shot until update
     * applies it.
     */
    private static boolean windDeferred;
    /**
     * Signed wind: positive draws the bar right of centre, negative to the left.
     */
    public static int wind;
    private static int deferredWind;
    public static byte mode;
    public static int frameCounter;
    public static int selectedSlot;
    private static Image angleImage;
    private static Sprite barSprite;
    private static Sprite windSprite;
    public static boolean useClip;
    private byte expGained;
    private int moneyGained;
    /**
     * Non-empty once a result is shown; this switches handleInput to the result screen.
     */
    static String statusText;
    private boolean noticeActive;
    private int noticeY;
    private boolean itemMenuOpen;
    private boolean menuOpen;
    private static int itemIndex;
    /**
     * Index of my player in teamSlots.players.
     */
    public static byte mySlot;
    /**
     * Frames left before another chat message may be sent.
     */
    private int actionCooldown;
    /**
     * Step of the tutorial script; -1 while a tutorial dialog is waiting.
     */
    static int tutorialStep;
    private static Image arrowImage;
    private Vector messages;
    /**
     * Frames the front chat message still shows; 0 when the queue is empty.
     */
    private int messageTimer;
    private int messageDuration;
    public static boolean tutorialMode;

    static {
        CalraRel.classLoaded("uv");
        mode = 0;
        frameCounter = 0;
        selectedSlot = -1;
        useClip = false;
        statusText = "";
        try {
            // A failed load leaves arrowImage null.
            arrowImage = CalraRel.createImage("/arrow.png", "uv");
        } catch (IOException ioexception) {}
    }

    /**
     * The open argument is ignored: this always closes the menu.
     */
    static void setMenuOpen(BattleState battle, boolean open) {
        battle.menuOpen = false;
    }

    /**
     * The open argument is ignored: this always opens the item menu.
     */
    static void setItemMenuOpen(BattleState battle, boolean open) {
        battle.itemMenuOpen = true;
    }

    public static void staticClinitSuperClone() {
        // Repeats the work of the static initializer.
        CalraRel.classLoaded("uv");
        mode = 0;
        frameCounter = 0;
        selectedSlot = -1;
        useClip = false;
        statusText = "";
        try {
            arrowImage = CalraRel.createImage("/arrow.png", "uv");
        } catch (IOException ioexception) {}
    }

    public static void staticSuperCleaningRoutine() {
        // Clears the static battle state. statusText becomes null, so init must run again before
        // handleInput or paint call statusText.equals.
        mode = 0;
        mapManager = null;
        teamSlots = null;
        camera = null;
        shotManager = null;
        effects2 = null;
        effectList = null;
        turnTimer = null;
        windDeferred = false;
        wind = 0;
        deferredWind = 0;
        frameCounter = 0;
        selectedSlot = 0;
        angleImage = null;
        barSprite = null;
        windSprite = null;
        useClip = false;
        statusText = null;
        itemIndex = 0;
        mySlot = 0;
        tutorialStep = 0;
        arrowImage = null;
        tutorialMode = false;
    }

}
