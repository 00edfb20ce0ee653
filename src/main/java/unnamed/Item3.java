/*
 * Catalogue of battle item types and their icons. Static tables give each type a name, a cost and
 * a stack limit, and the constructor copies these into an instance and flags the instant and
 * equippable types. The static draw methods cut 16-pixel icons out of one shared sheet. The type
 * number indexes every table and the sheet, so it has to be between 0 and 13.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Item3 {

	static {
		CalraRel.classLoaded("yw");
	}

	private static Image itemImage = GameUtils.loadImage("/gui/item.png");
	public static String[] names = new String[]{"Phục hồi HP", "Teleport", "Bắn x2", "Di chuyển x2", "Tàng hình",
			"Ngưng gió", "Bom phá đất", "Lựu đạn", "Bom hủy diệt", "Tơ nhện", "HP đồng đội", "Khỉ đột", "Túi đựng item 1",
			"Túi đựng item 2"};
	/**
	 * Indexed by type; types 11 to 13 have a cost of -1.
	 */
	private static byte[] costs = new byte[]{2, 99, 1, 1, 1, 1, 1, 1, 1, 1, 1, -1, -1, -1};
	/**
	 * Types 0 and 1 keep the default limit of 0.
	 */
	private static byte[] limits = new byte[14];

	static {
		Item3.limits[2] = 30;
		Item3.limits[3] = 20;
		Item3.limits[4] = 20;
		Item3.limits[5] = 20;
		Item3.limits[6] = 30;
		Item3.limits[7] = 10;
		Item3.limits[8] = 10;
		Item3.limits[9] = 30;
		Item3.limits[10] = 30;
		Item3.limits[11] = 99;
		Item3.limits[12] = 99;
		Item3.limits[13] = 99;
	}

	public byte type;
	public String name;
	public boolean equippable;
	public byte cost;
	public byte maxCount;
	public byte slot;
	public byte count;
	public byte usedCount;
	public short duration;
	public boolean instant;
	private static int spacing = 2;
	static int columns = 3;

	/**
	 * Types 0 and 1 are instant, and their count is forced to 99 whatever was passed in; types 11
	 * to 13 are equippable.
	 */
	public Item3(byte type, byte count, short duration) {
		this.type = type;
		this.count = count;
		this.usedCount = 0;
		this.slot = 0;
		this.duration = duration;
		this.name = names[this.type];
		this.maxCount = limits[this.type];
		this.cost = costs[this.type];
		switch (this.type) {
			case 0: {
				this.instant = true;
				this.count = 99;
				break;
			}
			case 1: {
				this.instant = true;
				this.count = 99;
				break;
			}
			case 11: {
				this.equippable = true;
				break;
			}
			case 12: {
				this.equippable = true;
				break;
			}
			case 13: {
				this.equippable = true;
				break;
			}
		}
	}

	/**
	 * The icons sit in one 16-pixel column. Because + binds before <<, the source y is (type + 2)
	 * * 16, so type 4 is read from y 96.
	 */
	public static void drawIcon(Graphics graphics, int type, int x, int y) {
		graphics.drawRegion(itemImage, 0, type + 2 << 4, 16, 16, 0, x, y, 0);
	}

	public final void drawItem(Graphics graphics, int x, int y) {
		graphics.drawRegion(itemImage, 0, this.type + 2 << 4, 16, 16, 0, x, y, 0);
	}

	/**
	 * Lays the icons out row by row, columns per row, with cells 18 px apart: with 3 columns,
	 * index 4 lands in column 1, row 1, at startX + 18, startY + 18. A negative selectedIndex
	 * highlights nothing; otherwise the selected cell gets a 1 px border that switches colour as
	 * frameCount % 5 crosses 2.
	 */
	public static void drawGrid(Graphics graphics, int[] itemTypes, int selectedIndex, int startX, int startY) {
		int col = 0;
		int row = 0;
		for (int i = 0; i < itemTypes.length; ++i) {
			int cellX = startX + col * (16 + spacing);
			int cellY = startY + row * (16 + spacing);
			if (selectedIndex >= 0 && i == selectedIndex) {
				graphics.setColor(GameCanvas.frameCount % 5 > 2 ? 16776960 : 16711680);
				graphics.fillRect(cellX - spacing / 2, cellY - spacing / 2, 16 + spacing, 16 + spacing);
			}
			graphics.drawRegion(itemImage, 0, itemTypes[i] + 2 << 4, 16, 16, 0, cellX, cellY, 0);
			if (++col <= columns - 1)
				continue;
			col = 0;
			++row;
		}
	}

	/**
	 * Rebuilds the tables and layout values exactly as the static initialisers do, and reloads the
	 * icon sheet.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yw");
		itemImage = GameUtils.loadImage("/gui/item.png");
		names = new String[]{"Phục hồi HP", "Teleport", "Bắn x2", "Di chuyển x2", "Tàng hình",
				"Ngưng gió", "Bom phá đất", "Lựu đạn", "Bom hủy diệt", "Tơ nhện", "HP đồng đội", "Khỉ đột", "Túi đựng item 1",
				"Túi đựng item 2"};
		costs = new byte[]{2, 99, 1, 1, 1, 1, 1, 1, 1, 1, 1, -1, -1, -1};
		limits = new byte[14];
		Item3.limits[2] = 30;
		Item3.limits[3] = 20;
		Item3.limits[4] = 20;
		Item3.limits[5] = 20;
		Item3.limits[6] = 30;
		Item3.limits[7] = 10;
		Item3.limits[8] = 10;
		Item3.limits[9] = 30;
		Item3.limits[10] = 30;
		Item3.limits[11] = 99;
		Item3.limits[12] = 99;
		Item3.limits[13] = 99;
		spacing = 2;
		columns = 3;
	}

	/**
	 * Clears the icon sheet and the cost and limit tables and zeroes the grid layout values.
	 */
	public static void staticSuperCleaningRoutine() {
		itemImage = null;
		costs = null;
		limits = null;
		spacing = 0;
		columns = 0;
	}
}
