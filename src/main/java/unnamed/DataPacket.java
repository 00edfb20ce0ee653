/*
 * Typed message buffer used in one of two modes. A received packet wraps the given bytes and is
 * read through getInput. An outgoing packet builds its byte stream lazily on the first getOutput
 * call, and the bytes are collected with toByteArray. close shuts whichever of the two streams
 * exists and ignores I/O errors.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import calrarel.CalraRel;

public final class DataPacket {
   public int type;
   private ByteArrayOutputStream outputBuffer = null;
   private DataOutputStream output = null;
   private ByteArrayInputStream inputBuffer = null;
   private DataInputStream input = null;

   public DataPacket() {
   }

   public DataPacket(int type) {
      this.type = type;
   }

   /**
    * Read mode leaves the output stream null, so toByteArray returns null unless getOutput is also
    * called on this packet.
    */
   DataPacket(int type, byte[] bytes) {
      this.type = type;
      this.inputBuffer = new ByteArrayInputStream(bytes);
      this.input = new DataInputStream(this.inputBuffer);
   }

   public final byte[] toByteArray() {
      return this.outputBuffer != null ? this.outputBuffer.toByteArray() : null;
   }

   /**
    * Returns null for packets created without bytes.
    */
   public final DataInputStream getInput() {
      return this.input;
   }

   /**
    * Repeated calls return the same stream, so writes from successive calls add to one buffer.
    */
   public final DataOutputStream getOutput() {
      if (this.outputBuffer == null) {
         this.outputBuffer = new ByteArrayOutputStream();
         this.output = new DataOutputStream(this.outputBuffer);
      }

      return this.output;
   }

   public final void close() {
      try {
         if (this.input != null) {
            this.input.close();
         }

         if (this.output != null) {
            this.output.close();
         }
      } catch (IOException e) {
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vd");
   }

   public static void staticSuperCleaningRoutine() {
   }

static {
      CalraRel.classLoaded("vd");
   }
}
