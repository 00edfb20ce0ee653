package standin;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameServerTest {
    private GameServer server;

    @Before
    public void startServer() throws IOException {
        server = new GameServer(0).start();
    }

    @After
    public void stopServer() throws IOException {
        server.close();
    }

    @Test
    public void startNeedsEqualTeamsAndEveryoneReady() throws IOException {
        Player a = new Player("anna");
        Player b = new Player("binh");
        a.joinRoom("");
        b.joinRoom("");
        b.send(71, new GameServer.Out());
        assertEquals(2, skipInt(b.expect(71)).readByte());
        a.send(20, new GameServer.Out());
        assertEquals("Số người 2 đội chưa bằng nhau.", a.expect(45).readUTF());
        b.send(71, new GameServer.Out());
        assertEquals(1, skipInt(b.expect(71)).readByte());
        a.send(20, new GameServer.Out());
        assertEquals("Mọi người chưa sẵn sàng.", a.expect(45).readUTF());
        b.ready();
        a.send(20, new GameServer.Out());
        DataInputStream start = b.expect(20);
        start.readByte();
        start.readByte();
        for (int seat = 0; seat < 8; seat++) {
            boolean seated = seat < 2;
            assertEquals(seated, start.readShort() != -1);
            if (seated) {
                start.readShort();
            }
        }
        assertEquals(0, b.expect(24).readByte());
    }

    @Test
    public void shopChargesAndBetNeedsTheGold() throws IOException {
        Player a = new Player("anna");
        Player b = new Player("binh");
        b.send(72, new GameServer.Out().b(1).b(8).b(11));
        assertEquals("Bạn chưa đủ tiền để mua.", b.expect(45).readUTF());
        assertEquals(3000, shopGold(b.expect(72)));
        b.send(72, new GameServer.Out().b(1).b(8).b(9));
        assertEquals(300, shopGold(b.expect(72)));
        a.joinRoom("");
        b.joinRoom("");
        a.send(19, new GameServer.Out().i(500));
        b.expect(19);
        b.send(16, new GameServer.Out().z(true));
        assertEquals("Bạn không thể sẵn sàng do không đủ tiền cược", b.expect(45).readUTF());
    }

    @Test
    public void lockedRoomNeedsItsPassword() throws IOException {
        Player a = new Player("anna");
        Player b = new Player("binh");
        a.joinRoom("");
        a.send(18, new GameServer.Out().u("abc"));
        a.send(6, new GameServer.Out());
        a.expect(6);
        b.send(8, new GameServer.Out().b(1).b(1).u("x"));
        assertEquals("Sai mật khẩu.", b.expect(10).readUTF());
        b.joinRoom("abc");
    }

    @Test
    public void shotsHurtAndTheLastUnitStandingWinsTheBet() throws IOException {
        Player a = new Player("anna");
        Player b = new Player("binh");
        a.joinRoom("");
        b.joinRoom("");
        a.send(19, new GameServer.Out().i(100));
        b.expect(19);
        b.ready();
        a.send(20, new GameServer.Out());
        DataInputStream start = a.expect(20);
        start.skipBytes(6);
        int x = start.readShort();
        assertEquals(0, a.expect(24).readByte());
        b.send(53, new GameServer.Out().s(x).s(200));
        a.expect(53);
        a.send(22, new GameServer.Out().b(0).s(10).s(200).s(45).b(20).b(1));
        b.expect(22);
        a.send(23, new GameServer.Out().b(1).s(x).s(188).b(0));
        DataInputStream hp = b.expect(51);
        assertEquals(1, hp.readByte());
        assertEquals(70, hp.readShort());
        assertEquals(1, a.expect(24).readByte());
        b.send(49, new GameServer.Out());
        assertEquals(0, a.expect(24).readByte());
        a.send(22, new GameServer.Out().b(0).s(10).s(200).s(45).b(20).b(1));
        a.send(23, new GameServer.Out().b(3).s(x).s(188).s(x).s(188).s(x).s(188).b(0));
        DataInputStream won = a.expect(50);
        assertEquals(1, won.readByte());
        won.readByte();
        assertEquals(100, won.readInt());
        DataInputStream lost = b.expect(50);
        assertEquals(2, lost.readByte());
        lost.readByte();
        assertEquals(-100, lost.readInt());
    }

    private static DataInputStream skipInt(DataInputStream in) throws IOException {
        in.readInt();
        return in;
    }

    private static int shopGold(DataInputStream in) throws IOException {
        in.skipBytes(2 * in.readByte());
        return in.readInt();
    }

    /** A registered, logged-in client speaking the game's frames. */
    private final class Player {
        private final Socket socket;
        private final DataOutputStream out;
        private final DataInputStream in;
        private final int id;

        Player(String name) throws IOException {
            socket = new Socket("127.0.0.1", server.port());
            socket.setSoTimeout(5000);
            out = new DataOutputStream(socket.getOutputStream());
            in = new DataInputStream(socket.getInputStream());
            send(48, new GameServer.Out().u(name).u("pw"));
            expect(48);
            send(3, new GameServer.Out().u(name).u("pw"));
            id = expect(3).readInt();
        }

        /** Ready, once the server has passed it on. */
        void ready() throws IOException {
            send(16, new GameServer.Out().z(true));
            while (expect(16).readInt() != id) {
            }
        }

        void joinRoom(String password) throws IOException {
            send(8, new GameServer.Out().b(1).b(1).u(password));
            expect(8);
        }

        void send(int type, GameServer.Out payload) throws IOException {
            byte[] data = payload.bytes.toByteArray();
            out.writeByte(type);
            out.writeShort(data.length);
            out.write(data);
            out.flush();
        }

        /** Skips other packets until one of the type arrives; its payload. */
        DataInputStream expect(int type) throws IOException {
            while (true) {
                int got = in.readUnsignedByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                if (got == type) {
                    return new DataInputStream(new ByteArrayInputStream(data));
                }
            }
        }
    }
}
