/*
 * Mutable record for one element of a SkillController's messages list; the actions read id to send
 * requests and name to title dialogs.
 */
package unnamed;

import calrarel.CalraRel;

public final class ContactEntry {
   public int id;
   public String name;
   public boolean online;
   public String info;

   static {
      CalraRel.classLoaded("wb");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("wb");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
