/*
 * Draws the scenery behind the map in one of four styles chosen by the constructor, plus animated
 * water and a row of trees. update drifts three clouds against camera motion and, in style 0,
 * respawns short lines on the water. paint fills the sky and ground, tiles a parallax strip and
 * draws the sun and clouds in screen space, then leaves the Graphics translated by the camera for
 * drawLayer's world-position tiles. The images are shared statics, and mapType is static too, so
 * the last instance built sets the style for every instance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MapBackground {

    private static byte mapType;
    private static Image sunImage;
    private static Image forestBackImage;
    private static Image cloudImage;
    public static Image waterSurfaceImage;
    public static Image waterImage;
    private static Image fieldImage;
    private static Image treeImage;
    private static Image forestImage;
    private static Image bridgeImage;
    private Sprite sprite;
    /**
     * Sky and ground split 135 pixels above the canvas bottom; the sun sits 70 pixels higher.
     */
    private int horizonY;
    private int sunX;
    private int sunY;
    /**
     * Number of tiles needed to span the canvas width in this style. A type outside 0 to 3 leaves
     * it at 0, and the paint loops still draw at least one tile.
     */
    private int tileCount;
    /**
     * Set by other code; drawLayer puts the water surface 12 pixels above it.
     */
    public static int baseY;
    public static int bottomY;

    // Cloud data
    private int[] cloudX = {2, 60, 200};
    private int[] cloudY = {30, 110, 80};
    private int[] cloudSpeed = {50, 40, 60};

    // Short white lines drawn on the water below the horizon
    private int rainCount = 10;
    private int[] rainX = new int[this.rainCount];
    private int[] rainY = new int[this.rainCount];
    private int[] rainLength = new int[this.rainCount];
    /**
     * Staggered start values spread the respawns. Each line reappears every 52 update calls, when
     * its timer passes 50.
     */
    private int[] rainTimer = {1, 1, 10, 10, 20, 20, 30, 30, 40, 40};

    static {
        CalraRel.classLoaded("ye");
        cloudImage = GameUtils.loadImage("/map/cl2.png");
        sunImage = GameUtils.loadImage("/map/sun0.png");
        waterSurfaceImage = GameUtils.loadImage("/map/wts.png");
        waterImage = GameUtils.loadImage("/map/inWater.png");
        treeImage = GameUtils.loadImage("/map/co.png");
        forestBackImage = GameUtils.loadImage("/map/halongkaka.png");
        fieldImage = GameUtils.loadImage("/map/canhdong.png");
        forestImage = GameUtils.loadImage("/map/rungRam.png");
        bridgeImage = GameUtils.loadImage("/map/bang.png");
    }

    public MapBackground(byte type) {
        this.horizonY = BaseCanvas.canvasHeight - 135;
        mapType = type;
        this.sprite = new Sprite(waterSurfaceImage, 24, 24);
        // Aligns the bottom of the tree row with the bottom of the terrain height.
        bottomY = Terrain.height - treeImage.getHeight();
        this.sunX = BaseCanvas.canvasWidth / 2;
        this.sunY = this.horizonY - 70;
        switch (type) {
            case 0:
                // Integer division of the width by the style's tile width. A 240-pixel canvas
                // gives 1 for style 0, so paint draws tiles at x 0 and 128.
                this.tileCount = BaseCanvas.canvasWidth / 128;
                break;
            case 1:
                this.tileCount = BaseCanvas.canvasWidth / 72;
                break;
            case 2:
                this.tileCount = BaseCanvas.canvasWidth / 64;
                break;
            case 3:
                this.tileCount = BaseCanvas.canvasWidth / 72;
        }
    }

    /**
     * Update background animation.
     */
    public final void update() {
        // In BattleState.mode 2 neither clouds nor lines move.
        if (BattleState.mode == 2) return;

        // Update cloud position
        if (mapType != 3) {
            for (int index = 0; index < this.cloudX.length; ++index) {
                // Clouds move opposite to the camera by speed/500 of its step, truncated. A
                // 10-pixel camera move shifts the speed-50 cloud by 1, while steps under 10 pixels
                // do not move it at all.
                this.cloudX[index] -= (Camera.cameraX - Camera.prevCameraX) * this.cloudSpeed[index] / 500;
                this.cloudY[index] -= (Camera.cameraY - Camera.prevCameraY) * this.cloudSpeed[index] / 500;
            }
        }

        // Update the lines on the water
        if (mapType == 0) {
            for (int index = 0; index < this.rainCount; ++index) {
                // When a timer passes 50, its line respawns at a random spot between the horizon
                // and the canvas bottom with a new random length, and the count restarts from 0.
                if (this.rainTimer[index] > 50) {
                    this.rainX[index] = GameUtils.randomRange(0, BaseCanvas.canvasWidth - 10);
                    this.rainY[index] = GameUtils.randomRange(this.horizonY, BaseCanvas.canvasHeight);
                    this.rainLength[index] = GameUtils.randomRange(1, 5);
                    this.rainTimer[index] = 0;
                } else {
                    ++this.rainTimer[index];
                }
            }
        }
    }

    /**
     * Paint background.
     */
    public final void paint(Graphics graphics) {
        // Resets the translation to (0, 1) whatever it was before, so every style draws in screen
        // coordinates one pixel down.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY() + 1);
        switch (mapType) {
            case 0:
                // Outside mode 2, the sky stops at the horizon and water fills below it. In mode 2
                // the whole canvas gets the sky colour, yet the sun and clouds are still drawn.
                if (BattleState.mode != 2) {
                    graphics.setColor(8438010);
                    graphics.fillRect(0, 0, BaseCanvas.canvasWidth, this.horizonY);
                    graphics.setColor(2002158);
                    graphics.fillRect(0, this.horizonY, BaseCanvas.canvasWidth, BaseCanvas.canvasHeight - this.horizonY);
                    if (BattleState.mode == 0) {
                        graphics.setColor(16777215);

                        for (int index = 0; index < this.rainCount; ++index) {
                            graphics.drawLine(
                                    this.rainX[index],
                                    this.rainY[index],
                                    this.rainX[index] + this.rainLength[index],
                                    this.rainY[index]);
                        }
                    }

                    for (int tile = 0; tile <= this.tileCount; ++tile) {
                        // Tiles repeat every 128 pixels, centred vertically on the horizon line.
                        graphics.drawImage(forestBackImage, tile << 7, this.horizonY, Graphics.VCENTER | Graphics.LEFT);
                    }
                } else {
                    graphics.setColor(8438010);
                    graphics.fillRect(0, 0, BaseCanvas.canvasWidth, BaseCanvas.canvasHeight);
                }

                graphics.drawImage(sunImage, this.sunX, this.sunY, 0);
                this.drawClouds(graphics);
                break;
            case 1:
                graphics.setColor(8180459);
                graphics.fillRect(0, 0, BaseCanvas.canvasWidth, BaseCanvas.canvasHeight);
                if (BattleState.mode != 2) {
                    // The ground scrolls at a quarter of camera speed, wrapping every 64 pixels:
                    // cameraX 400 gives 100 % 64 = 36, so tiles start at x -36. Since + binds
                    // before >>, cameraY 0 on a 320-pixel canvas puts the strip's bottom at 320 -
                    // 80 + 170 = 410.
                    int offsetX = (Camera.cameraX >> 2) % 64;
                    int groundY = BaseCanvas.canvasHeight - (Camera.cameraY + BaseCanvas.canvasHeight >> 2) + 170;

                    // The extra tile covers the gap left on the right when the strip is shifted
                    // left by the offset.
                    for (int tile = 0; tile <= this.tileCount + 1; ++tile) {
                        graphics.drawImage(fieldImage, -offsetX + (tile << 6), groundY, Graphics.BOTTOM | Graphics.LEFT);
                    }

                    graphics.drawImage(sunImage, this.sunX, groundY - 200, 0);
                    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY() + 1);
                    this.drawClouds(graphics);
                }
                break;
            case 2:
                graphics.setColor(8180459);
                graphics.fillRect(0, 0, BaseCanvas.canvasWidth, BaseCanvas.canvasHeight);
                if (BattleState.mode != 2) {
                    int offsetX = (Camera.cameraX >> 2) % 64;
                    int groundY = BaseCanvas.canvasHeight - (Camera.cameraY + BaseCanvas.canvasHeight >> 2) + 150;

                    for (int tile = 0; tile <= this.tileCount + 1; ++tile) {
                        graphics.drawImage(bridgeImage, -offsetX + (tile << 6), groundY, Graphics.BOTTOM | Graphics.LEFT);
                    }

                    graphics.drawImage(sunImage, this.sunX, groundY - 200, 0);
                    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY() + 1);
                    this.drawClouds(graphics);
                }
                break;
            case 3:
                graphics.setColor(8711932);
                graphics.fillRect(0, 0, BaseCanvas.canvasWidth, BaseCanvas.canvasHeight);
                if (BattleState.mode != 2) {
                    // Same parallax as style 1, but with 72-pixel tiles and no sun or clouds.
                    int offsetX = (Camera.cameraX >> 2) % 72;
                    int groundY = BaseCanvas.canvasHeight - (Camera.cameraY + BaseCanvas.canvasHeight >> 2) + 150;

                    for (int tile = 0; tile <= this.tileCount + 1; ++tile) {
                        graphics.drawImage(forestImage, -offsetX + tile * 72, groundY, Graphics.BOTTOM | Graphics.LEFT);
                    }
                }
        }

        // Applied on top of (0, 1), so anything drawn afterwards is positioned in world
        // coordinates relative to the camera.
        graphics.translate(-Camera.cameraX, -Camera.cameraY);
    }

    /**
     * Draw all clouds.
     */
    private void drawClouds(Graphics graphics) {
        for (int index = 0; index < this.cloudX.length; ++index) {
            graphics.drawImage(cloudImage, this.cloudX[index], this.cloudY[index], 0);
        }
    }

    /**
     * Draw a layer (back or front decoration).
     */
    public final void drawLayer(byte layer, Graphics graphics) {

        if (layer == 0) {
            // Covers every 24-pixel column the view touches. cameraX 100 on a 240-pixel canvas
            // draws columns 4 to 14, at x 96 to 336.
            int firstTile = Camera.cameraX / 24;
            int lastTile = (Camera.cameraX + BaseCanvas.canvasWidth) / 24;

            for (int tile = firstTile; tile <= lastTile; ++tile) {
                // The first argument is 0 when frameCount % 10 is 6 to 9 and 1 otherwise. The
                // water body fills the 24 pixels beneath the surface.
                this.sprite.draw(GameCanvas.frameCount % 10 > 5 ? 0 : 1, tile * 24, baseY - 12, 0, 0, graphics);
                graphics.drawImage(waterImage, tile * 24, baseY - 12 + 24, 0);
            }

            return;
        }

        // Trees repeat every 64 pixels along bottomY; any other layer value draws nothing.
        if (layer == 1) {
            int firstTile = Camera.cameraX / 64;
            int lastTile = (Camera.cameraX + BaseCanvas.canvasWidth) / 64;

            for (int tile = firstTile; tile <= lastTile; ++tile) {
                graphics.drawImage(treeImage, tile << 6, bottomY, 0);
            }

            return;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ye");
        cloudImage = GameUtils.loadImage("/map/cl2.png");
        sunImage = GameUtils.loadImage("/map/sun0.png");
        waterSurfaceImage = GameUtils.loadImage("/map/wts.png");
        waterImage = GameUtils.loadImage("/map/inWater.png");
        treeImage = GameUtils.loadImage("/map/co.png");
        forestBackImage = GameUtils.loadImage("/map/halongkaka.png");
        fieldImage = GameUtils.loadImage("/map/canhdong.png");
        forestImage = GameUtils.loadImage("/map/rungRam.png");
        bridgeImage = GameUtils.loadImage("/map/bang.png");
    }

    /**
     * After this runs, staticClinitSuperClone must run before an instance is built, because the
     * constructor reads treeImage's height.
     */
    public static void staticSuperCleaningRoutine() {
        mapType = 0;
        sunImage = null;
        forestBackImage = null;
        cloudImage = null;
        waterSurfaceImage = null;
        waterImage = null;
        fieldImage = null;
        treeImage = null;
        forestImage = null;
        bridgeImage = null;
        baseY = 0;
        bottomY = 0;
    }

}
