/*
 * Scrolls the world view, keeping the shared cameraX/cameraY as the top-left of the visible area
 * in world pixels. The value in mode picks how update moves it: it uses manual offsets, or eases
 * toward a player slot, a projectile, ShotManager.target or a fixed point through moveTowardDest.
 * Then update adds shake and clamps the view to the terrain. Position and mode are static, so
 * every Camera instance steers the same view.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Camera {
    /**
     * 0 manual offsets, 1 player slot, 2 projectile, 4 fixed point; no setter in this class picks
     * 3, which update follows to ShotManager.target.
     */
    public static byte mode;
    /**
     * 1 jitters ±5 px and 2 jitters ±20 px per update; any nonzero value runs the tick counter.
     */
    static int shakeLevel;
    public static int cameraX;
    public static int cameraY;
    public static int prevCameraX;
    public static int prevCameraY;
    private int targetIndex;
    private Projectile targetPoint;
    private int shakeTicks;
    private int deltaX;
    private int deltaY;
    public int offsetX;
    public int offsetY;
    private int destX;
    private int destY;
    private int fixedX;
    private int fixedY;

    static {
        CalraRel.classLoaded("ta");
        shakeLevel = 0;
        cameraX = 0;
        cameraY = 0;
        prevCameraX = 0;
        prevCameraY = 0;
    }
    
    public Camera() {
        this.shakeTicks = 0;
        shakeLevel = 0;
    }

    
    public final void reset() {
        mode = 0;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    
    public final void setTargetIndex(int targetIndex) {
        mode = 1;
        this.targetIndex = targetIndex;
    }

    
    public final void setTarget(Projectile targetPoint) {
        mode = 2;
        this.targetPoint = targetPoint;
    }

    
    public final void setFixedPoint(int x, int y) {
        mode = 4;
        // Stored as a top-left corner, so that (x, y) ends up at the centre of the canvas.
        this.fixedX = x - BaseCanvas.canvasWidth / 2;
        this.fixedY = y - BaseCanvas.canvasHeight / 2;
    }

    
    public final void update() {
        prevCameraX = cameraX;
        prevCameraY = cameraY;
        this.destX = 0;
        this.destY = 0;
        switch (mode) {
            case 0:
                // Each offset is applied once and then zeroed, so a value set in offsetX/offsetY
                // moves the view a single time.
                cameraX += this.offsetX;
                if (this.offsetX != 0) {
                    this.offsetX = 0;
                }

                cameraY += this.offsetY;
                if (this.offsetY != 0) {
                    this.offsetY = 0;
                }
                break;
            case 1:
                if (BattleState.teamSlots.players[this.targetIndex] != null) {
                    if (BattleState.teamSlots.players[this.targetIndex].direction == 0) {
                        // Facing 0 shifts the view 40 px left and facing 2 shifts it 40 px right;
                        // the player sits 12 px below the centre line.
                        this.destX = BattleState.teamSlots.players[this.targetIndex].posX - 40 - BaseCanvas.canvasWidth / 2;
                    } else if (BattleState.teamSlots.players[this.targetIndex].direction == 2) {
                        this.destX = BattleState.teamSlots.players[this.targetIndex].posX + 40 - BaseCanvas.canvasWidth / 2;
                    }

                    this.destY = BattleState.teamSlots.players[this.targetIndex].posY - BaseCanvas.canvasHeight / 2 - 12;
                    this.moveTowardDest(3);
                }
                break;
            case 2:
                this.destX = this.targetPoint.posX - BaseCanvas.canvasWidth / 2;
                this.destY = this.targetPoint.posY - BaseCanvas.canvasHeight / 2;
                this.moveTowardDest(2);
                break;
            case 3:
                // Puts the target a quarter of the canvas width from the left edge instead of
                // centred.
                this.destX = ShotManager.target.posX - BaseCanvas.canvasWidth / 4;
                this.destY = ShotManager.target.posY - BaseCanvas.canvasHeight / 2;
                this.moveTowardDest(2);
                break;
            case 4:
                this.destX = this.fixedX;
                this.destY = this.fixedY;
                this.moveTowardDest(2);
        }

        if (shakeLevel != 0) {
            if (shakeLevel == 1) {
                cameraX += GameUtils.randomRange(-5, 5);
                cameraY += GameUtils.randomRange(-5, 5);
            } else if (shakeLevel == 2) {
                cameraX += GameUtils.randomRange(-20, 20);
                cameraY += GameUtils.randomRange(-20, 20);
            }

            // The level resets once the count passes 10, so a shake lasts 11 updates.
            ++this.shakeTicks;
            if (this.shakeTicks > 10) {
                shakeLevel = 0;
                this.shakeTicks = 0;
            }
        }

        // Clamping runs after the shake, so jitter cannot push the view past the right or bottom
        // terrain edge.
        if (cameraY > Terrain.height - BaseCanvas.canvasHeight) {
            cameraY = Terrain.height - BaseCanvas.canvasHeight;
        }

        if (cameraX < 0) {
            cameraX = 0;
        }

        if (cameraX > Terrain.width - BaseCanvas.canvasWidth) {
            cameraX = Terrain.width - BaseCanvas.canvasWidth;
        }
    }

    
    /**
     * Each axis closes a shifted share of the gap: speed 3 moves 1/8 and speed 2 moves 1/4.
     * Example: cameraX 100, destX 20, speed 3 gives delta 80, step 10, cameraX 90. A positive gap
     * below 2^speed shifts to 0 and stops short, while a negative gap steps at least 1 until it
     * closes.
     */
    private void moveTowardDest(int speed) {
        if (cameraX != this.destX) {
            this.deltaX = cameraX - this.destX;
            cameraX -= this.deltaX >> speed;
        }

        if (cameraY != this.destY) {
            this.deltaY = cameraY - this.destY;
            cameraY -= this.deltaY >> speed;
        }
    }

    
    /**
     * Call after update so that world coordinates are drawn relative to this frame's view.
     */
    public static void applyTranslate(Graphics g) {
        g.translate(-cameraX, -cameraY);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ta");
        shakeLevel = 0;
        cameraX = 0;
        cameraY = 0;
        prevCameraX = 0;
        prevCameraY = 0;
    }

    /**
     * Also resets mode, which the static initializer leaves alone.
     */
    public static void staticSuperCleaningRoutine() {
        mode = 0;
        shakeLevel = 0;
        cameraX = 0;
        cameraY = 0;
        prevCameraX = 0;
        prevCameraY = 0;
    }
}
