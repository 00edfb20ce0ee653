/*
 * Short-lived battle animations that add themselves to BattleState.effects2 when built and remove
 * themselves from it once finished. The effect type decides both how update moves or ends an
 * effect and how render draws it. Types 0 to 2 play a fixed sprite in place, types 3 and 4 follow
 * a player slot in BattleState.teamSlots, and type 5 rises as an item icon. update has to run once
 * per game frame for each listed effect, since only it advances the frame and ends the effect;
 * render only draws.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Effect2 {

	static {
		CalraRel.classLoaded("yp");
	}

	private static Image burstImage = GameUtils.loadImage("/effect/ex3.png");
	private static Image teleportImage = GameUtils.loadImage("/effect/teleport_eff.png");
	private static Image waterImage = GameUtils.loadImage("/effect/waterBum.png");
	private static Image effectImage = GameUtils.loadImage("/effect/Eff.png");
	private static Image tangHinhImage = GameUtils.loadImage("/effect/tangHinhEffect.png");
	private Sprite sprite;
	private int x;
	private int y;
	private int floorY;
	private int frameTimer;
	private int frame = 0;
	private byte targetIndex;
	private byte targetType;
	private byte effectType;

	/**
	 * Builds an effect at a fixed spot; only types 0, 1 and 2 get a sprite here, and any other
	 * type leaves it null.
	 */
	public Effect2(int x, int y, byte type) {
		this.x = x;
		this.y = y;
		this.effectType = type;
		switch (type) {
			case 0: {
				this.sprite = new Sprite(burstImage, 59, 64);
				break;
			}
			case 1: {
				this.sprite = new Sprite(teleportImage, 32, 32);
				break;
			}
			case 2: {
				this.sprite = new Sprite(waterImage, 32, 48);
			}
		}
		BattleState.effects2.addElement(this);
	}

	/**
	 * Builds an effect tied to a player slot. Type 5 starts 24 px higher and ends 50 px above
	 * that: from y 200 it starts at 176 and is removed once y drops below 126, about 51 updates
	 * later. Target type 4 gets its own sprite whatever the effect type.
	 */
	public Effect2(int x, int y, byte type, byte targetIndex, byte targetType) {
		this.x = x;
		this.y = y;
		this.effectType = type;
		this.targetType = targetType;
		this.targetIndex = targetIndex;
		if (type == 3) {
			this.sprite = new Sprite(effectImage, 40, 40);
		} else if (type == 5) {
			this.y -= 24;
			this.floorY = this.y - 50;
		}
		if (targetType == 4) {
			this.sprite = new Sprite(tangHinhImage, 24, 32);
		}
		BattleState.effects2.addElement(this);
	}

	public final void update() {
		switch (effectType) {
			case 0: {
				// The check runs before the frame advances, so frame 5 is drawn once and the
				// following update removes the effect.
				if (this.frame != 5)
					break;
				BattleState.effects2.removeElement(this);
				// When removing this effect empties the list, the tutorial moves from step 1 to
				// step 2.
				if (BattleState.effects2.size() == 0 && BattleState.tutorialStep == 1) {
					BattleState.tutorialStep = 2;
				}
				return;
			}
			case 1: {
				if (this.frame != 4)
					break;
				BattleState.effects2.removeElement(this);
				return;
			}
			case 2: {
				if (this.frame != 4)
					break;
				BattleState.effects2.removeElement(this);
				return;
			}
			case 3: {
				// Follows the target's position while its slot is filled; an empty slot leaves the
				// effect where it was.
				if (BattleState.teamSlots.players[targetIndex] != null) {
					this.x = BattleState.teamSlots.players[targetIndex].posX;
					this.y = BattleState.teamSlots.players[targetIndex].posY;
				}
				if (this.frame != 4)
					break;
				BattleState.effects2.removeElement(this);
				return;
			}
			case 4: {
				// With an empty slot a type 4 effect stays put and is not removed here. Target
				// types other than 3 and 4 persist as long as the slot is filled.
				if (BattleState.teamSlots.players[targetIndex] != null) {
					this.x = BattleState.teamSlots.players[targetIndex].posX;
					this.y = BattleState.teamSlots.players[targetIndex].posY - 13;
					// For target type 4 the frames loop from 0 to 4, and the effect ends only when
					// the target's state becomes 5.
					if (targetType == 4) {
						if (BattleState.teamSlots.players[targetIndex].state == 5) {
							BattleState.effects2.removeElement(this);
							return;
						}
						if (this.frame != 4)
							break;
						this.frame = 0;
						break;
					}
					// For target type 3 the effect lasts only while the unit keeps its double move.
					if (targetType != 3 || BattleState.teamSlots.players[targetIndex].pierced)
						break;
					BattleState.effects2.removeElement(this);
					return;
				}
				break;
			}
			case 5: {
				// Tracks the target's x on every update while rising one pixel, so the icon climbs
				// along with the unit.
				this.x = BattleState.teamSlots.players[targetIndex].posX;
				--this.y;
				if (this.y < this.floorY) {
					BattleState.effects2.removeElement(this);
					return;
				}
				break;
			}
		}
		// The frame advances on every second update: frameTimer goes 0, 1, then 2, which bumps the
		// frame and resets the timer to 0.
		++this.frameTimer;
		if (this.frameTimer > 1) {
			++this.frame;
			this.frameTimer = 0;
		}
	}

	public final void render(Graphics graphics) {
		switch (effectType) {
			case 0:
			case 1:
			case 3: {
				// Centred on x and drawn 12 px above y.
				this.sprite.draw(this.frame, this.x, this.y - 12, 0, Graphics.HCENTER | Graphics.VCENTER, graphics);
				return;
			}
			case 2: {
				// Anchored by its bottom edge, 6 px below y.
				this.sprite.draw(this.frame, this.x, this.y + 6, 0, Graphics.BOTTOM | Graphics.HCENTER, graphics);
				return;
			}
			case 4: {
				if (this.targetType == 4) {
					// The effect is drawn only on the local player's own unit.
					if (targetIndex == BattleState.mySlot) {
						this.sprite.draw(this.frame, this.x, this.y - 2, 0, Graphics.HCENTER | Graphics.VCENTER, graphics);
						// Over each cycle of 10 game frames the icon shows in 7 of them
						// (remainders 3 to 9), which makes it blink.
						if (GameCanvas.frameCount % 10 > 2) {
							Item3.drawIcon(graphics, this.targetType, this.x - 8, this.y - 37);
						}
					}
					return;
				}
				// Other target types have no sprite; their item icon blinks above the unit only
				// while the unit's state is 5.
				if (BattleState.teamSlots.players[targetIndex].state != 5 || GameCanvas.frameCount % 10 <= 2)
					break;
				Item3.drawIcon(graphics, this.targetType, this.x - 8, this.y - 37);
				return;
			}
			case 5: {
				// The icon is drawn at the current rising y, so it moves up one pixel per update.
				Item3.drawIcon(graphics, this.targetType, this.x - 8, this.y);
				return;
			}
		}
	}

	/**
	 * Repeats the static setup: passes the class tag on and reloads all five effect images.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("yp");
		burstImage = GameUtils.loadImage("/effect/ex3.png");
		teleportImage = GameUtils.loadImage("/effect/teleport_eff.png");
		waterImage = GameUtils.loadImage("/effect/waterBum.png");
		effectImage = GameUtils.loadImage("/effect/Eff.png");
		tangHinhImage = GameUtils.loadImage("/effect/tangHinhEffect.png");
	}

	/**
	 * The shared images stay null until staticClinitSuperClone loads them again.
	 */
	public static void staticSuperCleaningRoutine() {
		burstImage = null;
		teleportImage = null;
		waterImage = null;
		effectImage = null;
		tangHinhImage = null;
	}
}
