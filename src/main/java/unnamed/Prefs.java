package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * The settings, kept as text values in one record. Entry 20 is "1" once the settings were reset;
 * entry 21 is "1" when the phone browser does not take a link, so the MIDlet stays open.
 */
public final class Prefs {

	public static String[] values;

	private static Prefs instance;

	static {
		CalraRel.classLoaded("Prefs");
		// Loading during class initialization means values is filled before any other use of
		// Prefs.
		getInstance();
	}

	public static Prefs getInstance() {
		if (instance == null) {
			instance = new Prefs();
			instance.load();
		}
		return instance;
	}

	private void load() {
		// Every entry starts at "0"; a stored record overwrites them from the first.
		values = new String[22];
		for (int i = 0; i < values.length; i++)
			values[i] = "0";
		// Until the phone has taken a link, it is thought to keep the messenger open.
		values[21] = "1";
		try {
			RecordStore rs = CalraRel.openRecordStore("ola3_prefs", true, "Prefs");
			try {
				// The settings are record 1, the first record the store gets.
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				// Entries past 22 are skipped, and a short or broken record leaves the rest at
				// their defaults: 10 stored entries leave entries 10 to 21 as set above.
				int n = in.readInt();
				for (int i = 0; i < n && i < values.length; i++)
					values[i] = in.readUTF();
			} catch (Exception e) {
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public void save() {
		// Failures are dropped silently; the settings then stay only in memory.
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(values.length);
			for (int i = 0; i < values.length; i++)
				out.writeUTF(values[i]);
			byte[] data = bytes.toByteArray();
			RecordStore rs = CalraRel.openRecordStore("ola3_prefs", true, "Prefs");
			// An empty store gets its first record; otherwise record 1 is overwritten.
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Prefs");
		getInstance();
	}

	public static void staticSuperCleaningRoutine() {
		values = null;
		instance = null;
	}
}
