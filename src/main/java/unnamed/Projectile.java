/*
 * Simulates one shot in a battle, from launch to impact. A constructor places the shot 15 units
 * along its aim from a point 12 above the given y, derives an integer velocity from angle and
 * power, and picks art and animation flags by type. Each update call advances one tick: it moves
 * the shot, bends its path with wind and per-type tables, animates it, and either calls explode or
 * reports it off the map through BattleState.shotManager.onBulletDone. The static images and
 * tables must be loaded before any instance is updated.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Projectile {
    /**
     * Current position in map pixels; y grows downward, so the per-tick dragTable additions to
     * velY pull the shot down.
     */
    int posX;
    int posY;
    /**
     * Landing point, used only by type 3 shots from the second constructor.
     */
    private int targetX;
    private int targetY;
    /**
     * Whole pixels moved per update, changed over time by the fractional accumulators below.
     */
    private int velX;
    private int velY;
    /**
     * vxFrac holds leftover tenths added to velY from dragTable, vyFrac leftover hundredths added
     * to velX from wind; each keeps only its remainder after the whole part is carried.
     */
    private int vxFrac;
    private int vyFrac;
    /**
     * Index of the firing player in BattleState.teamSlots.players; that player is skipped by the
     * hit test and is the one moved by a type 5 impact.
     */
    private byte owner;
    private boolean homing;
    private Image image;
    private Sprite sprite;
    /**
     * Frame passed to the sprite; set from heading for type 1 and stepped by animate for tracking
     * or reverse shots.
     */
    private int frame;
    private int tickCount;
    private boolean animated;
    private boolean tracking;
    private boolean reverse;
    private boolean landed;
    private int angle;
    private int power;
    private static Image missileImage;
    private static Image stoneImage;
    private static Image electricImage;
    private static Image bombImage;
    private static Image specialBulletImage;
    private static Image boomerangImage;
    private static Image grenadeImage;
    private static Image webImage;
    private static Image chuoiImage;
    /**
     * Shot kind; it indexes the ten-entry gravityTable and dragTable, so only 0 to 9 can be
     * updated.
     */
    byte type;
    private static byte[] gravityTable;
    private static byte[] dragTable;
    /**
     * dx, dy, steps and the otherBox pair are scratch values of the latest player hit test in
     * update.
     */
    private int dx;
    private int dy;
    private int dirX;
    private int dirY;
    private int otherBoxX;
    private int otherBoxY;
    private int steps;

    /**
     * Velocity is computed before setType because types 6 to 9 choose forward or backward
     * animation from the sign of velX.
     */
    public Projectile(final byte type, final int x, int y, final int angle, final byte power, final byte owner) {
        super();
        this.vyFrac = 0;
        this.vxFrac = 0;
        this.homing = false;
        this.image = null;
        this.sprite = null;
        this.frame = 0;
        this.tickCount = 0;
        this.animated = false;
        this.tracking = false;
        this.reverse = false;
        this.dirX = 1;
        this.dirY = 1;
        this.type = type;
        this.posX = x;
        this.posY = y - 12;
        this.angle = angle;
        this.power = power;
        this.owner = owner;
        this.applyAngle();
        this.computeVelocity();
        this.setType(type);
        // A kind 0 effect marks the launch point, the same kind later used for the trail.
        BattleState.effectList.addEffect(this.posX, this.posY, (byte)0);
    }

    /**
     * Always builds a type 3 shot with angle 0 and power 5, whatever type and angle are passed,
     * and stores the point where update will make it explode.
     */
    public Projectile(final byte type, final int x, int y, final int angle, final byte power, final byte owner, final int targetX, final int targetY) {
        super();
        this.vyFrac = 0;
        this.vxFrac = 0;
        this.homing = false;
        this.image = null;
        this.sprite = null;
        this.frame = 0;
        this.tickCount = 0;
        this.animated = false;
        this.tracking = false;
        this.reverse = false;
        this.dirX = 1;
        this.dirY = 1;
        this.type = 3;
        this.posX = x;
        this.targetX = targetX;
        this.targetY = targetY;
        this.posY = y - 12;
        this.angle = 0;
        this.power = 5;
        this.owner = owner;
        this.applyAngle();
        this.computeVelocity();
        this.setType(3);
        BattleState.effectList.addEffect(this.posX, this.posY, (byte)0);
    }

    /**
     * Picks art and flags: an image for type 0, a sprite with the given frame size otherwise;
     * tracking steps frames forward, reverse backward, homing derives the frame from heading, and
     * animated adds a trail. A type outside 0 to 9 gets no art, so render draws nothing.
     */
    private void setType(final int n) {
		switch (n) {
			case 0:
				this.image = Projectile.stoneImage;
				this.animated = true;
				break;
			case 1:
				this.sprite = new Sprite(Projectile.missileImage, 12, 12);
				this.homing = true;
				this.animated = true;
				break;
			case 2:
				this.sprite = new Sprite(Projectile.electricImage, 16, 16);
				this.tracking = true;
				break;
			case 3:
				this.sprite = new Sprite(Projectile.bombImage, 24, 24);
				this.tracking = true;
				this.animated = true;
				break;
			case 4:
				this.sprite = new Sprite(Projectile.specialBulletImage, 32, 32);
				this.animated = true;
				this.tracking = true;
				break;
			case 5:
				this.sprite = new Sprite(Projectile.specialBulletImage, 32, 32);
				this.animated = true;
				break;
			case 6:
				this.sprite = new Sprite(Projectile.boomerangImage, 12, 12);
				// A velX of zero counts as not moving right here, so the frames run backward.
				if (this.velX > 0) {
					this.tracking = true;
				}
				else {
					this.reverse = true;
				}
				this.animated = true;
				break;
			case 7:
				this.sprite = new Sprite(Projectile.grenadeImage, 16, 16);
				if (this.velX > 0) {
					this.tracking = true;
				}
				else {
					this.reverse = true;
				}
				this.animated = true;
				break;
			case 8:
				this.sprite = new Sprite(Projectile.webImage, 12, 12);
				if (this.velX > 0) {
					this.tracking = true;
				}
				else {
					this.reverse = true;
				}
				this.animated = true;
				break;
			case 9:
				this.sprite = new Sprite(Projectile.chuoiImage, 14, 14);
				if (this.velX > 0) {
					this.tracking = true;
					this.animated = true;
				}
				else {
					this.reverse = true;
					this.animated = true;
				}
				break;
		}
		if (this.sprite == null && this.image != null) {
			this.image.getWidth();
			this.image.getHeight();
		}
	}

    private void computeVelocity() {
        // The products are shifted right 10 bits, which floors negative results, e.g. -100 >> 10
        // is -1, not 0.
        this.velX = GameUtils.cos(GameUtils.normalizeAngle(this.angle)) * this.power >> 10;
        // Sine is negated because y grows downward, so a positive sine gives a negative velY and
        // sends the shot up.
        this.velY = -(GameUtils.sin(GameUtils.normalizeAngle(this.angle)) * this.power >> 10);
    }

    /**
     * Shifts the start point 15 units along the aim with the same 10-bit scaling as
     * computeVelocity.
     */
    private void applyAngle() {
        this.posX += GameUtils.cos(GameUtils.normalizeAngle(this.angle)) * 15 >> 10;
        this.posY -= GameUtils.sin(GameUtils.normalizeAngle(this.angle)) * 15 >> 10;
    }

    /**
     * Order matters: position moves with the old velocity, velocity then changes, and collision is
     * tested along the segment from the saved start to the new position.
     */
    public final void update() {
        final int posX = this.posX;
        final int posY = this.posY;
        this.posX += this.velX;
        this.posY += this.velY;
        // Wind is scaled by gravityTable[type] in hundredths, so types 3, 4 and 5, whose entries
        // are 0, ignore wind; e.g. wind 5 on type 0 adds 4 per tick and velX gains 1 every 25
        // ticks. Truncating division and % keep negative wind symmetric.
        this.vyFrac += BattleState.wind * Projectile.gravityTable[this.type] / 100;
        this.velX += this.vyFrac / 100;
        this.vyFrac %= 100;
        // dragTable adds tenths to velY each tick: type 0 with 10 gains 1 per tick, type 1 with 5
        // gains 1 every two ticks.
        this.vxFrac += Projectile.dragTable[this.type];
        this.velY += this.vxFrac / 10;
        this.vxFrac %= 10;
        // Once a type 3 shot passes targetX in its direction of travel, x is pinned to targetX
        // each tick until it reaches targetY.
        if (this.type == 3 && ((this.posX > this.targetX && this.velX > 0) || (this.posX < this.targetX && this.velX < 0))) {
            this.posX = this.targetX;
        }
        if (this.homing) {
            // Heading in degrees times 2 over 45 gives one frame per 22.5 degrees, e.g. 90 degrees
            // gives frame 4.
            this.frame = (GameUtils.atan2Degrees(this.posX - posX, this.posY - posY) << 1) / 45;
        }
        if (this.tracking) {
            this.animate(false);
        }
        else if (this.reverse) {
            this.animate(true);
        }
        if (this.type == 4 && BattleState.tutorialStep == 0) {
            BattleState.useClip = true;
        }
        // tickCount runs 1 to 4, so a trail effect appears every fourth tick.
        if (this.animated && ++this.tickCount > 3) {
            BattleState.effectList.addEffect(this.posX, this.posY, (byte)0);
            this.tickCount = 0;
        }
        // Type 3 skips terrain and player tests and explodes only at its target height.
        if (this.type != 3) {
            // walk the segment travelled this tick (Bresenham) and stop at the first solid terrain pixel
            final int deltaX = this.posX - posX;
            final int deltaY = this.posY - posY;
            int stepY = 0;
            int stepX = 0;
            int diagY = 0;
            int diagX = 0;
            if (deltaX < 0) {
                stepX = -1;
                diagX = -1;
            }
            else if (deltaX > 0) {
                stepX = 1;
                diagX = 1;
            }
            if (deltaY < 0) {
                diagY = -1;
            }
            else if (deltaY > 0) {
                diagY = 1;
            }
            int longer = Math.abs(deltaX);
            int shorter = Math.abs(deltaY);
            // When y changes at least as much as x the axes swap roles: straight steps move only
            // y, diagonal steps move both.
            if (longer <= shorter) {
                longer = Math.abs(deltaY);
                shorter = Math.abs(deltaX);
                if (deltaY < 0) {
                    stepY = -1;
                }
                else if (deltaY > 0) {
                    stepY = 1;
                }
                stepX = 0;
            }
            // Error starts at half the long axis; e.g. delta (4, 2) visits (0,0), (1,1), (2,1),
            // (3,2), (4,2) from the start, ending on the new position.
            int error = longer >> 1;
            int traceX = posX;
            int traceY = posY;
            int[] hitPoint = null;
            // longer + 1 points are tested including the start, so a shot that did not move still
            // tests its own pixel once.
            for (int i = 0; i <= longer; ++i) {
                if (BattleState.mapManager.hitTest(traceX, traceY)) {
                    hitPoint = new int[] { traceX, traceY };
                    break;
                }
                if ((error += shorter) >= longer) {
                    error -= longer;
                    traceX += diagX;
                    traceY += diagY;
                }
                else {
                    traceX += stepX;
                    traceY += stepY;
                }
            }
            if (hitPoint != null) {
                this.posX = hitPoint[0];
                this.posY = hitPoint[1];
                this.explode();
                return;
            }
            // Types 5 and 6 pass through players; the rest test each other player's 24 by 24 box,
            // whose top left is 12 left of and 24 above that player's position.
            if (this.type != 6 && this.type != 5) {
                this.dx = this.posX - posX;
                this.dy = this.posY - posY;
                if (Math.abs(this.dx) > Math.abs(this.dy)) {
                    this.steps = Math.abs(this.dx);
                    this.dirX = ((this.dx < 0) ? -1 : 1);
                }
                else {
                    this.steps = Math.abs(this.dy);
                    this.dirY = ((this.dy < 0) ? -1 : 1);
                }
                for (int j = 0; j < BattleState.teamSlots.players.length; ++j) {
                    if (j != this.owner && BattleState.teamSlots.players[j] != null) {
                        this.otherBoxX = BattleState.teamSlots.players[j].posX - 12;
                        this.otherBoxY = BattleState.teamSlots.players[j].posY - 24;
                        // A rectangle overlap on the tick's bounding box runs first; only on
                        // overlap are points sampled along the segment.
                        if (GameUtils.rectsIntersect((this.dx > 0) ? posX : (posX + this.dx), (this.dy > 0) ? posY : (posY + this.dy), Math.abs(this.dx), Math.abs(this.dy), this.otherBoxX, this.otherBoxY, 24, 24)) {
                            // Points are sampled at k / steps along the segment from the old
                            // position; with steps 0 nothing is sampled, so there is no division
                            // by zero.
                            for (int k = 0; k < this.steps; ++k) {
                                if (GameUtils.pointInRect(posX + k * this.dx / this.steps, posY + k * this.dy / this.steps, this.otherBoxX, this.otherBoxY, 24, 24)) {
                                    this.posX = posX + k * this.dx / this.steps;
                                    this.posY = posY + k * this.dy / this.steps;
                                    // Stun direction is 0 when velX is positive and 2 otherwise.
                                    BattleState.teamSlots.players[j].startStunned((this.velX > 0) ? 0 : 2);
                                    this.explode();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        else if (this.type == 3 && this.posY >= this.targetY) {
            this.posX = this.targetX;
            this.posY = this.targetY;
            this.explode();
            return;
        }
        // landed makes sure at most one map splash is triggered per projectile.
        if (Terrain.active && !this.landed) {
            int splashKind = (this.type == 0) ? 1 : 0;
            if (Terrain.splash(this.posX, this.posY, (byte)splashKind)) {
                this.landed = true;
            }
        }
        // There is no upper bound, so a shot above the map keeps flying until it falls back or
        // leaves sideways; off-map shots are reported with false and no explosion.
        if (this.posX < -200 || this.posX > Terrain.width + 100 || this.posY > Terrain.height + 100) {
            if (BattleState.useClip) {
                BattleState.useClip = false;
            }
            BattleState.shotManager.onBulletDone(this, false, this.posX, this.posY, this.owner);
        }
    }

    /**
     * Applies the impact for the type at the current position, sets camera shake, and always ends
     * by reporting the shot done with true.
     */
    private void explode() {
		if (this.type == 4) {
			// Type 4 hands off to ShotManager.fireAt, with no terrain hole, sound or vibration
			// here.
			ShotManager.fireAt(this.posX, this.posY);
		}
		else if (this.type == 5) {
			// Type 5 moves its owner to the impact point, but only when the slot at
			// TeamSlots.current holds a player.
			if (BattleState.teamSlots.players[TeamSlots.current] != null) {
				BattleState.teamSlots.teleport(this.owner, (short)this.posX, (short)this.posY);
				BattleState.teamSlots.players[this.owner].justLanded = true;
				BattleState.teamSlots.players[this.owner].falling = false;
				new Effect2(this.posX, this.posY, (byte)1);
			}
		}
		else if (this.type != 8) {
			// Every type except 4, 5 and 8 cuts the map with applyHit, scatters debris and plays
			// sound 0 with vibrate(100).
			BattleState.mapManager.applyHit(this.posX, this.posY, this.type);
			// Debris kind 2 comes with odds of 1 in odds, so types 0, 3 and 7 get it half the time
			// and the rest a third.
			int odds = 3;
			if (this.type == 0 || this.type == 7 || this.type == 3) {
				odds = 2;
			}
			int spawned = 0;
			// Two iterations add two pieces of one kind each, four in all; spread grows with power
			// / 3, e.g. power 9 gives a first piece below 7 across and -11 to -8 up.
			for (int i = 0; i < 2; ++i) {
				final byte debrisKind;
				if (GameUtils.random.nextInt(odds) < 1) {
					debrisKind = 2;
				}
				else {
					debrisKind = 1;
				}
				BattleState.effectList.addSizedEffect(this.posX, this.posY, GameUtils.randomBelow(4 + this.power / 3), GameUtils.randomRange(-8 - this.power / 3, -5 - this.power / 3), debrisKind);
				BattleState.effectList.addSizedEffect(this.posX, this.posY, GameUtils.randomBelow(3 + this.power / 3), GameUtils.randomRange(-8 - this.power / 3, -4 - this.power / 3), debrisKind);
			}
			// Type 3 makes three blasts 30 pixels apart, the side ones 5 pixels lower.
			if (this.type == 3) {
				new Effect2(this.posX - 30, this.posY + 5, (byte)0);
				new Effect2(this.posX, this.posY, (byte)0);
				new Effect2(this.posX + 30, this.posY + 5, (byte)0);
				BattleState.effectList.addEffect(this.posX - 30, this.posY + 5, (byte)3);
				BattleState.effectList.addEffect(this.posX, this.posY, (byte)3);
				BattleState.effectList.addEffect(this.posX + 30, this.posY + 5, (byte)3);
			}
			else {
				new Effect2(this.posX, this.posY, (byte)0);
				BattleState.effectList.addEffect(this.posX, this.posY, (byte)3);
			}
			SoundPlayer2.play(0);
			TerrainMidlet.vibrate(100);
		}
		else {
			// Type 8 only drops a web HitEffect offset by (-21, -20), without terrain damage.
			Terrain.addSprite(new HitEffect(this.posX - 21, this.posY - 20, HitEffect.webType));
			new Effect2(this.posX, this.posY, (byte)1);
		}
		// Only type 3 shakes the camera at level 2.
		if (this.type == 3) {
			Camera.shakeLevel = 2;
		}
		else {
			Camera.shakeLevel = 1;
		}
		BattleState.shotManager.onBulletDone(this, true, this.posX, this.posY, this.owner);
	}

    /**
     * Steps frame once per call: forward wraps to 0 after reaching frameCount, backward wraps from
     * below 0 to frameCount - 1. Types 3 and 4 alternate frames 0 and 1 instead, e.g. frameCounter
     * 0 and 1 give 0, 2 and 3 give 1.
     */
    private void animate(final boolean backwards) {
        if (!backwards) {
            if (this.frame == this.sprite.frameCount) {
                this.frame = 0;
            }
            else if (this.type == 3) {
                this.frame = (BattleState.frameCounter / 2 % 2);
            }
            else if (this.type == 4) {
                this.frame = (BattleState.frameCounter / 2 % 2);
            }
            else {
                ++this.frame;
            }
        }
        else if (this.frame < 0) {
            this.frame = this.sprite.frameCount - 1;
        }
        else if (this.type == 4) {
            this.frame = (BattleState.frameCounter / 2 % 2);
        }
        else {
            --this.frame;
        }
    }

    /**
     * Draws centered on the position, preferring the sprite.
     */
    public final void render(final Graphics graphics) {
        if (this.sprite != null) {
            this.sprite.draw(this.frame, this.posX, this.posY, 0, Graphics.HCENTER | Graphics.VCENTER, graphics);
            return;
        }
        if (this.image != null) {
            graphics.drawImage(this.image, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * Reloads the same images and tables as the static initializer, restoring state dropped by
     * staticSuperCleaningRoutine.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tr");
        Projectile.missileImage = GameUtils.loadImage("/item/missile.png");
        Projectile.stoneImage = GameUtils.loadImage("/item/stone.png");
        Projectile.electricImage = GameUtils.loadImage("/item/electric.png");
        Projectile.bombImage = GameUtils.loadImage("/item/bomb.png");
        Projectile.specialBulletImage = GameUtils.loadImage("/item/specialbullet.png");
        Projectile.boomerangImage = GameUtils.loadImage("/item/rangcuaBull.png");
        Projectile.grenadeImage = GameUtils.loadImage("/item/grenade.png");
        Projectile.webImage = GameUtils.loadImage("/item/web.png");
        Projectile.chuoiImage = GameUtils.loadImage("/item/chuoi.png");
        (Projectile.gravityTable = new byte[10])[0] = 80;
        gravityTable[1] = 60;
        gravityTable[2] = 80;
        gravityTable[6] = 70;
        gravityTable[7] = 70;
        gravityTable[8] = 70;
        gravityTable[9] = 80;
        Projectile.dragTable = new byte[] { 10, 5, 6, 7, 8, 8, 9, 8, 7, 8 };
    }

    /**
     * After this, update fails on the null tables until staticClinitSuperClone reloads them.
     */
    public static void staticSuperCleaningRoutine() {
        missileImage = null;
        stoneImage = null;
        electricImage = null;
        bombImage = null;
        specialBulletImage = null;
        boomerangImage = null;
        grenadeImage = null;
        webImage = null;
        chuoiImage = null;
        gravityTable = null;
        dragTable = null;
    }

    static {
        // Loads the shared art and per-type tables when the class initializes.
        CalraRel.classLoaded("tr");
        Projectile.missileImage = GameUtils.loadImage("/item/missile.png");
        Projectile.stoneImage = GameUtils.loadImage("/item/stone.png");
        Projectile.electricImage = GameUtils.loadImage("/item/electric.png");
        Projectile.bombImage = GameUtils.loadImage("/item/bomb.png");
        Projectile.specialBulletImage = GameUtils.loadImage("/item/specialbullet.png");
        Projectile.boomerangImage = GameUtils.loadImage("/item/rangcuaBull.png");
        Projectile.grenadeImage = GameUtils.loadImage("/item/grenade.png");
        Projectile.webImage = GameUtils.loadImage("/item/web.png");
        Projectile.chuoiImage = GameUtils.loadImage("/item/chuoi.png");
        (Projectile.gravityTable = new byte[10])[0] = 80;
        gravityTable[1] = 60;
        gravityTable[2] = 80;
        gravityTable[6] = 70;
        gravityTable[7] = 70;
        gravityTable[8] = 70;
        gravityTable[9] = 80;
        Projectile.dragTable = new byte[] { 10, 5, 6, 7, 8, 8, 9, 8, 7, 8 };
    }
}
