/*
 * Builds and sends client requests. Each method opens a DataPacket with a command number, writes
 * its fields in a fixed order, hands it to the shared connection and, in most methods, closes it.
 * The single instance comes from getInstance, and its connection field must be set elsewhere
 * before any send, or send throws. Write errors are swallowed, so a packet is still sent with
 * whatever fields were written.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class NetworkSender {
   /**
    * Set from outside this class; it stays null until then.
    */
   Connection2 connection;
   private static NetworkSender instance;

   /**
    * Created lazily on the first call, without locking.
    */
   public static NetworkSender getInstance() {
      if (instance == null) {
         instance = new NetworkSender();
      }
      return instance;
   }

   public final void sendRequestAreaList() {
      DataPacket packet = new DataPacket(6);
      this.connection.send(packet);
      packet.close();
   }

   /**
    * The payload is one byte, the area id.
    */
   public final void sendAreaChoice(byte areaId) {
      DataPacket packet = new DataPacket(7);
      try {
         packet.getOutput().writeByte(areaId);
      } catch (IOException e) {
      }
      this.connection.send(packet);
      packet.close();
   }

   /**
    * Fields go out as area, room, then the password in modified UTF-8, and must be read back in
    * that order.
    */
   public final void sendJoinRoom(byte areaId, byte roomId, String password) {
      DataPacket packet = new DataPacket(8);
      try {
         packet.getOutput().writeByte(areaId);
         packet.getOutput().writeByte(roomId);
         packet.getOutput().writeUTF(password);
      } catch (IOException ex) {
      }
      this.connection.send(packet);
      packet.close();
   }

   public final void sendLeaveBoard() {
      DataPacket packet = new DataPacket(15);
      this.connection.send(packet);
      packet.close();
      CalraRel.out.println("GUI MESSAGE: LEAVE BOARD");
   }

   public final void sendChatMessage(String text) {
      DataPacket packet = new DataPacket(9);
      try {
         packet.getOutput().writeUTF(text);
      } catch (IOException e) {
      }
      this.connection.send(packet);
      packet.close();
   }

   public final void sendPingRequest() {
      // Uses command -1 with a subcommand byte of 4 as its only payload.
      DataPacket packet = new DataPacket(-1);
      try {
         packet.getOutput().writeByte(4);
      } catch (Exception e) {
      }
      this.connection.send(packet);
      packet.close();
   }

   public final void sendOption(int option) {
      DataPacket packet = new DataPacket(31);
      try {
         packet.getOutput().writeByte(option);
      } catch (IOException e) {
      }
      this.connection.send(packet);
      packet.close();
   }

   public final void sendAction(int action) {
      DataPacket packet = new DataPacket(30);
      try {
         packet.getOutput().writeByte(action);
      } catch (IOException e) {
      }
      this.connection.send(packet);
      packet.close();
   }

   public final void sendStartRequest() {
      DataPacket packet = new DataPacket(29);
      this.connection.send(packet);
      packet.close();
   }

   /**
    * Writes a 4-byte int under command 32; AddFriendAction passes a contact id here.
    */
   public final void sendScore(int value) {
      DataPacket packet = new DataPacket(32);
      try {
         packet.getOutput().writeInt(value);
      } catch (IOException e) {
      }
      this.connection.send(packet);
      packet.close();
   }

   /**
    * Sends an int id followed by a UTF string.
    */
   public final void sendNamedEntry(int id, String name) {
      DataPacket packet = new DataPacket(5);
      try {
         packet.getOutput().writeInt(id);
         packet.getOutput().writeUTF(name);
      } catch (IOException e) {
      }
      this.connection.send(packet);
      packet.close();
   }

   public final void sendPosition(short x, short y) {
      // In the offline practice nothing is sent at all.
      if (BattleState.tutorialMode) {
         return;
      }

      DataPacket packet = new DataPacket(53);
      try {
         packet.getOutput().writeShort(x);
         packet.getOutput().writeShort(y);
      } catch (Exception e) {
      }
      this.connection.send(packet);
      packet.close();
      // These lines only log; the packet has already gone out, whichever side of the terrain limit
      // y is on.
      if (y > Terrain.height + 100) {
         CalraRel.out.println("GUI UPDATE X,Y: FALL DIE !!! ");
         return;
      }
      CalraRel.out.println(new StringBuffer("GUI YEU CAU UPDATE X,Y: ").append(x).append(" ").append(y).toString());
   }

   /**
    * Each value is written as a single byte, in array order, with no length prefix.
    */
   public final void sendBoard(int[] values) {
      DataPacket packet = new DataPacket(68);
      try {
         for (int i = 0; i < values.length; i++) {
            packet.getOutput().writeByte(values[i]);
         }
      } catch (Exception e) {
      }
      this.connection.send(packet);
      packet.close();
   }

   public final void sendValue(int value) {
      DataPacket packet = new DataPacket(56);
      try {
         packet.getOutput().writeByte(value);
      } catch (Exception e) {
      }
      this.connection.send(packet);
   }

   public final void sendCount(int count) {
      DataPacket packet = new DataPacket(34);
      try {
         packet.getOutput().writeInt(count);
      } catch (Exception e) {
      }
      this.connection.send(packet);
   }

   static {
      CalraRel.classLoaded("vu");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("vu");
   }

   /**
    * Drops the instance, so the next getInstance builds a new one with no connection.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
   }
}
