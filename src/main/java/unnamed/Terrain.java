/*
 * Holds the battle map in static state: its size, the list of HitEffect terrain pieces, the
 * MapBackground and its splash style. loadMap reads a map resource to fill in the pieces and size,
 * then picks a background and water line by map id. During play, hitTest and applyHit check points
 * and impact boxes against the pieces and nearby units, and splash spawns water effects. update
 * and the paint methods drive the pieces and the background each frame. staticSuperCleaningRoutine
 * clears the statics, and staticClinitSuperClone rebuilds the list and names.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Terrain {
    public static int width;
    public static int height;
    /**
     * Terrain pieces from the map file plus any added through addSprite; the list is emptied on
     * each load.
     */
    private static Vector sprites;
    private static MapBackground map;
    public static boolean active;
    /**
     * Splash style for the current map: 0 uses the baseY water line with Effect2 drops, and 1 uses
     * bottomY with sized effects.
     */
    private static byte mapType;
    /**
     * Scratch reference reused by hitTest and applyHit for the piece being checked.
     */
    private HitEffect hitSprite;
    /**
     * Thirteen names, the same count as the ids 0 to 12 that loadMap recognises.
     */
    public static String[] mapNames;

    static {
        CalraRel.classLoaded("ss");
        sprites = new Vector();
        mapNames = new String[]{"Chiến Trường 1", "Đảo Uốn Lượn", "Vịnh Hạ Long", "Vịnh Hạ Long 2", "Đảo Vòng Cung", "Đền hoang", "Đồi Cát", "Đảo Giun", "Cầu Tre", "Vùng Băng Tuyết", "Chơi vơi", "Pháo thành", "Đền cổ"};
    }

    public final void loadMap(int id) {
        // Cleared first, so an unrecognised id leaves no background and active false.
        active = false;
        map = null;
        loadMapData("/map/", "map" + id + ".map");
        // Water line derived from the map height: height 320 with image heights 20 and 40 gives
        // 320 - 60 + 37 = 297, and map 2 then adds 40 for 337.
        MapBackground.baseY = (height - (MapBackground.waterSurfaceImage.getHeight() + MapBackground.waterImage.getHeight())) + 37;
        switch (id) {
            case 0:
            case 1:
                map = new MapBackground((byte) 1);
                active = true;
                mapType = 1;
                return;
            case 2:
                map = new MapBackground((byte) 0);
                active = true;
                mapType = 0;
                MapBackground.baseY += 40;
                return;
            case 3:
                map = new MapBackground((byte) 0);
                active = true;
                mapType = 0;
                MapBackground.baseY += 35;
                return;
            case 4:
                map = new MapBackground((byte) 0);
                active = true;
                mapType = 0;
                return;
            case 5:
                map = new MapBackground((byte) 3);
                active = true;
                mapType = 0;
                MapBackground.baseY += 25;
                return;
            case 6:
                map = new MapBackground((byte) 1);
                active = true;
                mapType = 1;
                return;
            case 7:
                map = new MapBackground((byte) 0);
                active = true;
                mapType = 0;
                return;
            case 8:
                map = new MapBackground((byte) 0);
                active = true;
                mapType = 0;
                MapBackground.baseY += 22;
                return;
            // Ids 9 to 12 get a background but do not set active or mapType.
            case 9:
            case 10:
                map = new MapBackground((byte) 2);
                return;
            case 11:
            case 12:
                map = new MapBackground((byte) 3);
                return;
            default:
                return;
        }
    }

    private void loadMapData(String path, String fileName) {
        // The whole resource is read into memory, and all offsets below index into this array.
        byte[] bytes = GameUtils.readResource(path + fileName);
        // Piece images come from this resource file, which is set only while the pieces are read
        // and is cleared once they are done.
        GameUtils.resourceFile = new ResourceFile("map/Thumbs.db");
        Hashtable imageCache = new Hashtable();
        // header: width and height as 16-bit values, then the sprite count
        int currentPos = 0;
        width = GameUtils.readUnsignedShort(0, bytes);
        currentPos += 2;
        height = GameUtils.readUnsignedShort(2, bytes);
        currentPos += 2;
        // The count is a signed byte at offset 4; piece records start at offset 5.
        byte spriteCount = bytes[4];
        if (sprites.size() > 0) {
            sprites.removeAllElements();
        }
        int[] imgId = new int[spriteCount];
        currentPos++;
        for (int c = 0; c < spriteCount; c++) {
            // Each record is 5 bytes: an image id, then two 16-bit values passed to HitEffect.
            // With 2 pieces the records sit at offsets 5 and 10, and the point count at 15.
            imgId[c] = bytes[currentPos];
            // Images are cached by id as text, so a png shared by several pieces is loaded once
            // per map.
            if (imageCache.containsKey(new StringBuffer(String.valueOf(imgId[c])).toString())) {
                HitEffect hitEffect = new HitEffect(GameUtils.readUnsignedShort(currentPos + 1, bytes), GameUtils.readUnsignedShort(currentPos + 3, bytes), (Image) imageCache.get(new StringBuffer(String.valueOf(imgId[c])).toString()));
                sprites.addElement(hitEffect);
            } else {
                imageCache.put(new StringBuffer(String.valueOf(imgId[c])).toString(), GameUtils.resourceFile.getImage(new StringBuffer(String.valueOf(imgId[c])).append(".png").toString()));
                HitEffect hitEffect = new HitEffect(GameUtils.readUnsignedShort(currentPos + 1, bytes), GameUtils.readUnsignedShort(currentPos + 3, bytes), (Image) imageCache.get(new StringBuffer(String.valueOf(imgId[c])).toString()));
                sprites.addElement(hitEffect);
            }
            currentPos += 5;
        }
        GameUtils.resourceFile = null;
        // the trailing point table is read but not kept
        byte pointCount = bytes[currentPos];
        int[] x = new int[pointCount];
        int[] y = new int[pointCount];
        currentPos++;
        // Each point takes 4 bytes, as two 16-bit values.
        for (int point = 0; point < pointCount; point++) {
            x[point] = GameUtils.readUnsignedShort(currentPos, bytes);
            y[point] = GameUtils.readUnsignedShort(currentPos + 2, bytes);
            currentPos += 4;
        }
    }

    /**
     * Adds a piece at runtime; it stays until the next loadMap empties the list.
     */
    public static void addSprite(HitEffect sprite) {
        sprites.addElement(sprite);
    }

    /**
     * A point hits only if it lies in a piece's rectangle and the pixel at its offset inside that
     * piece passes GameUtils.hasAlpha. The first such piece ends the search.
     */
    public final boolean hitTest(int x, int y) {
        for (int c = 0; c < sprites.size(); c++) {
            this.hitSprite = (HitEffect) sprites.elementAt(c);
            if (GameUtils.pointInRect(x, y, this.hitSprite.x, this.hitSprite.y, this.hitSprite.width, this.hitSprite.height) && GameUtils.hasAlpha(this.hitSprite.getPixel(x - this.hitSprite.x, y - this.hitSprite.y))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when a splash was spawned or the effect cap was reached. Returns false when the
     * point is above the water line, or the kind is not 0 to 2.
     */
    public static boolean splash(int x, int y, byte kind) {
        // At quality 2 more than three live effects, and at quality 1 more than six, report a hit
        // without spawning more.
        if (BattleState.mode == 2 && BattleState.effects2.size() > 3) {
            return true;
        }
        if (BattleState.mode == 1 && BattleState.effects2.size() > 6) {
            return true;
        }
        // Kinds 0, 1 and 2 spawn one, two and three splash effects; the Effect2 objects are not
        // kept here.
        if (mapType == 0) {
            if (y < MapBackground.baseY) {
                return false;
            }
            switch (kind) {
                case 0:
                    new Effect2(x, y, (byte) 2);
                    return true;
                case 1:
                    new Effect2(x, y - 5, (byte) 2);
                    new Effect2(x, y + 6, (byte) 2);
                    return true;
                case 2:
                    new Effect2(x, y - 10, (byte) 2);
                    new Effect2(x + 12, y, (byte) 2);
                    new Effect2(x - 12, y, (byte) 2);
                    return true;
            }
        } else if (mapType == 1) {
            if (y < MapBackground.bottomY) {
                return false;
            }
            switch (kind) {
                case 0:
                    // Each sized effect gets two random values: the first from a symmetric range
                    // such as -4 to 4, the second from a negative range such as -11 to -9.
                    BattleState.effectList.addSizedEffect(x, y, GameUtils.randomRange(-4, 4), GameUtils.randomRange(-11, -9), (byte) 5);
                    return true;
                case 1:
                    BattleState.effectList.addSizedEffect(x, y, GameUtils.randomRange(-4, 4), GameUtils.randomRange(-14, -12), (byte) 5);
                    BattleState.effectList.addSizedEffect(x, y, GameUtils.randomRange(-6, 6), GameUtils.randomRange(-11, -9), (byte) 5);
                    return true;
                case 2:
                    BattleState.effectList.addSizedEffect(x, y, GameUtils.randomRange(-4, 4), GameUtils.randomRange(-13, -11), (byte) 5);
                    BattleState.effectList.addSizedEffect(x, y, GameUtils.randomRange(-6, 6), GameUtils.randomRange(-11, -9), (byte) 5);
                    BattleState.effectList.addSizedEffect(x, y, GameUtils.randomRange(-2, 2), GameUtils.randomRange(-17, -15), (byte) 5);
                    return true;
            }
        }
        return false;
    }

    /**
     * The impact box is w by h, centred on the point: a 30 by 20 size at (100, 50) covers x 85 to
     * 115 and y 40 to 60. Every piece overlapping the box is hit. Then every unit whose position
     * lies inside it is made to fall.
     */
    public final void applyHit(int x, int y, byte type) {
        int w = HitEffect.getWidth(type);
        int h = HitEffect.getHeight(type);
        for (int c = 0; c < sprites.size(); c++) {
            this.hitSprite = (HitEffect) sprites.elementAt(c);
            if (GameUtils.rectsIntersect(x - (w / 2), y - (h / 2), w, h, this.hitSprite.x, this.hitSprite.y, this.hitSprite.width, this.hitSprite.height)) {
                ((HitEffect) sprites.elementAt(c)).hit(x, y, type);
            }
        }
        for (int unit = 0; unit < BattleState.teamSlots.players.length; unit++) {
            if (BattleState.teamSlots.players[unit] != null && GameUtils.pointInRect(BattleState.teamSlots.players[unit].posX, BattleState.teamSlots.players[unit].posY, x - (w / 2), y - (h / 2), w, h)) {
                // Dead units (state 5) never turn; the others face the point of impact.
                if (BattleState.teamSlots.players[unit].state != 5) {
                    // Direction 2 when the impact is to the unit's right, 0 otherwise.
                    BattleState.teamSlots.players[unit].startStunned(x > BattleState.teamSlots.players[unit].posX ? 2 : 0);
                }
                BattleState.teamSlots.players[unit].splashed = false;
                // Set for every unit in the box, whatever its state.
                BattleState.teamSlots.players[unit].forceFall = true;
            }
        }
    }

    /**
     * Per-frame step: the background first, then every non-null piece.
     */
    public static void update() {
        if (map != null) {
            map.update();
        }
        for (int c = 0; c < sprites.size(); c++) {
            if (sprites.elementAt(c) != null) {
                ((HitEffect) sprites.elementAt(c)).update();
            }
        }
    }

    public static void paintSprites(Graphics g) {
        for (int c = 0; c < sprites.size(); c++) {
            if (sprites.elementAt(c) != null) {
                ((HitEffect) sprites.elementAt(c)).paint(g);
            }
        }
    }

    public static void paintMap(Graphics g) {
        if (map != null) {
            map.paint(g);
        }
    }

    /**
     * Draws the background layer that matches the current mapType.
     */
    public static void paintMapLayer(Graphics g) {
        if (map != null) {
            map.drawLayer(mapType, g);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ss");
        sprites = new Vector();
        mapNames = new String[]{"Chiến Trường 1", "Đảo Uốn Lượn", "Vịnh Hạ Long", "Vịnh Hạ Long 2", "Đảo Vòng Cung", "Đền hoang", "Đồi Cát", "Đảo Giun", "Cầu Tre", "Vùng Băng Tuyết", "Chơi vơi", "Pháo thành", "Đền cổ"};
    }

    /**
     * Afterwards sprites is null, so the methods that walk it need staticClinitSuperClone first.
     */
    public static void staticSuperCleaningRoutine() {
        width = 0;
        height = 0;
        sprites = null;
        map = null;
        active = false;
        mapType = 0;
        mapNames = null;
    }
}
