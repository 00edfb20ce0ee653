/*
 * Plays short sounds from a background thread that polls every 50 ms. init builds a two-slot
 * player array once, loads only slot 0 from a WAV resource, and starts the thread. play sets the
 * pending index to 0 whatever its argument. run starts that player from the beginning when volume
 * is above 0, then clears the index. staticSuperCleaningRoutine stops the loop, closes slot 0 and
 * resets the static fields.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

public final class SoundPlayer2 implements Runnable {
   private static Thread thread;
   private static boolean running;
   private static int volume;
   private static Player[] players;
   private static int currentIndex;
   private static SoundPlayer2 instance;

   public static void init() {
      // instance acts as the once-only guard, and because cleanup sets it back to null, init can
      // run again afterwards.
      if (instance == null) {
         players = new Player[2];

         try {
            players[0] = Manager.createPlayer(CalraRel.getResourceAsStream("".getClass(), "/fire.wav", "vo"), "audio/x-wav");
            players[0].prefetch();
         } catch (IOException e) {
            e.printStackTrace();
         } catch (MediaException e) {
            ((Throwable)e).printStackTrace();
         } catch (IllegalArgumentException e) {
            // The emulator reports a host with no audio line this way instead of a MediaException.
            e.printStackTrace();
         }

         instance = new SoundPlayer2();
         // running must be true before the thread starts, or run would exit at once.
         running = true;
         (thread = new Thread(instance)).start();
      }

   }

   public static void play(int sound) {
      currentIndex = 0;
   }

   public static void setVolume(int level) {
      volume = level;
   }

   public final void run() {
      while(running) {
         // A player that init could not create (no audio line) is skipped.
         if (currentIndex > -1 && players != null && currentIndex < players.length && players[currentIndex] != null) {
            try {
               if (volume > 0) {
                  ((VolumeControl)((Controllable)players[currentIndex]).getControl("VolumeControl")).setLevel(volume);
                  players[currentIndex].setMediaTime(0L);
                  players[currentIndex].start();
               }

               // The index is cleared even when volume is 0, so a request made while muted is
               // dropped rather than played later.
               currentIndex = -1;
            } catch (MediaException e) {
               currentIndex = -1;
            }
         }

         try {
            Thread.sleep(50L);
         } catch (InterruptedException e) {
         }
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vo");
      // Starts with no pending sound, so the thread plays nothing until play is called.
      currentIndex = -1;
   }

   public static void staticSuperCleaningRoutine() {
      thread = null;
      running = false;
      volume = 0;
      if (players != null && players[0] != null) {
         players[0].close();
      }
      players = null;
      currentIndex = 0;
      instance = null;
   }

static {
      CalraRel.classLoaded("vo");
      currentIndex = -1;
   }
}
