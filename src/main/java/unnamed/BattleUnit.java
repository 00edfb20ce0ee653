/*
 * Models one player's unit in a battle: position, aim, power charge, health, animation and the
 * network messages it sends. Each frame, tick advances timed states, recomputes the crosshair
 * offset from the angle, walks a remote unit toward its reported homeX and drops a falling unit
 * pixel by pixel until the map reports ground. handleInput drives aiming, walking and charging for
 * the local unit, and a finished charge goes through prepareShot to sendFireRequest. syncState and
 * restoreState apply a confirmed shot and launch it, while applyDamage, finishShot, startStunned
 * and startRespawn change state from outside. The byte state field ties these together: 1 walking,
 * 2 aiming, 3 charging, 4 fired, 5 set by die, 7 respawn animation, 8 stunned, 0 otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class BattleUnit {

    /**
     * Set once Terrain.splash succeeds while falling, so this unit triggers that splash at most
     * once.
     */
    private boolean splashShown;
    /**
     * Sprite sheets indexed by weaponType; frames are stacked vertically, 24 pixels tall, or 32
     * for type 3 (see drawFrame).
     */
    private static Image[] sprites;
    private Sprite sprite;
    private static Image crosshairImage;
    /**
     * posY is the unit's feet, since the body is drawn bottom-anchored and hitTest is checked at
     * this point.
     */
    int posX, posY;
    /**
     * While true, tick moves the unit down until hitTest finds ground; move also sets it on each
     * step so ledges make the unit drop.
     */
    boolean falling;
    /**
     * One entry per LobbyRoom.itemCount item; finishShot sets an entry to -1 when it reports that
     * item.
     */
    public int[] slotStates;

    /**
     * Item to apply to the next shot, -1 for none; finishShot stores it and prepareShot consumes
     * it.
     */
    public int pendingWeapon = -1;

    /**
     * Set after finishShot sends its non-hit report; while set, later non-hit calls return at
     * once.
     */
    public boolean weaponLocked;
    /**
     * holdCount at the moment the shot was launched.
     */
    public int lastPower = 0;
    /**
     * Walk steps taken by the local unit; move refuses to step once it passes 40.
     */
    public int stepCount = 0;
    private byte slot;

    /**
     * Selects the sprite sheet and, in prepareShot, the default weaponIndex.
     */
    private byte weaponType = 0;
    /**
     * justLanded is raised only by a landing that follows pendingLand, which move and a forced
     * fall set.
     */
    public boolean justLanded = false;
    public boolean pendingLand = false;
    /**
     * A fall requested from outside; tick applies it only once ShotManager is no longer active.
     */
    boolean forceFall;
    public static boolean frameReset = false;
    /**
     * Fire-key charge, one per frame held; reaching holdLimit (30) fires automatically.
     */
    byte holdCount = 0;

    private int holdLimit = 30;


    /**
     * Distance in pixels from the unit to its crosshair.
     */
    private int armLength = 30;
    /**
     * Aim in degrees, 0 to the right and 180 to the left; aimUp and aimDown keep it between -45
     * and 225.
     */
    int angle = 0;

    /**
     * Per-frame aim change; grows 1, 3, 5 … up to 15 while an aim key is held and drops back to 1
     * on release.
     */
    private int angleStep = 0;
    private int offsetX, offsetY;
    /**
     * Row in the sprite sheet: 0–3 aim poses, 4–5 walking, 6 stunned, 7 after die, 8–9 respawn.
     */
    private int animFrame = 5;
    private int frameTimer;
    /**
     * 2 faces right, 0 faces left; also passed to the sprite as the draw transform.
     */
    int direction = 2;
    /**
     * Facing used by drawBody while stunned, so the hit direction shows regardless of aim.
     */
    private int savedFacing = direction;
    public byte state = 0;
    boolean firing = false;

    private boolean offMapSent = false;
    /**
     * Shown in the health bar; applyDamage calls die when it reaches zero or below.
     */
    int health = 100;

    private int maxHealth = 100;
    /**
     * Damage numbers shown above the unit; hits arriving while it is still displayed are appended
     * after a dash.
     */
    private String damageText = "";

    private byte weaponIndex = 0;

    /**
     * 1 for a normal shot, shifted to 2 when pendingWeapon 2 is applied.
     */
    private byte shotFlags;
    /**
     * splashed hides the unit from the other side in paint, pierced doubles walking speed, blasted
     * marks item 5; die clears the first two.
     */
    public boolean splashed;
    public boolean pierced;
    public boolean blasted;
    /**
     * Set for units driven by other players; they walk toward homeX/homeY instead of reading keys.
     */
    boolean remote;

    /**
     * x last reported in a move packet; handleInput sends a new one only when posX differs.
     */
    short lastSentX;

    /**
     * Position recorded by setTarget for the local unit only; snapToTarget jumps back to it.
     */
    private int snapX, snapY;

    String nameText;

    /**
     * fallStep grows by fallSpeed each falling tick (1, 2, 3 …), so the drop per tick accelerates.
     */
    private int fallStep = 0;
    private int fallSpeed = 1;

    /**
     * Target position; remote units walk toward homeX, and landings and steps update homeY.
     */
    int homeX, homeY;
    public boolean respawning;

    /**
     * A shot kept for later replay by restoreState.
     */
    public short savedX, savedY, savedAngle;
    public byte savedHoldCount, savedKind, savedWeaponType;

    /**
     * Ticks in state 5 between repeated effects at the unit.
     */
    private int deathTimer = 100;
    /**
     * damageTimer also lifts the damage text: paint draws it damageTimer pixels above posY.
     */
    private int hpDrawWidth, damageTimer;

    /**
     * Row of the team icon in LobbyRoom.teamIconSheet, 12 pixels per row.
     */
    public byte iconIndex;

    /**
     * The unit spawns falling, so the first ticks drop it onto the ground.
     */
    public BattleUnit(int index, byte slot, int spawnX, int spawnY, boolean remote, int facingDir, byte weaponType) {
        this.slot = slot;
        this.remote = remote;
        direction = facingDir;
        this.weaponType = weaponType;
        frameReset = false;
        // Facing right starts the aim horizontal at 0; facing left mirrors it to 180.
        angle = (direction == 2) ? 0 : 180;

        // Team side follows slot parity; it picks the name font and decides who sees a splashed
        // unit.
        evenSide = slot % 2 == 0;
        // Type 3 uses 30 by 32 frames, all others 24 by 24.
        if (weaponType == 3) {
            sprite = new Sprite(sprites[weaponType], 30, 32);
        } else {
            sprite = new Sprite(sprites[weaponType], 24, 24);
        }

        falling = true;
        forceFall = false;
        splashed = false;
        pierced = false;
        blasted = false;

        posX = spawnX;
        posY = spawnY;
        snapX = spawnX;
        snapY = spawnY;
        homeX = posX;
        homeY = posY;
        lastSentX = (short) posX;

        weaponLocked = false;
        pendingWeapon = -1;
        lastPower = 0;
        stepCount = 0;
        offMapSent = false;
        respawning = false;

        slotStates = new int[LobbyRoom.itemCount];
        health = maxHealth;
        splashShown = false;
    }

    /**
     * Runs once per frame, then handles movement and falling.
     */
    public void tick() {
        switch (state) {
            // Every 101 ticks of state 5 an effect of type 4 is spawned 8 pixels above the feet.
            case 5:
                if (deathTimer <= 0) {
                    BattleState.effectList.addEffect(posX, posY - 8, (byte) 4);
                    deathTimer = 100;
                    break;
                }
                this.deathTimer--;
                break;
            // Respawn animation alternates frames 8 and 9, advancing every fifth tick.
            case 7:
                frameTimer++;
                if (frameTimer > 4) {
                    animFrame++;
                    if (animFrame == 10) {
                        animFrame = 8;
                    }
                    frameTimer = 0;
                }
                break;
            // Stun lasts 26 ticks, then the unit dies if health is gone or returns to state 0 with
            // its aim frame.
            case 8:
                this.frameTimer++;
                if (this.frameTimer > 25) {
                    if (this.health <= 0) {
                        die();
                    } else {
                        state = 0;
                        updateAnimFrame();
                        this.frameTimer = 0;
                    }
                }
                break;
            default:
                break;
        }
        // Shifting right by 10 divides by 1024; paint adds these offsets to place the crosshair.
        offsetX = (armLength * GameUtils.cos(angle)) >> 10;
        offsetY = (armLength * GameUtils.sin(angle)) >> 10;
        if (remote) {
            // A remote unit walks one step per tick toward homeX, and only when not falling,
            // so remote positions are replayed as walking rather than jumping.
            if ((homeX < posX) && !falling) {
                move(0);
            } else if (homeX > posX && !falling) {
                move(2);
            }

            // Once homeX is reached, a differing homeY is taken directly, but only when idle and
            // grounded.
            if (homeX == posX && homeY != posY) {
                if (state == 0 && !falling) {
                    posY = homeY;
                }
            }
        }
        // A requested fall waits until no shot is in flight, and pendingLand makes the
        // landing raise justLanded.
        if (forceFall && !ShotManager.active) {
            falling = true;
            forceFall = false;
            pendingLand = true;
        }
        if (falling) {
            // Past 200 pixels below Terrain.height the unit counts as off the map and is no longer
            // moved down.
            if (posY <= Terrain.height + 200) {
                this.fallStep = this.fallStep + this.fallSpeed;
                // The loop tests and advances one pixel at a time, up to fallStep + 1 pixels per
                // tick; on the third tick fallStep is 3, so up to 4 pixels are checked and passing
                // through thin ground is avoided.
                int nextY = posY + this.fallStep;
                int deltaY = Math.abs(nextY - posY);
                for (int i = 0; i <= deltaY; i++) {
                    // Ground found: the fall ends, homeY and the recorded target are updated, and
                    // the local unit reports its landing unless it is walking or a shot is active.
                    if (BattleState.mapManager.hitTest(posX, posY)) {
                        this.fallStep = 0;
                        falling = false;
                        if (this.pendingLand) {
                            justLanded = true;
                            this.pendingLand = false;
                        }
                        homeY = this.posY;
                        if (state != 1) {
                            setTarget(this.posX, this.posY);
                        }
                        if (this.slot == BattleState.mySlot) {
                            if (state != 1 && !ShotManager.active) {
                                NetworkSender.getInstance().sendPosition((short) this.posX, (short) this.posY);
                            }
                        }
                        // Returning here skips the splash check below.
                        return;
                    }
                    posY++;
                }
            } else {
                // Off the map the fall ends only when pendingLand is set; the position is reported
                // unless the unit is in state 5.
                if (this.pendingLand) {
                    justLanded = true;
                    this.pendingLand = false;
                    if (state != 5) {
                        // offMapSent keeps the off-map position report to a single send for this
                        // unit's lifetime.
                        if (BattleState.mySlot == slot && !offMapSent) {
                            NetworkSender.getInstance().sendPosition((short) this.posX, (short) this.posY);
                            this.offMapSent = true;
                        }
                    }
                    falling = false;
                }
                homeY = posY;
                if (state != 1) {
                    setTarget(this.posX, this.posY);
                }
            }
            if (Terrain.active && !splashShown) {
                if (Terrain.splash(this.posX, this.posY, (byte) 2)) {
                    splashShown = true;
                }
            }
        }

    }

    /**
     * Runs for the local unit while firing is set, or for any unit in tutorial mode; nothing
     * happens while a dialog is open or in state 5.
     */
    public void handleInput() {
        if (GameCanvas.currentDialog != null) {
            return;
        }
        if ((!remote && firing) || BattleState.tutorialMode) {
            if (this.state != 5) {
                if (BaseCanvas.keys[0] && !falling) {
                    // keys[0] aims up visually: angles increase when facing right and decrease
                    // when facing left, since left-facing angles are mirrored.
                    if (this.direction == 2) {
                        aimUp();
                    } else {
                        aimDown();
                    }
                } else if (!BaseCanvas.keys[1]) {
                    // With no aim key held the step resets, so the next press starts slow again.
                    angleStep = 1;
                }
                if (BaseCanvas.keys[1] && !falling) {
                    if (direction == 0) {
                        aimUp();
                    } else {
                        aimDown();
                    }
                } else if (!BaseCanvas.keys[0]) {
                    this.angleStep = 1;
                }
                if (BaseCanvas.keys[2]) {
                    if (!falling) {
                        move(0);
                    }
                }
                if (BaseCanvas.keys[3]) {
                    if (!falling) {
                        move(2);
                    }
                }
                // In the practice battle's step 1 (walking only) the fire key is ignored entirely.
                if (BaseCanvas.keys[4] && !falling && (!BattleState.tutorialMode || BattleState.tutorialStep != 1)) {
                    // Charging: the first two frames only raise holdCount to 2; the third enters
                    // state 3 and stops the turn timer, and from then holdCount rises each frame
                    // until 30 fires the shot.
                    if (state == 3 || holdCount <= 1) {
                        holdCount = (byte) (holdCount + 1);
                        if (holdCount >= holdLimit) {
                            prepareShot();
                            // Clearing keys keeps the still-held fire key from starting a new
                            // charge.
                            BaseCanvas.clearKeys();
                        }
                    } else {
                        state = 3;
                        BattleState.turnTimer.running = false;
                    }
                } else {
                    // Releasing fire during state 3 fires with the current charge; a tap shorter
                    // than three frames just resets holdCount.
                    if (this.holdCount > 1 && this.state == 3) {
                        prepareShot();
                        BaseCanvas.clearKeys();
                    } else {
                        holdCount = 0;
                    }
                }

                // Walking ends when neither walk key is held: the unit returns to state 0 and, if
                // x changed since the last report, sends packet 21 with its position (skipped in
                // tutorial mode).
                if (state == 1 && !BaseCanvas.keys[2] && !BaseCanvas.keys[3]) {
                    state = 0;
                    updateAnimFrame();
                    if (lastSentX != posX) {
                        NetworkSender controller = NetworkSender.getInstance();
                        if (!BattleState.tutorialMode) {
                            DataPacket message = new DataPacket(21);
                            try {
                                message.getOutput().writeShort((short) posX);
                                message.getOutput().writeShort((short) posY);
                            } catch (Exception e) {
                            }
                            controller.connection.send(message);
                            message.close();
                            CalraRel.out.println("GUI MOVE: ");
                        }
                        lastSentX = (short) posX;
                    } else {
                        lastSentX = (short) posX;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Ends the turn's input and picks what to fire: weaponType 0, 1, 2 and 3 map to weaponIndex 0,
     * 1, 2 and 9. A pendingWeapon of 2 doubles shotFlags to 2; items 1, 6, 7, 8 and 9 are sent
     * instead as kinds 5, 6, 7, 4 and 8 with flag 1. Each item used here is reset to -1.
     */
    private void prepareShot() {
        firing = false;
        shotFlags = 1;
        switch (this.weaponType) {
            case 0:
                weaponIndex = 0;
                break;
            case 1:
                weaponIndex = 1;
                break;
            case 2:
                weaponIndex = 2;
                break;
            case 3:
                weaponIndex = 9;
                break;
            default:
                break;
        }

        if (this.pendingWeapon == 2) {
            shotFlags = (byte) (shotFlags << 1);
            this.pendingWeapon = -1;
        } else if (pendingWeapon == 1) {
            pendingWeapon = -1;
            sendFireRequest((byte) 5, (byte) 1);
            return;
        } else if (pendingWeapon == 8) {
            pendingWeapon = -1;
            sendFireRequest((byte) 4, (byte) 1);
            return;

        } else if (pendingWeapon == 6) {
            pendingWeapon = -1;
            sendFireRequest((byte) 6, (byte) 1);
            return;

        } else if (pendingWeapon == 7) {
            pendingWeapon = -1;
            sendFireRequest((byte) 7, (byte) 1);
            return;

        } else if (pendingWeapon == 8) {
            pendingWeapon = -1;
            sendFireRequest((byte) 4, (byte) 1);
            return;
        } else {
            if (pendingWeapon == 9) {
                pendingWeapon = -1;
                sendFireRequest((byte) 8, (byte) 1);
                return;
            }
        }
        sendFireRequest(weaponIndex, shotFlags);
    }

    /**
     * Applies a shot confirmed for this unit: position, aim, charge and weapon are overwritten,
     * state becomes 4, and the shot is launched with sound 0.
     */
    final void syncState(byte kind, short x, short y, short newAngle, byte newHold, byte flags) {
        // Stops input on the local unit once its shot is confirmed during its turn.
        if (TeamSlots.isMyTurn()) {
            if (slot == BattleState.mySlot) {
                firing = false;
            }
        }
        lastSentX = x;
        homeX = x;
        posX = x;
        homeY = y;
        posY = y;
        setTarget(posX, posY);
        angle = newAngle;
        holdCount = newHold;
        weaponIndex = kind;
        updateAnimFrame();
        lastPower = holdCount;
        state = 4;
        BattleState.shotManager.launch(this.slot, kind, x, y, newAngle, newHold, flags);
        SoundPlayer2.play(0);
    }

    /**
     * Replays the shot held in the saved fields the same way syncState applies a live one, then
     * clears respawning.
     */
    final void restoreState() {
        lastSentX = savedX;
        homeX = savedX;
        posX = savedX;
        posY = savedY;
        homeY = posY;

        setTarget(posX, posY);
        angle = savedAngle;
        holdCount = savedHoldCount;
        weaponIndex = savedWeaponType;
        updateAnimFrame();
        lastPower = holdCount;
        state = 4;

        BattleState.shotManager.launch(this.slot, savedWeaponType, savedX, savedY, savedAngle, savedHoldCount, savedKind);
        SoundPlayer2.play(0);
        respawning = false;
    }

    /**
     * Online, packet 22 carries kind, x, y, angle, charge and shots; in tutorial mode the same
     * values go to teamSlots.requestFire for slot 0, which is then advanced.
     */
    private void sendFireRequest(byte kind, byte shots) {
        NetworkSender controller = NetworkSender.getInstance();
        if (!BattleState.tutorialMode) {
            DataPacket message = new DataPacket(22);
            try {
                message.getOutput().writeByte(kind);
                message.getOutput().writeShort((short) posX);
                message.getOutput().writeShort((short) posY);
                message.getOutput().writeShort((short) angle);
                message.getOutput().writeByte(holdCount);
                message.getOutput().writeByte(shots);
            } catch (Exception e) {
            }
            controller.connection.send(message);
            message.close();
            CalraRel.out.println("GUI WAIT FOR FIRE ");
        } else {
            BattleState.teamSlots.requestFire((byte) 0, kind, (short) posX, (short) posY, (short) angle, holdCount, shots);
            BattleState.teamSlots.advance((byte) 0);

        }
        CalraRel.out.println("SEND FILE: DOI SERVER CHO PHEP BAN :" + shots + "LAN");
    }
    private int damageShown = 0;

    /**
     * The shown number is the absolute health change, so a rise also displays as a positive value;
     * 100 to 80 adds 20 to damageText.
     */
    public final void applyDamage(int newHealth) {
        this.showingDamage = true;
        if (newHealth < this.health) {
            damageShown = health - newHealth;
        } else {
            damageShown = newHealth - health;
        }
        if (damageText == "") {
            damageText += damageShown;
        } else {
            damageText += "-" + damageShown;
        }

        // paint raises damageTimer each frame and hides the text after 50, so the number rises 25
        // pixels before vanishing.
        damageTimer = 25;
        health = newHealth;
        if (newHealth <= 0) {
            die();
        }
    }

    boolean evenSide;

    /**
     * With isHit false, the item is reported online in packet 26, its slotStates entry set to -1
     * and the unit locked. Otherwise effects are spawned per item, item 3 sets pierced, 4 splashed
     * and 5 blasted with wind zeroed, and the item becomes pendingWeapon for prepareShot.
     */
    public final void finishShot(int itemId, boolean isHit, int weaponInfo) {
        if (!isHit) {
            if (weaponLocked) {
                return;
            }
            NetworkSender controller = NetworkSender.getInstance();
            if (!BattleState.tutorialMode) {
                DataPacket message = new DataPacket(26);
                try {
                    message.getOutput().writeByte((byte) itemId);
                } catch (Exception e) {
                }
                controller.connection.send(message);
                message.close();
            }
            slotStates[weaponInfo] = -1;
            weaponLocked = true;
            return;
        }
        switch (itemId) {
            case 0:
            case 1:
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                new Effect2(posX, posY - 12, (byte) 5, this.slot, (byte) itemId);
                break;
            case 3:
                this.pierced = true;
                new Effect2(posX, posY - 12, (byte) 5, this.slot, (byte) itemId);
                if (!this.splashed) {
                    new Effect2(posX, posY, (byte) 4, this.slot, (byte) itemId);
                }
                break;
            case 4:
                this.splashed = true;
                new Effect2(posX, posY - 12, (byte) 5, this.slot, (byte) itemId);
                new Effect2(posX, posY, (byte) 4, this.slot, (byte) itemId);
                break;
            case 5:
                blasted = true;
                BattleState.setWind(0);
                new Effect2(posX, posY - 12, (byte) 5, slot, (byte) itemId);
                break;
        }
        this.pendingWeapon = itemId;
        this.state = 0;
        // Splashed units skip the type-3 effect.
        if (!this.splashed) {
            int startX = posX;
            int startY = posY - 12;
            new Effect2(startX, startY, (byte) 3, this.slot, (byte) itemId);
        }
        // Only the local player's shop count goes down.
        if (this.slot == BattleState.mySlot) {
            ShopScreen.getItem(itemId).count--;
        }
    }
    private boolean showingDamage = false;

    /**
     * A splashed unit of the other side is not drawn while no status text is shown.
     */
    public final void paint(Graphics g) {
        if (BattleState.statusText.equals("") && splashed && slot != BattleState.mySlot && (evenSide != BattleState.teamSlots.getMyPlayer().evenSide)) {
            // hidden from the other side
        } else {
            drawBody(g);
            drawHealthBar(g);
            drawName(g);
        }
        if (showingDamage) {
            g.setColor(0xFF0000);
            Fonts.titleFont.drawString(g, damageText, this.posX, this.posY - this.damageTimer, 3);
            this.damageTimer++;
            if (this.damageTimer > 50) {
                showingDamage = false;
                damageText = "";
            }
        }
        if (TeamSlots.isMyTurn() && BattleState.mySlot == slot && state != 8) {
            // The crosshair sits 11 pixels above the feet; offsetY is subtracted because screen y
            // grows downward.
            g.drawImage(crosshairImage, posX + offsetX, (posY - offsetY) - 11, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    private void drawBody(Graphics g) {
        int facing = direction;
        // While stunned the body faces the direction given to startStunned.
        if (state == 8) {
            facing = savedFacing;
        }
        sprite.draw(animFrame, posX, posY, facing, Graphics.BOTTOM | Graphics.HCENTER, g);
    }

    /**
     * A 25-pixel bar filled to health/4 pixels, capped at 25: 100 gives 25, 60 gives 15; green
     * above 70, orange above 30, red otherwise.
     */
    private void drawHealthBar(Graphics g) {
        if (state == 5) {
            return;
        }
        if (health > 0) {
            g.setColor(0xFFFFFF);
            g.fillRect(posX - 15, (posY + 5) - 37, 25, 4);

            if (health > 70) {
                g.setColor(0x00FF00);
            } else if (health > 30) {
                g.setColor(0xFF8040);
            } else {
                g.setColor(0xFF0000);
            }
            hpDrawWidth = health >> 1;
            hpDrawWidth >>= 1;
            if (hpDrawWidth > 25) {
                hpDrawWidth = 25;
            }
            g.fillRect(posX - 15, (posY + 5) - 37, hpDrawWidth, 4);

            g.setColor(0x000000);
            g.drawRect(posX - 15, (posY + 5) - 37, 25, 4);
        }
    }

    private void drawName(Graphics g) {
        // The unit whose turn it is blinks its name, shown when frameCount % 10 is 6 to 9.
        if (TeamSlots.current == slot) {
            if (GameCanvas.frameCount % 10 > 5) {
                if (evenSide) {
                    Fonts.evenFont.drawString(g, nameText, posX, posY - 41, 2);
                } else {
                    Fonts.oddFont.drawString(g, nameText, posX, posY - 41, 2);
                }
            }
        } else {
            if (evenSide) {
                Fonts.evenFont.drawString(g, nameText, posX, posY - 41, 2);
            } else {
                Fonts.oddFont.drawString(g, nameText, posX, posY - 41, 2);
            }
        }
        g.drawRegion(LobbyRoom.teamIconSheet, 0, 12 * iconIndex, 12, 12, 0, posX, posY - 24, Graphics.HCENTER | Graphics.VCENTER);

    }

    /**
     * A stun already in progress is not restarted.
     */
    public final void startStunned(int stunDir) {
        if (state == 8) {
            return;
        }
        state = 8;
        frameTimer = 0;
        animFrame = 6;
        savedFacing = stunDir;
    }

    private void die() {
        state = 5;
        health = 0;
        animFrame = 7;
        if (splashed) {
            splashed = false;
        }
        if (pierced) {
            pierced = false;
        }
    }

    /**
     * Any of states 0, 2 and 8 becomes walking; in state 3 the unit neither turns nor moves.
     */
    private void move(int dir) {
        if (state == 0 || state == 2 || state == 8) {
            state = 1;
            animFrame = 4;
        }
        if (state != 3) {
            if (dir == 0) {
                if (direction != 0) {
                    // Turning mirrors the aim: 30 facing right becomes 150 facing left.
                    angle = 180 - angle;
                }
                direction = 0;
            } else if (dir == 2) {
                if (direction != 2) {
                    angle = 180 - angle;
                }
                direction = 2;
            }
        }
        if (state == 1) {
            // Makes the landing after this step raise justLanded.
            if (!pendingLand) {
                pendingLand = true;
            }
            if (Terrain.active && BattleState.shotManager.bullets.size() == 0) {
                Terrain.splash(posX, posY, (byte) 0);
            }
            int moveSpeed = 1;
            if (pierced) moveSpeed = 2;
            // A remote unit one pixel from homeX takes a one-pixel step, so it does not overshoot.
            if (remote && Math.abs(homeX - posX) < moveSpeed) moveSpeed = 1;
            if (!remote) {
                // My own unit may walk at most about 40 steps; a blocked step is refunded
                // below.
                if (stepCount > 40) {
                    return;
                }
                stepCount++;
            }
            frameTimer++;
            if (frameTimer > 2) {
                animFrame++;
                if (animFrame == 6) {
                    animFrame = 4;
                }
                frameTimer = 0;
            }

            // If the spot 5 pixels above the new feet is free, the unit climbs onto the highest
            // solid pixel up to 4 above; with none found falling stays true and tick drops it. If
            // that spot is solid the step is undone, and for the local unit refunded.
            if (dir == 0) {
                posX -= moveSpeed;
            } else if (dir == 2) {
                posX += moveSpeed;
            }
            falling = true;
            if (!BattleState.mapManager.hitTest(posX, posY - 5)) {
                // climb a step of up to four pixels
                for (int step = 4; step >= 0; step--) {
                    if (BattleState.mapManager.hitTest(posX, posY - step)) {
                        posY -= step;
                        homeY = posY;
                        falling = false;
                        if (remote && posX == homeX && posY != homeY) {
                            posY = homeY;
                        }
                        return;
                    }
                }

            } else {
                if (!remote) {
                    stepCount--;
                }
                if (dir == 0) {
                    posX += moveSpeed;
                } else if (dir == 2) {
                    posX -= moveSpeed;
                }
                falling = false;
                if (remote && posX == homeX && posY != homeY) {
                    posY = homeY;
                }
            }
        }
    }

    /**
     * Idle or walking units switch to aiming; the angle rises by the accelerating step, so three
     * frames add 1+3+5 = 9 degrees. The limit is 89 facing right and 225 otherwise.
     */
    private void aimUp() {
        if (state == 0 || state == 1) {
            state = 2;
        }
        if (this.state == 2) {
            angle += angleStep;
            if (angleStep < 15) {
                angleStep = (byte) (angleStep + 2);
            }
            if (angle > 225) {
                angle = 225;
            }
            if (angle > 89 && direction == 2) {
                angle = 89;
            }
            updateAnimFrame();
        }
    }

    /**
     * Mirror of aimUp: the lower limit is -45, or 91 when facing left.
     */
    private void aimDown() {
        if (state == 0 || state == 1) {
            state = 2;
        }
        if (state == 2) {
            angle -= angleStep;
            if (angleStep < 15) {
                angleStep = ((byte) (angleStep + 2));
            }
            if (angle < -45) {
                angle = -45;
            }
            if (angle < 91 && direction == 0) {
                angle = 91;
            }
            updateAnimFrame();
        }
    }

    /**
     * Derives facing and aim frame from the angle: 91 to 254 faces left (196 up frame 0, 166–195
     * frame 1, 116–165 frame 2, 91–115 frame 3); other angles face right (above 65 frame 3, 16–65
     * frame 2, -14 to 15 frame 1, lower frame 0). For example 150 faces left with frame 2.
     */
    public final void updateAnimFrame() {
        if (angle < 255 && angle > 90) {
            direction = 0;
            if (angle <= 195) {
                if (angle > 165) {
                    animFrame = 1;
                } else if (angle > 115) {
                    animFrame = 2;
                } else {
                    animFrame = 3;
                }
            } else {
                animFrame = 0;
            }
        } else {
            direction = 2;
            if (angle > 65) {
                animFrame = 3;
            } else if (angle > 15) {
                animFrame = 2;
            } else if (angle > -15) {
                animFrame = 1;
            } else {
                animFrame = 0;
            }
        }
    }

    /**
     * tick then cycles frames 8 and 9 while state is 7.
     */
    public final void startRespawn() {
        animFrame = 8;
        state = 7;
    }

    /**
     * Draws one frame of any sheet without an instance, using the same row heights as the
     * constructor.
     */
    public static void drawFrame(int type, int animFrame, int posX, int posY, int direction, Graphics g) {
        int height = 24;
        if (type == 3) {
            height = 32;
        }
        g.drawRegion(sprites[type], 0, height * animFrame, sprites[type].getWidth(), height,
                direction, posX, posY, Graphics.BOTTOM | Graphics.HCENTER);
    }

    /**
     * Only the local unit records a target; for others this does nothing.
     */
    public final void setTarget(int x, int y) {
        if (slot == BattleState.mySlot) {
            snapX = x;
            snapY = y;
        }
    }

    public final void snapToTarget() {
        if (posX != snapX) {
            posX = snapX;
        }
        if (posY != snapY) {
            posY = snapY;
        }
    }

    static {
        // Loads one sheet per weaponType, in index order, plus the crosshair.
        CalraRel.classLoaded("yi");
        sprites = new Image[4];
        sprites[0] = GameUtils.loadImage("/player/yellowP.png");
        sprites[1] = GameUtils.loadImage("/player/cuteGirl.png");
        sprites[2] = GameUtils.loadImage("/player/greenP.png");
        sprites[3] = GameUtils.loadImage("/player/conKhiP.png");
        crosshairImage = GameUtils.loadImage("/gui/crosshair.png");
        frameReset = false;
    }

    /**
     * Repeats the static initializer's loading, so images released by staticSuperCleaningRoutine
     * can be loaded again.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yi");
        sprites = new Image[4];
        sprites[0] = GameUtils.loadImage("/player/yellowP.png");
        sprites[1] = GameUtils.loadImage("/player/cuteGirl.png");
        sprites[2] = GameUtils.loadImage("/player/greenP.png");
        sprites[3] = GameUtils.loadImage("/player/conKhiP.png");
        crosshairImage = GameUtils.loadImage("/gui/crosshair.png");
        frameReset = false;
    }

    public static void staticSuperCleaningRoutine() {
        sprites = null;
        crosshairImage = null;
        frameReset = false;
    }

}
