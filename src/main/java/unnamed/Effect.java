/*
 * Short-lived battle visuals chosen by a type code: smoke puffs (0) play four sprite frames and
 * vanish, rocks (1, 2) and type 5 fall until below Terrain.height, and smoke clouds (3, 4) are
 * gray circles that drift and brighten. The owner calls update and then draw each frame, and each
 * piece takes itself out through BattleState.effectList.removeEffect. The four images are static:
 * the static block or staticClinitSuperClone loads them and staticSuperCleaningRoutine drops them,
 * so they must be reloaded before drawing again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Effect
{

      /**
       * Animation sheet for types 0, 2 and 5; the other types never set it and draw without it.
       */
      private Sprite sprite;
      private int x;
      private int y;
      private int velX;
      private int velY;
      /**
       * Smoke particles vanish once they rise above this y; only the first constructor sets it, a
       * randomRange(60, 80) distance above the start y.
       */
      private int groundY;
      private int frame;
      private int tick;
      private boolean hit;
      private static Image smokeImage;
      private static Image rock1Image;
      private static Image rock2Image;
      private static Image cobayImage;
      private byte type;
      private int count;
      private int partX[];
      private int partY[];
      private int partSize[];
      /**
       * Used as a gray level, the same value for red, green and blue, not as transparency.
       */
      private int alpha;

      /**
       * bulletType is the x coordinate and fx the y coordinate. Types 3 and 4 are smoke clouds
       * whose size shrinks with the graphics quality setting.
       */
      public Effect(int bulletType, int fx, byte ex)
      {
            super();
            x = bulletType;
            y = fx;
            groundY = fx - GameUtils.randomRange(60, 80);
            frame = 0;
            tick = 0;
            type = ex;
            // Type 1 and unknown codes keep sprite null; sprites for types 2 and 5 come only from
            // the five-argument constructor.
            switch(ex)
            {
            case 0: // '\0'
                  sprite = new Sprite(smokeImage, 14, 15);
                  return;

            case 1: // '\001'
            default:
                  return;

            case 3: // '\003'
            case 4: // '\004'
                  byte base = 10;
                  if(ex == 4)
                  {
                        base = 6;
                  }
                  if(BattleState.mode == 1)
                  {
                        base -= 4;
                  } else
                  if(BattleState.mode == 2)
                  {
                        base -= 6;
                  }
                  // The particle count never drops below 3; at quality 2 type 3 gives 10 - 6 =
                  // 4, so 2 to 4 particles.
                  if(base < 3)
                  {
                        base = 3;
                  }
                  // Example: type 4 at mode 1 gives 6 - 4 = 2, which is raised to 3, so count =
                  // randomRange(1, 3).
                  count = GameUtils.randomRange(base / 2, base);
                  // One drift value is shared by every particle; integer division truncates toward
                  // zero, so wind 30 gives 2 and wind -11 gives 0.
                  velX = BattleState.wind / 12;
                  velY = GameUtils.randomRange(-3, -1);
                  alpha = 25;
                  partX = new int[count];
                  partY = new int[count];
                  partSize = new int[count];
                  int spread = 20;
                  int maxSize = 16;
                  if(ex == 4)
                  {
                        spread = 4;
                        maxSize = 8;
                  }
                  for(int i = 0; i < count; i++)
                  {
                        // Particles fill a box of plus or minus spread around x and half that
                        // around y, for example 40 by 20 pixels for type 3.
                        partX[i] = GameUtils.randomRange(bulletType - spread, bulletType + spread);
                        partY[i] = GameUtils.randomRange(fx - spread / 2, fx + spread / 2);
                        partSize[i] = GameUtils.randomRange(6, maxSize);
                  }

                  return;
            }
      }

      /**
       * Builds a moving piece at (fx, fy) with velocity (ex, bulletType); type 1 draws rock1Image
       * directly, so only types 2 and 5 need a sprite.
       */
      public Effect(int fx, int fy, int ex, int bulletType, byte fxType)
      {
            super();
            x = fx;
            y = fy;
            velX = ex;
            velY = bulletType;
            type = fxType;
            if(fxType == 2)
            {
                  sprite = new Sprite(rock2Image, 12, 12);
            } else
            if(fxType == 5)
            {
                  sprite = new Sprite(cobayImage, 16, 10);
            }
      }

      public final void update()
      {
            switch(type)
            {
            case 0: // '\0'
                  // advanceFrame moves frame on every second call, so frame reaches 3 on the sixth
                  // update and the puff is removed on the seventh.
                  if(frame == 3)
                  {
                        BattleState.effectList.removeEffect(this);
                  } else
                  {
                        advanceFrame();
                  }
                  break;

            case 1: // '\001'
            case 2: // '\002'
                  if(type == 2)
                  {
                        advanceFrame();
                        if(frame > 3)
                        {
                              frame = 0;
                        }
                  }
                  // The check comes before the move, so a piece is drawn once below the terrain
                  // height and removed on the next update.
                  if(y > Terrain.height)
                  {
                        BattleState.effectList.removeEffect(this);
                        return;
                  }
                  x += velX;
                  y += velY;
                  // Gravity is applied after the move: starting from velY 0, y grows by 0, 1 and
                  // then 2 over three updates.
                  velY++;
                  // a falling rock reports its first terrain hit once
                  if(Terrain.active && !hit && BattleState.mapManager.hitTest(x, y))
                  {
                        // Only the flag changes; the rock keeps its velocity and goes on falling
                        // on later updates.
                        hit = true;
                        return;
                  }
                  break;

            default:
                  break;

            case 5: // '\005'
                  advanceFrame();
                  // While falling, the drift follows wind / 20 and frames loop from 0 to 3; while
                  // rising, the frame stays at 0.
                  if(velY > 0)
                  {
                        velX = BattleState.wind / 20;
                        if(frame > 3)
                        {
                              frame = 0;
                        }
                  } else
                  {
                        frame = 0;
                  }
                  if(y > Terrain.height)
                  {
                        BattleState.effectList.removeEffect(this);
                        return;
                  }
                  x += velX;
                  y += velY;
                  // velY grows only while below 2, so it tops out at 2: -3 becomes -2, -1, 0, 1, 2
                  // and then stays there.
                  if(velY < 2)
                  {
                        velY++;
                  }
                  break;

            case 3: // '\003'
            case 4: // '\004'
                  for(int i = 0; i < count; i++)
                  {
                        partX[i] += velX;
                        partY[i] += velY;
                        // The whole cloud goes as soon as any one particle rises above groundY;
                        // particles after it in that pass are not moved.
                        if(partY[i] < groundY)
                        {
                              BattleState.effectList.removeEffect(this);
                              return;
                        }
                  }

                  // Brightens by 5 per update from 25; the value passes 255 on the forty-seventh
                  // update and is held at 255.
                  alpha += 5;
                  if(alpha > 255)
                  {
                        alpha = 255;
                        return;
                  }
                  break;
            }
      }

      private void advanceFrame()
      {
            tick++;
            if(tick > 1)
            {
                  frame++;
                  tick = 0;
            }
      }

      public final void draw(Graphics g)
      {
            switch(type)
            {
            case 0: // '\0'
                  sprite.draw(frame, x, y, 0, Graphics.HCENTER | Graphics.VCENTER, g);
                  return;

            case 1: // '\001'
                  g.drawImage(rock1Image, x, y, Graphics.HCENTER | Graphics.VCENTER);
                  return;

            case 2: // '\002'
                  sprite.draw(frame, x, y, 0, Graphics.HCENTER | Graphics.VCENTER, g);
                  return;

            case 5: // '\005'
                  sprite.draw(frame, x, y, 0, Graphics.HCENTER | Graphics.VCENTER, g);
                  break;

            case 3: // '\003'
            case 4: // '\004'
                  for(int i = 0; i < count; i++)
                  {
                        // Each particle gets a fresh random gray from alpha - 20 to alpha on every
                        // draw, so the smoke flickers; at the start alpha is 25, which gives 5 to
                        // 25.
                        int col = GameUtils.randomRange(alpha - 20, alpha);
                        g.setColor(col, col, col);
                        g.fillArc(partX[i], partY[i], partSize[i], partSize[i], 0, 360);
                  }

                  return;
            }
      }

      /**
       * Repeats the static initializer so the images can be loaded again after
       * staticSuperCleaningRoutine has nulled them.
       */
      public static void staticClinitSuperClone()
      {
            CalraRel.classLoaded("xm");
            smokeImage = GameUtils.loadImage("/effect/smoke.png");
            rock1Image = GameUtils.loadImage("/map/rock1.png");
            rock2Image = GameUtils.loadImage("/map/rock2.png");
            cobayImage = GameUtils.loadImage("/map/cobay.png");
      }

      public static void staticSuperCleaningRoutine()
      {
            smokeImage = null;
            rock1Image = null;
            rock2Image = null;
            cobayImage = null;
      }

      static 
      {
            CalraRel.classLoaded("xm");
            smokeImage = GameUtils.loadImage("/effect/smoke.png");
            rock1Image = GameUtils.loadImage("/map/rock1.png");
            rock2Image = GameUtils.loadImage("/map/rock2.png");
            cobayImage = GameUtils.loadImage("/map/cobay.png");
      }
}
