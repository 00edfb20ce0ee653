/*
 * Background reader for a Connection2. While the connection reports running, it reads frames made
 * of a one-byte type, a two-byte length and a payload, wraps each payload in a DataPacket and
 * dispatches it to the handler. Handler exceptions are printed and the loop goes on; any read
 * failure ends it silently. On exit, if the connection is still marked connected, the handler is
 * told to stop and the socket is disconnected.
 */
package unnamed;

import java.io.EOFException;

import calrarel.CalraRel;

final class ReceiveLoop implements Runnable {
   private Connection2 connection;

   ReceiveLoop(Connection2 connection) {
      this.connection = connection;
   }

   public final void run() {
      try {
         while(this.connection.isRunning()) {
            // Frame: type (1 byte), length (2 bytes), payload
            int type = this.connection.input.readUnsignedByte();
            int length;
            byte[] data = new byte[length = this.connection.input.readUnsignedShort()];
            int read = 0;
            int offset = 0;

            // A read returning 0 leaves offset unchanged and tries again, while -1 ends the loop
            // so the short frame is caught below.
            while(read != -1 && offset < length) {
               if ((read = this.connection.input.read(data, offset, length - offset)) > 0) {
                  offset += read;
               }
            }

            if (offset < length) {
               throw new EOFException();
            }

            DataPacket packet = new DataPacket(type, data);

            try {
               this.connection.handler.dispatch(packet);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
      }

      if (this.connection.connected) {
         if (this.connection.handler != null) {
            this.connection.handler.notifyStop();
         }

         if (Connection2.getSocket(this.connection) != null) {
            Connection2.disconnect(this.connection);
         }
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vn");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vn");
   }
}
