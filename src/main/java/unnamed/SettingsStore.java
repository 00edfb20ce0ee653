/*
 * Settings live in one static table that load fills on first use from record 1, stored as a count
 * followed by key and int pairs. readInt and writeInt work on the table only; save must be called
 * to write it back, and staticSuperCleaningRoutine drops the table so the next access reloads it,
 * losing unsaved writes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * The player's settings ("sound" 0..100, "vibrate" 0..10, "graphic" 0..2, "drawRGB" 0 default),
 * kept in one record of the record store "settings". A key never written reads as 0.
 */
public final class SettingsStore {

    static {
        CalraRel.classLoaded("SettingsStore");
    }

    private static Hashtable values;

    private static void load() {
        // The table exists before the store is opened, so if opening or reading fails it stays
        // empty or partly filled, every missing key reads 0, and load is not tried again since
        // values is no longer null.
        values = new Hashtable();
        try {
            RecordStore store = CalraRel.openRecordStore("settings", true, "SettingsStore");
            if (store.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    String key = in.readUTF();
                    values.put(key, new Integer(in.readInt()));
                }
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int readInt(String key) {
        if (values == null) {
            load();
        }
        Integer value = (Integer) values.get(key);
        return value == null ? 0 : value.intValue();
    }

    public static void writeInt(String key, int value) {
        if (values == null) {
            load();
        }
        values.put(key, new Integer(value));
    }

    /** Writes every setting to the record store. */
    public static void save() {
        if (values == null) {
            load();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Pairs go out in the table's enumeration order; load reads them back in any order,
            // since each key carries its own value.
            out.writeInt(values.size());
            for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                out.writeUTF(key);
                out.writeInt(((Integer) values.get(key)).intValue());
            }
            byte[] data = bytes.toByteArray();
            RecordStore store = CalraRel.openRecordStore("settings", true, "SettingsStore");
            // A store with no records gets the data as its first record, which is record 1, where
            // load reads it.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("SettingsStore");
    }

    public static void staticSuperCleaningRoutine() {
        values = null;
    }
}
