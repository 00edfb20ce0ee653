/*
 * Keeps the VIP icon id and its data in a record store of two records: record 1 holds the id as
 * decimal text, record 2 the raw bytes. load reads them once into Globals.vipIconId and Storage.
 * save writes a new id and data, rebuilding the store when it does not hold exactly two records.
 * save calls load first, so the stored id is known before comparing.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class VipIconStore {
    /**
     * Set after the first load attempt even when it fails, so a failed read is not retried until
     * staticSuperCleaningRoutine clears the flag.
     */
    private static boolean initialized;

    static {
        CalraRel.classLoaded("sl");
        initialized = false;
    }

    public static void load() {
        if (initialized) {
            return;
        }
        try {
            RecordStore rs = CalraRel.openRecordStore("ola3_vip_icon_38", true, "sl");
            try {
                // A missing record or non-numeric text lands in the inner catch, which sets the id
                // to 0 and still closes the store.
                Globals.vipIconId = Integer.parseInt(new String(rs.getRecord(1)));
                byte[] rec = rs.getRecord(2);
                Storage.getInstance().save(rec);
                rs.closeRecordStore();
            } catch (Exception e) {
                Globals.vipIconId = 0;
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            Globals.vipIconId = 0;
        }
        initialized = true;
    }

    public static void save(int vipIconId, byte[] data) {
        if (!initialized) {
            load();
        }
        // An id of 0, or one equal to the stored id, writes nothing; saving 42 twice touches the
        // store only once.
        if (vipIconId == 0 || vipIconId == Globals.vipIconId) {
            return;
        }
        RecordStore rs = null;
        try {
            rs = CalraRel.openRecordStore("ola3_vip_icon_38", true, "sl");
            if (rs.getNumRecords() == 2) {
                byte[] bytes = String.valueOf(vipIconId).getBytes();
                rs.setRecord(1, bytes, 0, bytes.length);
                rs.setRecord(2, data, 0, data.length);
            } else {
                // an unexpected layout is discarded and rebuilt
                if (rs.getNumRecords() > 0) {
                    rs.closeRecordStore();
                    // After deletion the reopened store is empty, so the two addRecord calls below
                    // get ids 1 and 2, as load expects.
                    CalraRel.deleteRecordStore("ola3_vip_icon_38", "sl");
                    rs = CalraRel.openRecordStore("ola3_vip_icon_38", true, "sl");
                }
                byte[] bytes = String.valueOf(vipIconId).getBytes();
                rs.addRecord(bytes, 0, bytes.length);
                rs.addRecord(data, 0, data.length);
            }
            // Globals and Storage change only after both records are written. On any exception
            // they keep their old values, and the store is closed if it was opened.
            Globals.vipIconId = vipIconId;
            Storage.getInstance().save(data);
            rs.closeRecordStore();
        } catch (Exception e) {
            try {
                if (rs != null) {
                    rs.closeRecordStore();
                }
            } catch (Exception closed) {
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sl");
        initialized = false;
    }

    public static void staticSuperCleaningRoutine() {
        initialized = false;
    }
}
