package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The battle's units, one per room slot: even slots are the first team, odd slots the second.
 * It knows whose turn it is, passes the keys to the local unit and reports where the units came
 * to rest after the local player's volley.
 */
public final class TeamSlots {

    /** Index of the unit whose turn it is. */
    public static int current;

    static {
        CalraRel.classLoaded("TeamSlots");
        // current starts at 0, so getTurnPlayer reads slot 0 until loadPlayers or setTurn runs.
        current = 0;
    }

    BattleUnit[] players;

    public TeamSlots() {
        // Eight slots. loadPlayers fills at most this many even if the room lists more.
        this.players = new BattleUnit[8];
    }

    public static boolean isMyTurn() {
        return current == BattleState.mySlot;
    }

    /**
     * The practice battle runs with no server.
     */
    public static boolean isConnected() {
        return !BattleState.tutorialMode;
    }

    public final BattleUnit getMyPlayer() {
        return this.players[BattleState.mySlot];
    }

    public final BattleUnit getTurnPlayer() {
        return this.players[current];
    }

    /**
     * An x of -1 marks an empty slot. Each unit takes its name, rank and gun from the room's slot,
     * and the local player's unit carries the room's battle items. The local player is the slot
     * holding the logged-in id, else slot 0 (the practice battle). The first unit present holds
     * the turn until the server names one.
     */
    public final void loadPlayers(short[] xs, short[] ys) {
        LobbyRoom room = GameCanvas.lobby;
        // Reset to 0 first, so slot 0 counts as local when no slot holds the logged-in id. If the
        // id appears in several slots, the last one wins.
        BattleState.mySlot = 0;
        for (int i = 0; i < room.slots.size(); i++) {
            if (((PlayerInfo) room.slots.elementAt(i)).id == TerrainMidlet.myPlayer.id) {
                BattleState.mySlot = (byte) i;
            }
        }
        // Stays -1 until a present unit is found.
        current = -1;
        // xs and ys need an entry for every slot up to the smaller of 8 and the room's slot count.
        for (int i = 0; i < this.players.length && i < room.slots.size(); i++) {
            if (xs[i] == -1) {
                continue;
            }
            PlayerInfo info = (PlayerInfo) room.slots.elementAt(i);
            // The first team faces right and the second left.
            this.players[i] = new BattleUnit(i, (byte) i, xs[i], ys[i], i != BattleState.mySlot, i % 2 == 0 ? 2 : 0, info.weapon);
            this.players[i].nameText = info.name;
            this.players[i].iconIndex = info.rank;
            if (current == -1) {
                current = i;
            }
        }
        // Guarded because the local slot may be empty (x of -1) or lie past the eight units.
        if (this.players[BattleState.mySlot] != null) {
            this.players[BattleState.mySlot].slotStates = room.copySlotIds();
        }
    }

    /**
     * Gives the turn to a unit: only it may fire, its walk and item use start afresh, the camera
     * goes to it and the turn timer restarts.
     */
    public final void setTurn(byte index) {
        current = index;
        // Clearing firing on every unit first leaves exactly one unit able to fire.
        for (int i = 0; i < this.players.length; i++) {
            if (this.players[i] != null) {
                this.players[i].firing = false;
            }
        }
        BattleUnit unit = this.players[index];
        if (unit != null) {
            unit.firing = true;
            unit.stepCount = 0;
            unit.pendingWeapon = -1;
            unit.weaponLocked = false;
            // Its last shot left it in state 4, where it can neither walk nor aim.
            if (unit.state == 4) {
                unit.state = 0;
            }
        }
        BattleState.camera.setTargetIndex(index);
        TurnTimer timer = BattleState.turnTimer;
        // The limit is refilled from turnCount on every turn change.
        timer.turnLimit = timer.turnCount;
        timer.startMillis = System.currentTimeMillis();
        timer.running = true;
    }

    public final void handleKeys() {
        if (getMyPlayer() != null) {
            getMyPlayer().handleInput();
        }
    }

    /**
     * Ticks every unit. After the local player's volley (ShotManager.locked) it waits until no
     * unit is falling or about to fall, then sends the shot result with the units that landed
     * since, and lets the next volley start.
     */
    public final void update() {
        for (int i = 0; i < this.players.length; i++) {
            if (this.players[i] != null) {
                this.players[i].tick();
            }
        }
        // Nothing more to do unless the local volley is waiting for its result.
        if (!ShotManager.locked) {
            return;
        }
        for (int i = 0; i < this.players.length; i++) {
            BattleUnit unit = this.players[i];
            // A unit that has dropped off the map counts as at rest.
            if (unit != null && unit.posY <= Terrain.height + 200 && (unit.falling || unit.forceFall && !ShotManager.active)) {
                // Returns without unlocking, so the check repeats on the next update.
                return;
            }
        }
        int n = 0;
        // Sized for all eight slots, but only the first n entries are filled. Example: units in
        // slots 1 and 4 landed, so n is 2 and ids starts with 1 and 4.
        int[] ids = new int[this.players.length];
        int[] xs = new int[this.players.length];
        int[] ys = new int[this.players.length];
        for (int i = 0; i < this.players.length; i++) {
            if (this.players[i] != null && this.players[i].justLanded) {
                ids[n] = i;
                xs[n] = this.players[i].posX;
                ys[n] = this.players[i].posY;
                // Cleared so a unit is reported in only one shot result.
                this.players[i].justLanded = false;
                n++;
            }
        }
        ShotManager.sendShootResult((byte) n, ids, xs, ys);
        // Unlocked after sending, so this check stops until the next volley locks it again.
        ShotManager.locked = false;
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < this.players.length; i++) {
            if (this.players[i] != null) {
                this.players[i].paint(g);
            }
        }
    }

    /**
     * Marks the screen edge toward the turn unit while it is out of view.
     */
    public final void paintOverlay(Graphics g) {
        BattleUnit unit = getTurnPlayer();
        if (unit == null) {
            return;
        }
        int x = unit.posX;
        // The test point is 12 pixels above the unit's position.
        int y = unit.posY - 12;
        if (x >= Camera.cameraX && x < Camera.cameraX + BaseCanvas.canvasWidth && y >= Camera.cameraY && y < Camera.cameraY + BaseCanvas.canvasHeight) {
            return;
        }
        // Clamped 6 pixels inside the screen, so the 8-pixel square stays fully visible. Example:
        // width 176, cameraX 0, unit x 300 gives x 170, and the square covers 166 to 173.
        x = Math.max(Camera.cameraX + 6, Math.min(Camera.cameraX + BaseCanvas.canvasWidth - 6, x));
        y = Math.max(Camera.cameraY + 6, Math.min(Camera.cameraY + BaseCanvas.canvasHeight - 6, y));
        g.setColor(unit.evenSide ? 0xC00000 : 0x0000C0);
        g.fillRect(x - 4, y - 4, 8, 8);
    }

    /**
     * A draw: no unit may act any more.
     */
    public final void showDraw() {
        for (int i = 0; i < this.players.length; i++) {
            if (this.players[i] != null) {
                this.players[i].firing = false;
            }
        }
    }

    /**
     * No unit may act any more, and the winners' live units celebrate.
     */
    public final void finishGame(boolean firstTeamWon) {
        // Reuses showDraw to clear firing on every unit.
        showDraw();
        for (int i = 0; i < this.players.length; i++) {
            // Units in state 5 (dead) and losers are skipped.
            if (this.players[i] != null && this.players[i].state != 5 && this.players[i].evenSide == firstTeamWon) {
                this.players[i].startRespawn();
            }
        }
    }

    /**
     * Puts a unit at a point at once: a teleport shot, or the resting place its own client
     * reported.
     */
    public final void teleport(byte index, short x, short y) {
        BattleUnit unit = this.players[index];
        if (unit == null) {
            return;
        }
        // The home and last-sent x are set too, so they match the new position.
        unit.lastSentX = x;
        unit.posX = x;
        unit.homeX = x;
        unit.posY = y;
        unit.homeY = y;
        unit.setTarget(x, y);
    }

    /**
     * The practice battle's stand-in for the server's fire relay (packet 22).
     */
    public final void requestFire(byte index, byte kind, short x, short y, short angle, byte power, byte shots) {
        // No null check: index must name a present unit.
        this.players[index].syncState(kind, x, y, angle, power, shots);
    }

    /**
     * The practice battle's stand-in for the server's turn change (packet 24).
     */
    public final void advance(byte index) {
        setTurn(index);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("TeamSlots");
        current = 0;
    }

    public static void staticSuperCleaningRoutine() {
        current = 0;
    }
}
