/*
 * Background sender for one Connection2. enqueue appends packets to a Vector, and run, on its own
 * thread, sends them oldest first through Connection2.sendPacket, checking again every 10 ms while
 * the connection's running flag stays set. An IOException from a send ends the thread with a stack
 * trace and leaves any later packets unsent.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

final class SendQueueThread implements Runnable {

	private final Vector pending;
	private Connection2 connection;

	static {
		CalraRel.classLoaded("ym");
	}

	public SendQueueThread(Connection2 connection) {
		this.connection = connection;
		this.pending = new Vector();
	}

	public final void run() {
		try {
			// Keeps the IOException handler below valid for the compiler
			if (false) {
				throw (IOException) null;
			}
			while (connection.running) {
				while (this.pending.size() > 0) {
					DataPacket packet = (DataPacket) this.pending.elementAt(0);
					this.pending.removeElementAt(0);
					Connection2.sendPacket(connection, packet);
				}
				try {
					Thread.sleep(10L);
				} catch (InterruptedException ignored) {
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void enqueue(DataPacket packet) {
		this.pending.addElement(packet);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ym");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
