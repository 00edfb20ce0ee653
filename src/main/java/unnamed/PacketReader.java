/*
 * Reads framed messages from an input stream in two formats, and each reader fills a Message2.
 * readPacket reads a 7-byte header followed by entries, each made of a 1-byte code, a 4-byte size
 * and raw bytes. readYmsgPacket reads a 20-byte header and a body of UTF-8 text fields split by a
 * two-byte separator, then pairs the fields into key and value entries. Both methods return null
 * at end of stream or on a malformed frame. readFully does the blocking reads, and
 * Stats.bytesReceived counts header and body bytes.
 */
package unnamed;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import calrarel.CalraRel;

class PacketReader {
   private InputStream input;
   // Two-byte field separator (0xC0 0x80) between keys and values in a YMSG body
   private static int[] separator;

   public PacketReader(InputStream input) {
      this.input = input;
   }

   public final Message2 readPacket() {
      Message2 message = new Message2();
      // Header: entry count (2 bytes), body length (4 bytes), type (1 byte)
      byte[] header = new byte[7];
      int read;
      // readFully returns either the full 7 or -1, so this catches end of stream before anything
      // is parsed.
      if ((read = readFully(header)) <= 0) {
         return null;
      } else {
         Stats.bytesReceived = Stats.bytesReceived + read;
         int count = ByteUtil.toUnsignedShort(header[0], header[1]);
         int length = ByteUtil.toInt(header[2], header[3], header[4], header[5]);
         byte type = header[6];
         message.setLength(length);
         message.setType(type & 255);
         // With a body length of 0, no entries are read even if count is nonzero, and the message
         // keeps no entries.
         if (length > 0) {
            // The body length is counted before the entries are read, including when a later entry
            // fails.
            Stats.bytesReceived += length;
            Entry[] entries = new Entry[count];

            for(int i = 0; i < entries.length; ++i) {
               byte[] fieldHeader = new byte[5];
               if ((read = readFully(fieldHeader)) < 0) {
                  return null;
               }

               byte code = fieldHeader[0];
               short key = (short)(code & 255);
               int size = ByteUtil.toInt(fieldHeader[1], fieldHeader[2], fieldHeader[3], fieldHeader[4]);
               // Each value size must lie between 0 and the total body length, so a bad size
               // returns null instead of allocating a huge array.
               if (size < 0 || size > length) {
                  return null;
               }

               byte[] value = new byte[size];
               // A size of 0 reads nothing and returns 0, which passes this check and gives an
               // empty value.
               if ((read = readFully(value)) < 0) {
                  return null;
               }

               entries[i] = new Entry();
               entries[i].code = key;
               entries[i].data = value;
            }

            message.setEntries(entries);
         }

         LogForm.logObject(PacketReader.class, message);
         return message;
      }
   }

   public final Message2 readYmsgPacket() throws UnsupportedEncodingException {
      byte[] header;
      Message2 message = new Message2();
      int read;
      // Header layout: signature bytes 0-3, version byte 5, body length 8-9, type 10-11, status
      // 12-15, session id 16-19.
      if ((read = readFully(header = new byte[20])) <= 0) {
         return null;
      } else {
         Stats.bytesReceived = Stats.bytesReceived + 20;
         String signature = (new StringBuffer()).append((char)header[0]).append((char)header[1]).append((char)header[2]).append((char)header[3]).toString();
         byte version = header[5];
         read = version & 255;
         int length;
         long sessionId = ByteUtil.toInt(header[16], header[17], header[18], header[19]);
         message.setVersion(read);
         message.setLength(length = ByteUtil.toUnsignedShort(header[8], header[9]));
         message.setType(ByteUtil.toUnsignedShort(header[10], header[11]));
         message.setStatus((long)ByteUtil.toInt(header[12], header[13], header[14], header[15]));
         // A nonzero session id is stored before the signature check, so a packet rejected below
         // still updates Network's session id.
         if (sessionId != 0L) {
            Network.getInstance().sessionId = sessionId;
         }

         if (!signature.equals("YMSG")) {
            return null;
         } else if (length > 0) {
            StringList fields = new StringList(50);
            byte[] body = new byte[message.getLength()];
            if ((read = readFully(body)) < 0) {
               return null;
            } else {
               Stats.bytesReceived += body.length;
               int start = 0;

               // A field is added only when a separator follows it, so bytes after the last
               // separator are dropped. Example: a,C0,80,b,C0,80 yields "a" then "b".
               for(int i = 0; i < body.length - 1; ++i) {
                  if ((body[i] & 255) == separator[0] && (body[i + 1] & 255) == separator[1]) {
                     if (i == start) {
                        fields.add("");
                     } else {
                        fields.add(new String(body, start, i - start, "UTF-8"));
                     }

                     // Steps over the second separator byte, so the next field starts right after
                     // it.
                     start = ++i + 1;
                  }
               }

               int fieldCount = fields.size();
               // Fields are taken in pairs as key then value, and an odd trailing field is
               // discarded.
               Entry[] entries = new Entry[fieldCount / 2];

               for(int i = 0; i < entries.length; ++i) {
                  entries[i] = new Entry();
                  String key = (String)fields.get(i << 1);
                  String value = (String)fields.get((i << 1) + 1);
                  entries[i].key = key;
                  entries[i].value = value;
               }

               message.setEntries(entries);
               return message;
            }
         } else {
            return message;
         }
      }
   }

   /**
    * Loops until the buffer is full and returns its length, or returns -1 if the stream ends
    * first. A zero-length buffer returns 0. Any exception is rethrown unchecked through rethrow.
    */
   private int readFully(byte[] buffer) {
      try {
         int offset;
         int read;
         for(offset = 0; offset < buffer.length; offset += read) {
            if ((read = this.input.read(buffer, offset, buffer.length - offset)) < 0) {
               return -1;
            }
         }

         return offset;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public final void close() {
      try {
         this.input.close();
      } catch (Throwable e) {
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("v");
      separator = new int[]{192, 128};
   }

   public static void staticSuperCleaningRoutine() {
   }

         /**
          * The cast to a type variable is erased, so the original throwable, checked or not, is
          * thrown without being declared; the return type only lets callers write throw.
          */
         private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
         }

static {
      // Sets the two byte values that readYmsgPacket compares against when it splits fields.
      CalraRel.classLoaded("v");
      separator = new int[]{192, 128};
   }
}
