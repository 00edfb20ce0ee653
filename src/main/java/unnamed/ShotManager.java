/*
 * Fires a shot as one or more volleys and records each projectile's result. launch stores the
 * start point, angle, power, kind, owner and volley count; each update then advances the
 * projectiles, starts the next volley once the previous one has cleared, and moves the targeting
 * sprite while targeting is on. Each finished projectile calls onBulletDone, which writes its
 * result into the static slot arrays and, after the last volley, clears active and notifies
 * PacketHandler.lock; sendShootResult sends those slots. The slots, count, locked, target and
 * targeting state are static, so all instances share them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ShotManager
{
    public Vector bullets = new Vector();
    /**
     * Volleys still to fire; launch sets it and it drops by one as each volley starts.
     */
    private byte remaining;
    private int startX;
    private int startY;
    private int startAngle;
    private byte power;
    private byte kind;
    private byte owner;
    /**
     * Countdown, in updates, to the second projectile of kind 1; it only matters while ready is
     * false.
     */
    private byte delay;
    private boolean ready;
    /**
     * Set by launch and cleared once the last projectile of the last volley is done.
     */
    public static boolean active;
    /**
     * Sprite that sweeps across the map for kind 4; its frame field serves as the step added to
     * posX on each update.
     */
    static FighterSprite target;
    private static boolean targeting;
    private static boolean hitSent;
    /**
     * Projectiles of the current volley not yet reported through onBulletDone; a new volley waits
     * until this is zero or below.
     */
    private int pending;
    private static int maxSlots;
    public static int count;
    private static int[] slotX;
    private static int[] slotY;
    private static int initialAmmo;
    /**
     * Set when the local player's volley finishes and cleared by launch; while it is set, no
     * further volley starts.
     */
    public static boolean locked;

    static
    {
        CalraRel.classLoaded("xi");
        active = false;
        target = new FighterSprite();
        maxSlots = 9;
        count = 0;
        slotX = new int[maxSlots];
        slotY = new int[maxSlots];
        initialAmmo = 20;
        locked = false;
    }

    public ShotManager()
    {
        this.delay = -1;
        this.ready = true;
        active = false;
        this.pending = 0;
        this.remaining = 0;
    }

    /**
     * Only stores the shot; the next update starts the first volley, provided no projectiles are
     * left.
     */
    public final void launch(byte owner, byte kind, int x, int y, int angle, byte power, byte volleys)
    {
        this.kind = kind;
        this.startX = x;
        this.startY = y;
        this.startAngle = angle;
        this.power = power;
        this.owner = owner;
        active = true;
        this.remaining = volleys;
        locked = false;
    }

    public final void update()
    {
        for (int i = 0; i < this.bullets.size(); ++i)
        {
            ((Projectile)this.bullets.elementAt(i)).update();
        }

        // While a kind 1 countdown runs, delay goes from 5 to 0 on the fifth update, which adds
        // the second projectile from the same start point and angle.
        if (!this.ready)
        {
            --this.delay;
            if (this.delay == 0)
            {
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle, this.power, this.owner));
                this.ready = true;
            }
        }
        else if (this.bullets.size() == 0 && this.pending <= 0 && this.remaining > 0 && !locked)
        {
            this.ready = true;
            // Each volley restarts count and fills the shared slots with -1, so the slots hold
            // only this volley's results.
            count = 0;

            for (int i = 0; i < maxSlots; ++i)
            {
                slotX[i] = -1;
                slotY[i] = -1;
            }

            switch (this.kind)
            {
            case 0: // '\0'
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle, this.power, this.owner));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(0));
                this.pending = 1;
                break;

            case 1: // '\001'
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle, this.power, this.owner));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(0));
                this.delay = 5;
                ready = false;

                this.pending = 2;
                break;

            // Three projectiles spread 5 apart on angle; the camera follows the middle one.
            case 2: // '\002'
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle + 5, this.power, this.owner));
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle, this.power, this.owner));
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle - 5, this.power, this.owner));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(1));

                this.pending = 3;
                break;

            case 4: // '\004'
                // Kind 4 also resets the sweep: target starts at x 400 with a step of initialAmmo,
                // that is 20 per update.
                this.bullets.addElement(new Projectile((byte)4, this.startX, this.startY, this.startAngle, this.power, this.owner));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(0));
                targeting = false;
                hitSent = false;
                target.posX = 400;
                target.frame = initialAmmo;

                this.pending = 2;
                break;

            case 5: // '\005'
                this.bullets.addElement(new Projectile((byte)5, this.startX, this.startY, this.startAngle, this.power, this.owner));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(0));
                break;

            case 6: // '\006'
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle, this.power, this.owner));
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle, this.power, this.owner));
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle, this.power, this.owner));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(1));

                this.pending = 3;
                break;

            case 7: // '\007'
                this.bullets.addElement(new Projectile(this.kind, this.startX, this.startY, this.startAngle, this.power, this.owner));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(0));

                this.pending = 1;
                break;

            case 8: // '\b'
                this.bullets.addElement(new Projectile((byte)8, this.startX, this.startY, this.startAngle, this.power, this.owner));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(0));
                this.pending = 1;
                break;

            case 9: // '\t'
                this.bullets.addElement(new Projectile((byte)9, this.startX, this.startY, this.startAngle, this.power, this.owner));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(0));
                this.pending = 1;
                break;
            }

            // A kind with no case, such as 3, adds nothing but still uses up a volley.
            --remaining;
        }

        if (targeting)
        {
            // For example, with startX 500, a sprite starting at x 100 and a step of 20, the drop
            // at startX - 165 = 335 comes on the twelfth update, at x 340.
            target.posX += target.frame;

            if (!hitSent && target.posX >= (this.startX - 165))
            {
                // The dropped projectile is type 3 with angle 0 and power 5, starts 10 below the
                // sprite and is also given the shot's start point; hitSent limits each sweep to
                // one drop.
                this.bullets.addElement(new Projectile((byte)3, target.posX, target.posY + 10, 0, (byte)5, this.owner, this.startX, this.startY));
                BattleState.camera.setTarget((Projectile)this.bullets.elementAt(0));
                hitSent = true;
            }

            // The sweep ends once posX reaches Terrain.width.
            if (target.posX >= Terrain.width)
            {
                targeting = false;
            }
        }
    }

    /**
     * Sends the stored hit slots and the given player results as packet 23, unless the battle is
     * the offline practice. Each slot is two shorts; a miss is written as -1,-1.
     */
    public static void sendShootResult(byte nplayer, int[] ids, int[] xs, int[] ys)
    {
        NetworkSender networkSender = NetworkSender.getInstance();
        byte nP = (byte)count;
        int[] nPx = slotX;
        int[] nPy = slotY;
         if(!BattleState.tutorialMode){
        DataPacket out = new DataPacket(23);

        try
        {
            // Layout: a byte slot count, two shorts per slot, a byte player count, then a byte id
            // and short x and y per player; writeByte and writeShort keep only the low 8 and 16
            // bits.
            out.getOutput().writeByte(nP);
            for (int i = 0; i < nP; ++i)
            {
                out.getOutput().writeShort(nPx[i]);
                out.getOutput().writeShort(nPy[i]);
            }

            out.getOutput().writeByte(nplayer);
            for (int j = 0; j < nplayer; ++j)
            {
                out.getOutput().writeByte(ids[j]);
                out.getOutput().writeShort(xs[j]);
                out.getOutput().writeShort(ys[j]);
            }

            String g="SO VI TRI PLAYER:";
            for (int v = 0; v < nplayer; ++v)
           {
               g=new StringBuffer(String.valueOf(g)).append(" ").append(ids[v]).append(" ").append(xs[v]).append(" ").append(ys[v]).toString();
           }
            CalraRel.out.println(new StringBuffer("GUI SHOOT RESULT ! NBum: ").append((int) nP).append(" Nplayer: ").append((int) nplayer).append(" nPy[0] : ").append(g).toString());
        }
        catch (Exception exception)
        {
        }

        networkSender.connection.send(out);
        out.close();
       }
    }

    public final void draw(Graphics g)
    {
        for (int i = 0; i < this.bullets.size(); ++i)
        {
            ((Projectile)this.bullets.elementAt(i)).render(g);
        }

        if (targeting)
        {
            target.draw(g);
        }
    }

    public final void onBulletDone(Projectile bullet, boolean isHit, int hitX, int hitY, byte owner)
    {
        // Drops the finished projectile and points the camera at the first one still flying.
        this.bullets.removeElement(bullet);

        if (this.bullets.size() > 0)
        {
            BattleState.camera.setTarget((Projectile)this.bullets.elementAt(0));
        }

        // Every projectile except type 4 writes the next slot, either its hit point or -1, -1 on a
        // miss; for example, the second result of a volley goes to index 1.
        if (bullet.type != 4)
        {
            int i = count++;
            if (isHit)
            {
                slotX[i] = hitX;
                slotY[i] = hitY;
            }
            else
            {
                slotX[i] = -1;
                slotY[i] = -1;
            }
        }

        // For kind 4, a hit moves the start point to the hit, which the sweep threshold and later
        // projectiles use; a miss zeroes pending so that the decrement below takes it to -1 and
        // ends the volley.
        if (this.kind == 4)
        {
            if (isHit)
            {
                this.startX = hitX;
                this.startY = hitY;
            }
            else
            {
                this.pending = 0;
            }
        }

        --this.pending;

        // Once every projectile has finished, the local player's own volley locks further volleys,
        // and with no volleys left the thread waiting on PacketHandler.lock is woken.
        if (this.pending <= 0)
        {
            if (owner == BattleState.mySlot)
            {
                locked = true;
            }

            if (remaining <= 0)
            {
                active = false;

                synchronized (PacketHandler.lock)
                {
                    PacketHandler.lock.notify();
                }
            }
        }
    }

    /**
     * Starts the sweep: the sprite begins at x - 400, y - 320 and the camera holds at x - 180, y -
     * 320; the step comes from target.frame, which is set when a kind 4 volley starts.
     */
    public static void fireAt(int x, int y)
    {
        targeting = true;
        target.posX = x - 400;
        target.posY = y - 320;
        BattleState.camera.setFixedPoint(x - 180, y - 320);
        BattleState.useClip = false;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("xi");
        active = false;
        target = new FighterSprite();
        maxSlots = 9;
        count = 0;
        slotX = new int[maxSlots];
        slotY = new int[maxSlots];
        initialAmmo = 20;
        locked = false;
    }

    /**
     * Nulls target and the slot arrays, so staticClinitSuperClone must run again before any volley
     * starts or any result is recorded.
     */
    public static void staticSuperCleaningRoutine()
    {
        active = false;
        target = null;
        targeting = false;
        hitSent = false;
        maxSlots = 0;
        count = 0;
        slotX = (int[])null;
        slotY = (int[])null;
        initialAmmo = 0;
        locked = false;
    }
}
