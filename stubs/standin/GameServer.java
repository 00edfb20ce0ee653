/*
 * Stand-in for the game's server: the server that unnamed.TerrainMidlet reaches at suite.jad's
 * Game-Host / Game-Port. Plain Java on the host JVM, started with
 *     java -cp target/classes standin.GameServer [port]
 * (the port defaults to suite.jad's Game-Port, 7001; it binds to 127.0.0.1).
 *
 * Frames both ways: u8 type, u16 big-endian payload length, payload (DataOutputStream layout). Each
 * packet received and sent is logged on one line to stdout.
 *
 * It keeps, in memory, accounts (name, password, gold, experience, wins, shop stock, friends,
 * messages not yet delivered), areas and rooms, and the battles in those rooms, and computes every
 * answer from what the clients send. Gold is never credited for an SMS (top-up and registration
 * SMS are billing): only pay(), called by a test, credits gold.
 *
 * Client packets that no original file held, with the codes the client's new classes use:
 *     3  login            utf name, utf password  -> 3 (account) or 4 (reason)      (Arena)
 *     48 register         utf name, utf password  -> 48 (SMS port, SMS text) or 4  (Arena)
 *     33 delete friend    i32 id                  -> 33 (i8 1 done, 0 not in the list)
 *     37 add friend by name  utf name             -> 32 (i8 1 done, 0 refused), as 32 (i32 id)
 * Server packets whose use is read from the client's code: 11 (i16 0, i32 id) a player kicked,
 * 24 (i8 seat) whose turn, 25 (i8) wind, 26 (i8 seat, i8 item) item used, 51 (i8 seat, i16 hp) a
 * unit's health, 52 (i32 id, i32 0, i32 gold) gold after a battle or a payment, 30's first byte =
 * the page, 20's second byte = seconds per turn. A unit index is its seat (0..7) in the room; even
 * seats are one team, odd seats the other. The shooter reports (23) once per volley.
 */
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class GameServer {
    /** A new account's gold: enough for the cheaper packs of the shop (pack times price), not for all. */
    static final int START_COINS = 3000;
    static final int AREAS = 6;
    static final int ROOMS = 10;
    static final int SEATS = 8;
    static final int MAPS = 13;
    static final int ITEMS = 14;
    static final int PAGE = 10;
    static final int TURN_TIME = 30;
    static final int FULL_HP = 100;
    static final int HEAL = 30;
    static final int DEFAULT_WIDTH = 600;
    /** Price per piece of the 14 shop items; 0 and 1 are free (the client marks them instant). */
    static final short[] PRICES = {0, 0, 150, 100, 200, 100, 150, 200, 300, 150, 250, 20, 500, 1000};
    /**
     * Damage and blast radius per shot kind (fire packet 22): 0 cannon, 1 AK, 2 proton and 9 banana
     * as LobbyRoom.weaponInfo gives them; 4 the bomb drop, 5 teleport, 6 digging bomb, 7 grenade, 8 web.
     */
    static final int[] DAMAGE = {30, 14, 10, 40, 40, 0, 10, 35, 0, 33};
    static final int[] RADIUS = {30, 15, 15, 30, 40, 0, 20, 25, 0, 20};
    /** Top-up options: label, SMS text (the client adds its account), SMS port. */
    static final String[][] TOP_UP = {{"Nạp 500~ (5.000đ)", "NAP5 ", "8555"}, {"Nạp 1000~ (10.000đ)", "NAP10 ", "8655"},
            {"Nạp 1500~ (15.000đ)", "NAP15 ", "8755"}};
    static final String REGISTER_PORT = "8055";
    private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();

    static {
        String names = "-1 ping,3 login,4 login failed,5 message,6 areas,7 rooms,8 room,9 chat,"
                + "10 error,11 kick,12 joined,14 left,15 leave,16 ready,17 notice,18 password,19 bet,20 start,21 move,"
                + "22 fire,23 shot result,24 turn,25 wind,26 item,28 quick play,29 friends,30 top players,31 top rich,"
                + "32 add friend,33 delete friend,34 stats,37 add friend by name,42 ping echo,44 top-up,45 warning,"
                + "46 error,48 register / sms,49 skip,50 result,51 hp,52 gold,53 position,54 room name,56 team size,"
                + "68 items,69 gun,70 map,71 switch team,72 shop";
        for (String entry : names.split(",")) {
            int space = entry.indexOf(' ');
            NAMES.put(Integer.valueOf(entry.substring(0, space)), entry.substring(space + 1));
        }
    }

    private final ServerSocket server;
    private final List<Account> accounts = new ArrayList<Account>();
    private final Room[][] rooms = new Room[AREAS][ROOMS];
    private final Random random = new Random();
    private int connections;

    public GameServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        for (int a = 0; a < AREAS; a++) {
            for (int r = 0; r < ROOMS; r++) {
                rooms[a][r] = new Room(r + 1);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        GameServer game = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : jadPort("Game-Port", 7001));
        System.out.println("game stand-in listening on 127.0.0.1:" + game.port());
        game.serve();
    }

    /** Serves on a background thread (for tests). */
    public GameServer start() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                serve();
            }
        });
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** A payment, set only by a test's own call: credits the gold and tells the player if online. */
    public synchronized void pay(String name, int coins) throws IOException {
        Account a = find(name);
        a.coins += coins;
        if (a.online != null) {
            send(a.online, 52, new Out().i(a.id).i(0).i(a.coins));
        }
    }

    void serve() {
        try {
            while (true) {
                Client c = new Client(server.accept(), ++connections);
                c.setDaemon(true);
                c.start();
            }
        } catch (IOException e) {
            System.out.println("stopped: " + e.getMessage());
        }
    }

    /** The port suite.jad names under the key (Game-Port, Messenger-Port), else the fallback. */
    static int jadPort(String key, int fallback) {
        try (BufferedReader jad = new BufferedReader(new FileReader("suite.jad"))) {
            for (String line; (line = jad.readLine()) != null;) {
                if (line.startsWith(key + ":")) {
                    return Integer.parseInt(line.substring(key.length() + 1).trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
        }
        return fallback;
    }

    /** Width and height from the map file's header; without the file, no fall line. */
    static int[] mapSize(int map) {
        try (InputStream in = GameServer.class.getResourceAsStream("/map/map" + map + ".map")) {
            if (in != null) {
                DataInputStream data = new DataInputStream(in);
                return new int[] {data.readUnsignedShort(), data.readUnsignedShort()};
            }
        } catch (IOException e) {
        }
        return new int[] {DEFAULT_WIDTH, Short.MAX_VALUE};
    }

    // ---------------------------------------------------------------- packets

    void handle(Client c, int type, DataInputStream in) throws IOException {
        if (c.account == null && type != 3 && type != 48) {
            return;
        }
        Room r = c.room;
        switch (type) {
        case 3:
            login(c, in.readUTF(), in.readUTF());
            break;
        case 48:
            register(c, in.readUTF(), in.readUTF());
            break;
        case 5:
            message(c, in.readInt(), in.readUTF());
            break;
        case 6:
            send(c, 6, areas());
            break;
        case 7:
            roomList(c, in.readByte());
            break;
        case 8:
            join(c, room(in.readByte(), in.readByte()), in.readUTF());
            break;
        case 9:
            if (r != null) {
                toRoom(r, c, 9, new Out().i(c.account.id).u(in.readUTF()));
            }
            break;
        case 11:
            kick(c, in.readInt());
            break;
        case 15:
            leave(c);
            break;
        case 16:
            ready(c, in.readBoolean());
            break;
        case 18:
            if (owns(c)) {
                r.password = in.readUTF();
            }
            break;
        case 19:
            bet(c, in.readInt());
            break;
        case 20:
            start(c);
            break;
        case 21:
        case 53:
            move(c, type, in.readShort(), in.readShort());
            break;
        case 22:
            fire(c, in);
            break;
        case 23:
            shotResult(c, in);
            break;
        case 26:
            item(c, in.readByte());
            break;
        case 28:
            quickPlay(c);
            break;
        case 29:
            friends(c);
            break;
        case 30:
        case 31:
            ranking(c, type, in.readByte());
            break;
        case 32:
            addFriend(c, find(in.readInt()));
            break;
        case 33:
            send(c, 33, new Out().b(c.account.friends.remove(Integer.valueOf(in.readInt())) ? 1 : 0));
            break;
        case 34:
            stats(c, find(in.readInt()));
            break;
        case 37:
            addFriend(c, find(in.readUTF()));
            break;
        case 44:
            Out options = new Out();
            for (String[] option : TOP_UP) {
                options.u(option[0]).u(option[1]).u(option[2]);
            }
            send(c, 44, options);
            break;
        case 49:
            if (r != null && r.playing && r.turn == c.seat && !r.shooting) {
                nextTurn(r);
            }
            break;
        case 54:
            if (owns(c)) {
                r.name = in.readUTF();
            }
            break;
        case 56:
            teamSize(c, in.readByte());
            break;
        case 68:
            for (int k = 0; k < c.items.length; k++) {
                c.items[k] = in.readByte();
            }
            break;
        case 69:
            gun(c, in.readByte());
            break;
        case 70:
            int map = in.readByte();
            if (owns(c) && map >= 0 && map < MAPS) {
                r.map = map;
                toRoom(r, null, 70, new Out().b(map));
            }
            break;
        case 71:
            switchTeam(c);
            break;
        case 72:
            buy(c, in);
            break;
        default:
            // -1 ping and 42 ping echo need no answer
            break;
        }
    }

    private void login(Client c, String name, String password) throws IOException {
        Account a = find(name);
        String reason = a == null ? "Tài khoản không tồn tại."
                : !a.password.equals(password) ? "Sai mật khẩu."
                : a.online != null ? "Tài khoản đang được sử dụng." : null;
        if (c.account != null) {
            return;
        }
        if (reason != null) {
            send(c, 4, new Out().u(reason));
            return;
        }
        c.account = a;
        a.online = c;
        Out o = new Out().i(a.id).i(a.coins).s(0).i(a.exp);
        for (int k = 0; k < ITEMS; k++) {
            o.b(a.stock[k]).s(PRICES[k]);
        }
        send(c, 3, o);
        for (Mail m : a.inbox) {
            send(c, 5, new Out().i(m.from).u(m.name).u(m.text));
        }
        a.inbox.clear();
    }

    private void register(Client c, String name, String password) throws IOException {
        name = name.trim();
        if (name.length() == 0 || password.length() == 0) {
            send(c, 4, new Out().u("Xin nhập tên và mật khẩu."));
        } else if (find(name) != null) {
            send(c, 4, new Out().u("Tên này đã có người dùng."));
        } else {
            accounts.add(new Account(accounts.size() + 1, name, password));
            send(c, 48, new Out().u(REGISTER_PORT).u("DK " + name));
        }
    }

    private void message(Client c, int to, String text) throws IOException {
        Account a = find(to);
        if (a == null) {
            send(c, 46, new Out().u("Không tìm thấy người nhận."));
        } else if (text.trim().length() > 0) {
            Mail m = new Mail(c.account.id, c.account.name, text);
            if (a.online != null) {
                send(a.online, 5, new Out().i(m.from).u(m.name).u(m.text));
            } else {
                a.inbox.add(m);
            }
        }
    }

    private Out areas() throws IOException {
        Out o = new Out();
        for (int a = 0; a < AREAS; a++) {
            int empty = 0;
            int waiting = 0;
            for (Room r : rooms[a]) {
                if (r.count() == 0) {
                    empty++;
                } else if (!r.playing) {
                    waiting++;
                }
            }
            o.b(a + 1).b(empty).b(waiting).b(a * 3 / AREAS);
        }
        return o;
    }

    private void roomList(Client c, int area) throws IOException {
        if (area < 1 || area > AREAS) {
            send(c, 10, new Out().u("Khu vực không tồn tại."));
            return;
        }
        Out o = new Out().b(area);
        for (Room r : rooms[area - 1]) {
            o.b(r.id).b(r.count()).b(r.max).z(r.password.length() > 0).i(r.bet).z(r.playing).u(r.name);
        }
        send(c, 7, o);
    }

    private Room room(int area, int id) {
        return area < 1 || area > AREAS || id < 1 || id > ROOMS ? null : rooms[area - 1][id - 1];
    }

    private void join(Client c, Room r, String password) throws IOException {
        String refusal = r == null ? "Trận chiến không tồn tại."
                : r == c.room ? null
                : r.playing ? "Trận chiến đang diễn ra."
                : r.count() >= r.max ? "Trận chiến đã đủ người."
                : r.password.length() > 0 && !r.password.equals(password) ? "Sai mật khẩu." : null;
        if (refusal != null) {
            send(c, 10, new Out().u(refusal));
            return;
        }
        if (r != c.room) {
            leave(c);
            int[] sides = r.sides(false);
            int seat = r.freeSeat(sides[1] < sides[0] ? 1 : 0);
            if (seat < 0) {
                seat = r.freeSeat(sides[1] < sides[0] ? 0 : 1);
            }
            c.room = r;
            c.seat = seat;
            c.ready = false;
            c.gun = 0;
            r.seats[seat] = c;
            if (r.owner == null) {
                r.owner = c;
            }
            toRoom(r, c, 12, new Out().b(seat).i(c.account.id).u(c.account.name).i(c.account.coins).i(c.account.exp).b(c.gun));
        }
        Out o = new Out().i(r.owner.account.id).i(r.bet).b(r.map);
        for (Client p : r.seats) {
            if (p == null) {
                o.i(-1);
            } else {
                o.i(p.account.id).u(p.account.name).i(p.account.coins).i(p.account.exp).b(p.gun).z(p.ready || p == r.owner);
            }
        }
        send(c, 8, o);
    }

    /** Leaves the room; in a battle the unit is lost, the bet with it, and the battle may end. */
    private void leave(Client c) throws IOException {
        Room r = c.room;
        if (r == null) {
            return;
        }
        r.seats[c.seat] = null;
        c.room = null;
        c.ready = false;
        if (r.playing && c.alive) {
            c.alive = false;
            c.account.quit++;
            c.account.coins -= Math.min(r.bet, c.account.coins);
            send(c, 52, new Out().i(c.account.id).i(0).i(c.account.coins));
        }
        if (r.owner == c) {
            r.owner = null;
            for (Client p : r.seats) {
                if (p != null && r.owner == null) {
                    r.owner = p;
                }
            }
        }
        if (r.owner == null) {
            r.reset();
            return;
        }
        toRoom(r, null, 14, new Out().i(c.account.id).i(r.owner.account.id));
        if (r.playing && !checkEnd(r) && r.turn == c.seat) {
            nextTurn(r);
        }
    }

    private boolean owns(Client c) {
        return c.room != null && c.room.owner == c && !c.room.playing;
    }

    private void kick(Client c, int id) throws IOException {
        if (!owns(c)) {
            return;
        }
        Client t = null;
        for (Client p : c.room.seats) {
            if (p != null && p != c && p.account.id == id) {
                t = p;
            }
        }
        if (t == null) {
            return;
        }
        if (t.ready) {
            send(c, 45, new Out().u("Không thể kick vì người này đã sẵn sàng"));
            return;
        }
        toRoom(c.room, null, 11, new Out().s(0).i(id));
        c.room.seats[t.seat] = null;
        t.room = null;
    }

    private void ready(Client c, boolean ready) throws IOException {
        Room r = c.room;
        if (r == null || r.playing || r.owner == c) {
            return;
        }
        if (ready && c.account.coins < r.bet) {
            send(c, 45, new Out().u("Bạn không thể sẵn sàng do không đủ tiền cược"));
            return;
        }
        c.ready = ready;
        toRoom(r, null, 16, new Out().i(c.account.id).z(ready));
    }

    private void bet(Client c, int bet) throws IOException {
        if (!owns(c)) {
            return;
        }
        if (bet < 0 || bet > c.account.coins) {
            send(c, 45, new Out().u("Bạn chỉ có " + c.account.coins + " xu."));
            return;
        }
        c.room.bet = bet;
        for (Client p : c.room.seats) {
            if (p != null) {
                p.ready = false;
            }
        }
        toRoom(c.room, null, 19, new Out().s(0).i(bet));
    }

    private void teamSize(Client c, int size) throws IOException {
        if (!owns(c) || size < 2 || size > SEATS || size % 2 != 0) {
            return;
        }
        for (int s = size; s < SEATS; s++) {
            if (c.room.seats[s] != null) {
                send(c, 45, new Out().u("Còn người ngồi ngoài số chỗ này."));
                return;
            }
        }
        c.room.max = size;
    }

    private void gun(Client c, int gun) throws IOException {
        if (c.room == null || c.room.playing || gun < 0 || gun > 3) {
            return;
        }
        if (gun == 3 && c.account.stock[11] <= 0) {
            send(c, 45, new Out().u("Đã hết số lượt dùng khỉ. Xin hãy mua thêm từ cửa hàng."));
            return;
        }
        c.gun = gun;
        toRoom(c.room, null, 69, new Out().i(c.account.id).b(gun));
    }

    private void switchTeam(Client c) throws IOException {
        Room r = c.room;
        if (r == null || r.playing || c.ready && r.owner != c) {
            return;
        }
        int seat = r.freeSeat(1 - c.seat % 2);
        if (seat < 0) {
            send(c, 45, new Out().u("Phe bên kia đã đủ người."));
            return;
        }
        r.seats[c.seat] = null;
        r.seats[seat] = c;
        c.seat = seat;
        toRoom(r, null, 71, new Out().i(c.account.id).b(seat));
    }

    private void start(Client c) throws IOException {
        if (!owns(c)) {
            return;
        }
        Room r = c.room;
        int[] sides = r.sides(false);
        boolean allReady = true;
        String poor = null;
        for (Client p : r.seats) {
            if (p != null && p != c) {
                allReady &= p.ready;
            }
            if (p != null && p.account.coins < r.bet) {
                poor = p.account.name;
            }
        }
        String refusal = sides[0] != sides[1] ? "Số người 2 đội chưa bằng nhau."
                : sides[0] + sides[1] < 2 || !allReady ? "Mọi người chưa sẵn sàng."
                : poor != null ? poor + " không đủ tiền cược." : null;
        if (refusal != null) {
            send(c, 45, new Out().u(refusal));
            return;
        }
        // each side spreads over its own part of the map, even seats on the left
        r.playing = true;
        int[] size = mapSize(r.map);
        r.width = size[0];
        r.height = size[1];
        int[] placed = new int[2];
        Out o = new Out().b(r.map).b(TURN_TIME);
        for (Client p : r.seats) {
            if (p == null) {
                o.s(-1);
                continue;
            }
            int side = p.seat % 2;
            p.x = r.width * (1 + 5 * side) / 10 + r.width * 3 / 10 * ++placed[side] / (sides[side] + 1);
            p.y = 0;
            p.hp = FULL_HP;
            p.alive = true;
            p.dealt = 0;
            // the same stock the client takes at the start: the banana gun's ammunition and the bags in use
            p.account.use(11, p.gun == 3);
            p.account.use(12, p.items[4] >= 0);
            p.account.use(13, p.items[5] >= 0);
            o.s(p.x).s(p.y);
        }
        toRoom(r, null, 20, o);
        r.turn = -1;
        nextTurn(r);
    }

    /** The next living unit after the current seat gets the turn, with a new wind. */
    private void nextTurn(Room r) throws IOException {
        for (int k = 1; k <= SEATS; k++) {
            Client p = r.seats[(r.turn + k + SEATS) % SEATS];
            if (p != null && p.alive) {
                r.turn = p.seat;
                break;
            }
        }
        r.shooting = false;
        toRoom(r, null, 25, new Out().b(random.nextInt(101) - 50));
        toRoom(r, null, 24, new Out().b(r.turn));
    }

    /** Walking (21, on one's turn) and landing (53) are passed on; below the map's fall line the unit dies. */
    private void move(Client c, int type, int x, int y) throws IOException {
        Room r = c.room;
        if (r == null || !r.playing || !c.alive || type == 21 && (r.turn != c.seat || r.shooting)) {
            return;
        }
        c.x = x;
        c.y = y;
        toRoom(r, c, type, new Out().b(c.seat).s(x).s(y));
        if (y > r.height + 100) {
            setHp(r, c, 0);
            if (!r.shooting && !checkEnd(r) && r.turn == c.seat) {
                nextTurn(r);
            }
        }
    }

    private void fire(Client c, DataInputStream in) throws IOException {
        Room r = c.room;
        int kind = in.readByte();
        short x = in.readShort();
        short y = in.readShort();
        short angle = in.readShort();
        byte power = in.readByte();
        byte shots = in.readByte();
        if (r == null || !r.playing || r.turn != c.seat || r.shooting || !c.alive || kind < 0 || kind >= DAMAGE.length) {
            return;
        }
        r.shooting = true;
        r.kind = kind;
        r.volleys = shots;
        c.x = x;
        c.y = y;
        toRoom(r, null, 22, new Out().b(c.seat).b(kind).s(x).s(y).s(angle).b(power).b(shots));
    }

    /**
     * The shooter's report: where the shots landed and where the units stand. Each landing hurts
     * the living units within its blast, more near its centre; a unit below the fall line dies.
     */
    private void shotResult(Client c, DataInputStream in) throws IOException {
        Room r = c.room;
        if (r == null || !r.playing || r.turn != c.seat || !r.shooting) {
            return;
        }
        int n = in.readByte();
        int[] hx = new int[n];
        int[] hy = new int[n];
        for (int k = 0; k < n; k++) {
            hx[k] = in.readShort();
            hy[k] = in.readShort();
        }
        int m = in.readByte();
        for (int k = 0; k < m; k++) {
            int seat = in.readByte();
            int x = in.readShort();
            int y = in.readShort();
            Client p = seat >= 0 && seat < SEATS ? r.seats[seat] : null;
            if (p != null && p.alive) {
                p.x = x;
                p.y = y;
            }
        }
        int reach = RADIUS[r.kind] + 12;
        for (Client p : r.seats) {
            if (p == null || !p.alive) {
                continue;
            }
            int hp = p.y > r.height + 100 ? 0 : p.hp;
            for (int k = 0; k < n; k++) {
                double d = Math.hypot(hx[k] - p.x, hy[k] - (p.y - 12));
                if ((hx[k] != -1 || hy[k] != -1) && d < reach) {
                    int damage = (int) (DAMAGE[r.kind] * (2 * reach - d) / (2 * reach));
                    hp -= damage;
                    if (p.seat % 2 != c.seat % 2) {
                        c.dealt += damage;
                    }
                }
            }
            if (hp != p.hp) {
                setHp(r, p, hp);
            }
        }
        if (!checkEnd(r) && --r.volleys <= 0) {
            nextTurn(r);
        }
    }

    private void setHp(Room r, Client p, int hp) throws IOException {
        p.hp = Math.max(0, Math.min(FULL_HP, hp));
        p.alive = p.hp > 0;
        toRoom(r, null, 51, new Out().b(p.seat).s(p.hp));
    }

    /** An item from the player's battle items (68), on its turn; health items heal here. */
    private void item(Client c, int id) throws IOException {
        Room r = c.room;
        if (r == null || !r.playing || r.turn != c.seat || r.shooting || !c.alive || id < 0 || id >= ITEMS) {
            return;
        }
        int slot = -1;
        for (int k = 0; k < c.items.length; k++) {
            if (c.items[k] == id) {
                slot = k;
            }
        }
        if (slot < 0 || id >= 2 && c.account.stock[id] <= 0) {
            return;
        }
        c.items[slot] = -1;
        c.account.use(id, id >= 2);
        toRoom(r, null, 26, new Out().b(c.seat).b(id));
        for (Client p : r.seats) {
            if (p != null && p.alive && p.hp < FULL_HP && (id == 0 && p == c || id == 10 && p.seat % 2 == c.seat % 2)) {
                setHp(r, p, p.hp + HEAL);
            }
        }
    }

    /** Ends the battle when a side has no living unit left: results, bets and experience. */
    private boolean checkEnd(Room r) throws IOException {
        int[] sides = r.sides(true);
        if (sides[0] > 0 && sides[1] > 0) {
            return false;
        }
        int winner = sides[0] > 0 ? 0 : sides[1] > 0 ? 1 : -1;
        for (Client p : r.seats) {
            if (p == null) {
                continue;
            }
            Account a = p.account;
            int result = winner < 0 ? 0 : p.seat % 2 == winner ? 1 : 2;
            int money = result == 1 ? r.bet : result == 2 ? -Math.min(r.bet, a.coins) : 0;
            int exp = Math.min(100, p.dealt / 10 + (result == 1 ? 10 : result == 0 ? 5 : 2));
            a.coins += money;
            a.exp += exp;
            if (result == 1) {
                a.win++;
            } else if (result == 2) {
                a.lose++;
            } else {
                a.draw++;
            }
            p.ready = false;
            send(p, 50, new Out().b(result).b(exp).i(money));
        }
        for (Client p : r.seats) {
            if (p != null) {
                toRoom(r, null, 52, new Out().i(p.account.id).i(0).i(p.account.coins));
            }
        }
        r.playing = false;
        r.shooting = false;
        r.turn = -1;
        return true;
    }

    /** Quick play: a waiting room with players that the player can afford, else an empty room. */
    private void quickPlay(Client c) throws IOException {
        Room found = null;
        for (Room[] area : rooms) {
            for (Room r : area) {
                if (!r.playing && r.count() < r.max && r.password.length() == 0 && r.bet <= c.account.coins
                        && (found == null || found.count() == 0 && r.count() > 0) && r != c.room) {
                    found = r;
                }
            }
        }
        if (found == null) {
            send(c, 10, new Out().u("Không tìm thấy trận chiến phù hợp."));
        } else {
            join(c, found, "");
        }
    }

    private void friends(Client c) throws IOException {
        Out o = new Out();
        for (Integer id : c.account.friends) {
            Account a = find(id.intValue());
            o.i(a.id).u(a.name).i(a.coins).s(0).b(a.online != null ? 1 : 0);
        }
        send(c, 29, o);
    }

    private void addFriend(Client c, Account a) throws IOException {
        boolean ok = a != null && a != c.account && !c.account.friends.contains(Integer.valueOf(a.id));
        if (ok) {
            c.account.friends.add(Integer.valueOf(a.id));
        }
        send(c, 32, new Out().b(ok ? 1 : 0));
    }

    /** 30 ranks by experience, 31 by gold; PAGE players a page. */
    private void ranking(Client c, final int type, int page) throws IOException {
        List<Account> sorted = new ArrayList<Account>(accounts);
        java.util.Collections.sort(sorted, new java.util.Comparator<Account>() {
            public int compare(Account a, Account b) {
                return type == 30 ? b.exp - a.exp : b.coins - a.coins;
            }
        });
        page = Math.max(0, page);
        Out o = new Out().b(page);
        for (int k = page * PAGE; k < sorted.size() && k < (page + 1) * PAGE; k++) {
            Account a = sorted.get(k);
            o.i(a.id).u(a.name).i(a.coins).s(0).i(a.exp);
        }
        send(c, 30, o);
    }

    private void stats(Client c, Account a) throws IOException {
        if (a == null) {
            send(c, 34, new Out().i(-1));
        } else {
            send(c, 34, new Out().i(a.id).u(a.name).i(a.coins).i(a.exp).i(a.win).i(a.lose).i(a.draw).i(a.quit));
        }
    }

    /** Buys all or nothing, charging price times quantity; the reply carries the true stock and gold. */
    private void buy(Client c, DataInputStream in) throws IOException {
        Account a = c.account;
        int n = in.readByte();
        int[] ids = new int[n];
        int[] counts = new int[n];
        int cost = 0;
        boolean valid = true;
        for (int k = 0; k < n; k++) {
            ids[k] = in.readByte();
            counts[k] = in.readByte();
            if (ids[k] < 2 || ids[k] >= ITEMS || counts[k] <= 0 || a.stock[ids[k]] + counts[k] > 99) {
                valid = false;
            } else {
                cost += PRICES[ids[k]] * counts[k];
            }
        }
        if (valid && cost <= a.coins) {
            a.coins -= cost;
            for (int k = 0; k < n; k++) {
                a.stock[ids[k]] += counts[k];
            }
        } else {
            send(c, 45, new Out().u(valid ? "Bạn chưa đủ tiền để mua." : "Không mua được các item này."));
        }
        Out o = new Out();
        int listed = 0;
        for (int k = 0; k < n; k++) {
            if (ids[k] >= 0 && ids[k] < ITEMS) {
                o.b(ids[k]).b(a.stock[ids[k]]);
                listed++;
            }
        }
        Out reply = new Out().b(listed);
        reply.data.write(o.bytes.toByteArray());
        send(c, 72, reply.i(a.coins));
    }

    private Account find(String name) {
        for (Account a : accounts) {
            if (a.name.equalsIgnoreCase(name.trim())) {
                return a;
            }
        }
        return null;
    }

    private Account find(int id) {
        return id >= 1 && id <= accounts.size() ? accounts.get(id - 1) : null;
    }

    // ---------------------------------------------------------------- frames

    private void toRoom(Room r, Client except, int type, Out o) {
        for (Client p : r.seats) {
            if (p != null && p != except) {
                send(p, type, o);
            }
        }
    }

    private void send(Client c, int type, Out o) {
        byte[] data = o.bytes.toByteArray();
        log("send", c, type, data);
        try {
            synchronized (c.out) {
                c.out.writeByte(type);
                c.out.writeShort(data.length);
                c.out.write(data);
                c.out.flush();
            }
        } catch (IOException e) {
            // the reader thread sees the closed socket and leaves
        }
    }

    /** One line: direction, player, type, name, payload (UTF-8 text runs quoted, other bytes in hex). */
    private static void log(String direction, Client c, int type, byte[] data) {
        StringBuilder line = new StringBuilder(direction).append(' ').append(c).append(' ').append(type).append(' ')
                .append(NAMES.containsKey(type) ? NAMES.get(type) : "?").append(" [");
        for (int k = 0; k < data.length; k++) {
            int run = k;
            while (run < data.length && (data[run] >= 32 && data[run] < 127 || data[run] < 0)) {
                run++;
            }
            String text = new String(data, k, run - k, StandardCharsets.UTF_8);
            if (run - k >= 3 && text.indexOf('\uFFFD') < 0) {
                line.append(" \"").append(text).append('"');
                k = run - 1;
            } else {
                line.append(' ').append(Integer.toHexString(data[k] & 255 | 256).substring(1));
            }
        }
        System.out.println(line.append(" ]"));
    }

    static final class Out {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream data = new DataOutputStream(bytes);

        Out b(int v) throws IOException {
            data.writeByte(v);
            return this;
        }

        Out s(int v) throws IOException {
            data.writeShort(v);
            return this;
        }

        Out i(int v) throws IOException {
            data.writeInt(v);
            return this;
        }

        Out z(boolean v) throws IOException {
            data.writeBoolean(v);
            return this;
        }

        Out u(String v) throws IOException {
            data.writeUTF(v);
            return this;
        }
    }

    static final class Account {
        final int id;
        final String name;
        final String password;
        int coins = START_COINS;
        int exp;
        int win;
        int lose;
        int draw;
        int quit;
        final int[] stock = new int[ITEMS];
        final List<Integer> friends = new ArrayList<Integer>();
        final List<Mail> inbox = new ArrayList<Mail>();
        Client online;

        Account(int id, String name, String password) {
            this.id = id;
            this.name = name;
            this.password = password;
            stock[0] = 99;
            stock[1] = 99;
        }

        void use(int item, boolean used) {
            if (used && stock[item] > 0) {
                stock[item]--;
            }
        }
    }

    static final class Mail {
        final int from;
        final String name;
        final String text;

        Mail(int from, String name, String text) {
            this.from = from;
            this.name = name;
            this.text = text;
        }
    }

    static final class Room {
        final int id;
        String name = "";
        String password = "";
        int bet;
        int map;
        int max = SEATS;
        boolean playing;
        boolean shooting;
        final Client[] seats = new Client[SEATS];
        Client owner;
        int turn = -1;
        int kind;
        int volleys;
        int width;
        int height;

        Room(int id) {
            this.id = id;
        }

        int count() {
            int[] sides = sides(false);
            return sides[0] + sides[1];
        }

        /** Players (or living units) on the even and the odd seats. */
        int[] sides(boolean living) {
            int[] sides = new int[2];
            for (int s = 0; s < SEATS; s++) {
                if (seats[s] != null && (!living || seats[s].alive)) {
                    sides[s % 2]++;
                }
            }
            return sides;
        }

        int freeSeat(int side) {
            for (int s = side; s < max; s += 2) {
                if (seats[s] == null) {
                    return s;
                }
            }
            return -1;
        }

        void reset() {
            name = "";
            password = "";
            bet = 0;
            map = 0;
            max = SEATS;
            playing = false;
            shooting = false;
            turn = -1;
        }
    }

    final class Client extends Thread {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        final int number;
        Account account;
        Room room;
        int seat = -1;
        int gun;
        boolean ready;
        /** Battle items as the lobby sent them (68): item ids, -1 or -2 for an empty cell. */
        final int[] items = {0, 1, -2, -2, -2, -2};
        int hp;
        int x;
        int y;
        int dealt;
        boolean alive;

        Client(Socket socket, int number) throws IOException {
            this.socket = socket;
            this.number = number;
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        public void run() {
            try {
                while (true) {
                    int type = (byte) in.readUnsignedByte();
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    synchronized (GameServer.this) {
                        log("recv", this, type, data);
                        try {
                            handle(this, type, new DataInputStream(new ByteArrayInputStream(data)));
                        } catch (IOException e) {
                            System.out.println("short packet " + type + " from " + this);
                        }
                    }
                }
            } catch (IOException e) {
            }
            synchronized (GameServer.this) {
                System.out.println("closed " + this);
                try {
                    leave(this);
                    socket.close();
                } catch (IOException e) {
                }
                if (account != null) {
                    account.online = null;
                }
            }
        }

        public String toString() {
            return account != null ? "#" + account.id + "(" + account.name + ")" : "c" + number;
        }
    }
}
