package calrarel;


import unnamed.SoundPlayer;
import unnamed.sm;
import unnamed.TopUpOption;
import unnamed.Sprite;
import unnamed.ChunkData;
import unnamed.DataPacket;
import unnamed.Coordinates;
import unnamed.SoundPlayer2;
import unnamed.ContactEntry;
import unnamed.PlayerStats;
import unnamed.ItemData;

/**
 * Routes a class name to that class's static hooks. Both methods below must list the same names: a
 * class added to one chain and not the other can be reinitialized but not cleaned, or cleaned but
 * not reinitialized. The name must match the literal exactly, since equals is case sensitive and
 * ignores no whitespace. Most entries use the bare short name, but OlaMEMIDlet is matched only by
 * its fully qualified name, while TerrainMidlet is matched only by its simple name. Passing
 * "OlaMEMIDlet" or "unnamed.TerrainMidlet" does nothing. The class is abstract and has only static
 * members, so it is never instantiated.
 */
public abstract class ClassManager {

    /**
     * Calls staticClinitSuperClone on the one class whose name equals className. The chain stops
     * at the first match, and each name appears once, so at most one class is touched per call. A
     * name not in the chain, including the empty string, falls through with no call, no exception
     * and no return value, so a caller cannot tell that nothing ran. A null className throws
     * NullPointerException on the first equals call, before any class is touched. Lookup is a
     * linear run of string comparisons, so a name near the end, such as "zk", costs about one
     * hundred eighty comparisons. Each branch refers to its class directly, so the first call for
     * a given name may also trigger the JVM's own one-time static initialization of that class
     * before the hook runs.
     */
    public static void reinitClass(String className) {
        //call cloned inits
        if(className.equals("bt"))
            SoundPlayer.staticClinitSuperClone();
        else if(className.equals("sm"))
            sm.staticClinitSuperClone();
        else if(className.equals("ue"))
            TopUpOption.staticClinitSuperClone();
        else if(className.equals("ux"))
            Sprite.staticClinitSuperClone();
        else if(className.equals("vc"))
            ChunkData.staticClinitSuperClone();
        else if(className.equals("vd"))
            DataPacket.staticClinitSuperClone();
        else if(className.equals("vg"))
            Coordinates.staticClinitSuperClone();
        else if(className.equals("vo"))
            SoundPlayer2.staticClinitSuperClone();
        else if(className.equals("wb"))
            ContactEntry.staticClinitSuperClone();
        else if(className.equals("wz"))
            PlayerStats.staticClinitSuperClone();
        else if(className.equals("yo"))
            ItemData.staticClinitSuperClone();
    }

    /**
     * Calls staticSuperCleaningRoutine on the one class whose name equals className. The names and
     * their order match reinitClass, and the same matching rules apply: exact, case sensitive,
     * first match wins, and an unknown or empty name does nothing silently. A null className
     * throws NullPointerException before any routine runs. When a class is added, renamed or
     * removed, update this chain together with reinitClass so that each name reaches both of its
     * hooks.
     */
    public static void cleanClass(String className) {
        //clean this class
        if(className.equals("bt"))
            SoundPlayer.staticSuperCleaningRoutine();
        else if(className.equals("sm"))
            sm.staticSuperCleaningRoutine();
        else if(className.equals("ue"))
            TopUpOption.staticSuperCleaningRoutine();
        else if(className.equals("ux"))
            Sprite.staticSuperCleaningRoutine();
        else if(className.equals("vc"))
            ChunkData.staticSuperCleaningRoutine();
        else if(className.equals("vd"))
            DataPacket.staticSuperCleaningRoutine();
        else if(className.equals("vg"))
            Coordinates.staticSuperCleaningRoutine();
        else if(className.equals("vo"))
            SoundPlayer2.staticSuperCleaningRoutine();
        else if(className.equals("wb"))
            ContactEntry.staticSuperCleaningRoutine();
        else if(className.equals("wz"))
            PlayerStats.staticSuperCleaningRoutine();
        else if(className.equals("yo"))
            ItemData.staticSuperCleaningRoutine();
    }

}
