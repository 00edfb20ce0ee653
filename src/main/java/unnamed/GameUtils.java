/*
 * Shared static helpers: fixed-point trigonometry on whole degrees scaled by 1024, a Random, hit
 * tests, resource and image loading, and a big-endian reader. sin needs only the table set in the
 * static initializer, while cos and atan2Degrees read cosTable and tanTable, which exist only
 * after buildTanTable runs. staticSuperCleaningRoutine nulls every static; staticClinitSuperClone
 * restores the random, the sine table and the icons but not the derived tables, so buildTanTable
 * must run again after it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class GameUtils {
   /**
    * Shared generator behind randomRange and randomBelow.
    */
   static Random random;
   // sinTable cho 0-90 degrees, scale = 1024
   private static short[] sinTable;
   /**
    * 91 entries, filled by buildTanTable by mirroring sinTable.
    */
   private static short[] cosTable;
   /**
    * Tangent per degree scaled by 1024; entry 90 holds Integer.MAX_VALUE because its cosine is
    * zero.
    */
   private static int[] tanTable;
   public static Image menuIcon;
   public static Image cameraIcon;
   static ResourceFile resourceFile;

   static {
      CalraRel.classLoaded("vp");
      random = new Random();
      sinTable = new short[]{0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024};

      // If an icon fails to load, the trace is printed and that icon and any after it stay null.
      try {
         menuIcon = CalraRel.createImage("/iconmenu.png", "vp");
         cameraIcon = CalraRel.createImage("/iconcam.png", "vp");
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public static void buildTanTable() {
      cosTable = new short[91];
      tanTable = new int[91];
      for (int i = 0; i <= 90; i++) {
         // The cosine of i is the sine of 90 - i, so no separate cosine data is needed.
         cosTable[i] = sinTable[90 - i];
         if (cosTable[i] == 0) {
            tanTable[i] = Integer.MAX_VALUE;
         } else {
            // The shift by 10 comes first so the ratio keeps the 1024 scale.
            tanTable[i] = (sinTable[i] << 10) / cosTable[i];
         }
      }
   }

   /**
    * Returns null instead of throwing; any failure is swallowed and only logged.
    */
   public static final Image loadImage(String path) {
      Image image = null;

      try {
         image = CalraRel.createImage(path, "vp");
      } catch (Exception e) {
      }

      if (image == null) {
         CalraRel.out.println(new StringBuffer("Load image '").append(path).append("': ERROR!!!").toString());
      }

      return image;
   }

   // sin của góc (độ), scale = 1024
   public static final int sin(int angle) {
      // Folds the normalized angle into 0-90 by symmetry; for example, 150 reads sinTable[30] and
      // 200 reads -sinTable[20].
      if ((angle = normalizeAngle(angle)) >= 0 && angle < 90) {
         return sinTable[angle];
      } else if (angle >= 90 && angle < 180) {
         return sinTable[180 - angle];
      } else if (angle >= 180 && angle < 270) {
         return -sinTable[angle - 180];
      } else {
         return -sinTable[360 - angle];
      }
   }

   // cos của góc (độ), scale = 1024; cần gọi buildTanTable() trước
   public static final int cos(int angle) {
      // Uses the same folding as sin but with cosine signs; for example, 120 gives -cosTable[60]
      // and 300 gives cosTable[60].
      if ((angle = normalizeAngle(angle)) >= 0 && angle < 90) {
         return cosTable[angle];
      } else if (angle >= 90 && angle < 180) {
         return -cosTable[180 - angle];
      } else if (angle >= 180 && angle < 270) {
         return -cosTable[angle - 180];
      } else {
         return cosTable[360 - angle];
      }
   }

   // Góc (độ, 0-359) của vector (x, y), tra theo tanTable
   public static final int atan2Degrees(int x, int y) {
      int angle;
      // An x of zero is handled apart to avoid dividing by zero; it yields 90 for y > 0 and 270
      // otherwise, including the point (0, 0).
      if (x != 0) {
         // y is shifted before dividing to match the table scale, so y must stay within about ±2
         // million to avoid overflow.
         int ratio = Math.abs((y << 10) / x);
         angle = 0;

         // Picks the smallest degree whose tangent reaches the ratio; entry 90 is
         // Integer.MAX_VALUE, so the loop stops there at the latest.
         for (int i = 0; i <= 90; i++) {
            if (tanTable[i] >= ratio) {
               angle = i;
               break;
            }
         }

         // Maps the first-quadrant angle a into its quadrant: (-x, +y) gives 180 - a, (-x, -y)
         // gives 180 + a, and (+x, -y) gives 360 - a.
         if (y >= 0 && x < 0) {
            angle = 180 - angle;
         }

         if (y < 0 && x < 0) {
            angle += 180;
         }

         if (y >= 0 || x < 0) {
            return angle;
         }
         return 360 - angle;
      } else if (y > 0) {
         return 90;
      } else {
         return 270;
      }
   }

   /**
    * Adds or subtracts 360 at most once, so the result lies in 0-359 only for input from -360 to
    * 719.
    */
   public static final int normalizeAngle(int angle) {
      if (angle >= 360) {
         angle -= 360;
      }

      if (angle < 0) {
         angle += 360;
      }

      return angle;
   }

   public static int randomRange(int min, int max) {
      // Returns min up to max - 1; max must exceed min, or nextInt throws.
      return min + random.nextInt(max - min);
   }

   public static int randomBelow(int bound) {
      return random.nextInt() % bound;
   }

   public static boolean hasAlpha(int color) {
      // The shift is arithmetic, so any nonzero top byte counts.
      return color >> 24 != 0;
   }

   public static boolean pointInRect(int px, int py, int x, int y, int width, int height) {
      // Left and top edges count as inside; right and bottom edges count as outside.
      return px >= x && px < x + width && py >= y && py < y + height;
   }

   public static boolean rectsIntersect(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2) {
      // Edges are inclusive, so rectangles that only touch count as intersecting.
      return x1 + width1 >= x2 && x1 <= x2 + width2 && y1 + height1 >= y2 && y1 <= y2 + height2;
   }

   // Đọc file resource nhị phân
   public static final byte[] readResource(String path) {
      try {
         // Copies one byte at a time until the end of the stream; any exception, including a
         // failed read, makes the method return null.
         InputStream input = CalraRel.getResourceAsStream("".getClass(), path, "vp");
         ByteArrayOutputStream output = new ByteArrayOutputStream();

         int value;
         while ((value = input.read()) != -1) {
            output.write(value);
         }

         input.close();
         byte[] bytes = output.toByteArray();
         output.close();
         return bytes;
      } catch (Exception e) {
         return null;
      }
   }

   // Đọc 2 byte big-endian → int (0-65535)
   public static final int readUnsignedShort(int offset, byte[] data) {
      // For example, bytes 0x01 and 0x02 give 258; masking with 255 stops sign extension.
      return (data[offset] & 255) << 8 | data[offset + 1] & 255;
   }

   /**
    * Repeats the static initializer.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vp");
      random = new Random();
      sinTable = new short[]{0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024};

      try {
         menuIcon = CalraRel.createImage("/iconmenu.png", "vp");
         cameraIcon = CalraRel.createImage("/iconcam.png", "vp");
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   public static void staticSuperCleaningRoutine() {
      random = null;
      sinTable = null;
      cosTable = null;
      tanTable = null;
      menuIcon = null;
      cameraIcon = null;
      resourceFile = null;
   }
}
