/* Stand-in for the messenger's server: see the class comment below. */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stands in for the messenger's server (the one com.mg.ola.me.main.OlaMEMIDlet talks to).
 *
 * Speaks the messenger's frames both ways: [u16 entry count][i32 body length][u8 type], then per
 * entry [u8 code][i32 size][bytes]; entry data is UTF-8 text, numbers as decimal text. It keeps
 * accounts, groups, buddies and buddy requests, status texts, the shared photo, store items and
 * balances from what clients send, and answers each request with its reply or a failure frame
 * carrying one of the failure codes the client's LogForm.failReasonText names. One log line per
 * frame, in and out. Nothing here is paid for: no SMS credits anything. A new account's balance is
 * 0; only pay(), called by a test, credits it.
 *
 * Start: java -cp target/classes standin.MessengerServer [port]
 * (the port defaults to suite.jad's Messenger-Port; it binds to 127.0.0.1).
 */
public final class MessengerServer {

    // Session requests
    static final int LOGIN = 1, STATUS = 2, LOGOUT = 3, CLOSE_SESSION = 4, REGISTER = 5, REGISTER_FORM = 9,
            RAW = 24, HELLO = 25;
    // Requests of the buddy, chat, call, feed and store screens
    static final int CHILDREN = 40, ADD_BUDDY = 41, REMOVE_ITEM = 42, ACCEPT = 43, ACCOUNT_LOGOUT = 44,
            SET_GROUP = 45, BULK = 46, REPLY = 47, EDIT = 48, REQUEST = 49, CLOSE_ROOM = 50, PLACE_CALL = 51,
            RECONNECT = 52, HANG_UP = 53, LOAD = 54, SUBMIT = 55, SELECT_ITEM = 56, BUY = 57, CATALOG = 58,
            INPUT = 59, PHOTO = 60, PERMISSION = 61;
    // Replies
    static final int ON_CHILDREN = 70, ON_MESSAGE = 71, ON_CALL = 72, ON_PAGE = 73, ON_CATALOG = 74,
            ON_BALANCE = 75, ON_ACK = 76;
    static final int ACK = 100, FAIL = 101, LOGIN_OK = 102, FORM = 103, REGISTERED = 104;

    // Failure codes (LogForm.failReasonText)
    static final int FAIL_WRONG_PHONE = 4, FAIL_DUPLICATED_USERNAME = 3, FAIL_LACK_INFORMATION = 6,
            FAIL_INVALID_USERNAME_PASSWORD = 7, FAIL_BUDDY_NOT_EXIST = 8, FAIL_INVALID_PASSWORD = 10,
            FAIL_INVALID_FULL_NAME = 11, FAIL_USER_NOT_ONLINE = 12, FAIL_PHOTO_NOT_AVAILABLE = 15,
            FAIL_CANNOT_SET_PERMISSION = 17, FAIL_NO_SHARING_PHOTO = 18, FAIL_DUPLICATED_GROUP_ID = 19,
            FAIL_INVALID_PERMISSION = 25,
            FAIL_CANNOT_ADD_BUDDY = 20, FAIL_NOT_CONNECTED = 33, FAIL_CONTENT_NOT_FOUND = 35,
            FAIL_ACTION_NOT_ALLOWED = 36;

    static final int PAGE_SIZE = 5;

    /** The store: category, id, price, name. */
    static final String[][] STORE = {
            { "Sticker", "s1", "10", "Mat cuoi" },
            { "Sticker", "s2", "20", "Trai tim" },
            { "Sticker", "s3", "150", "Vuong mien" },
            { "Theme", "t1", "50", "Giao dien xanh" },
            { "VIP", "v1", "60", "Thanh vien VIP" } };

    static final class Group {
        final String id;
        final String name;

        Group(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class User {
        final String id;
        final String name;
        final String password;
        String token;
        int balance;
        String status = "";
        byte[] photo;
        /** Who may see the photo: a buddy's id, a group's id (null for none), until when (0: no end). */
        String photoBuddy, photoGroup;
        long photoUntil;
        /** The store item the last select request named. */
        String selectedItem;
        final List<Group> groups = new ArrayList<>();
        /** Buddy id to the id of the group it sits in. */
        final Map<String, String> buddies = new LinkedHashMap<>();
        /** Ids of the users who asked to become buddies. */
        final LinkedHashSet<String> requests = new LinkedHashSet<>();

        User(String id, String name, String password) {
            this.id = id;
            this.name = name;
            this.password = password;
        }

        String groupOf(String buddyId) {
            return buddies.get(buddyId);
        }
    }

    final Map<String, User> usersByName = new HashMap<>();
    final Map<String, User> usersById = new HashMap<>();
    final Map<String, Client> online = new HashMap<>();
    private int nextId = 1001;
    private int nextGroup = 1;
    private int nextHandle = 1;
    private int nextMessage = 1;
    /** Message id to its sender's and recipient's ids, for edits. */
    final Map<String, String[]> messages = new HashMap<>();
    /** Call handle to the caller's and the called user's ids, until it is hung up. */
    final Map<String, String[]> calls = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The server main started, for pay. */
    private static MessengerServer running;

    public static void main(String[] args) throws IOException {
        running = new MessengerServer();
        running.serve(args.length > 0 ? Integer.parseInt(args[0]) : GameServer.jadPort("Messenger-Port", 7002));
    }

    /** A payment, made only by a test's own call: credits the balance and tells the user if online. */
    public static void pay(String name, int amount) {
        synchronized (running) {
            User u = running.find(name);
            u.balance += amount;
            running.push(u, new Frame(ON_BALANCE).add(1, u.balance));
        }
    }

    /** Accepts clients until the socket is closed; each client has its own thread. */
    public void serve(int port) throws IOException {
        ServerSocket serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        log("listening on 127.0.0.1:" + port);
        while (!serverSocket.isClosed()) {
            Socket s;
            try {
                s = serverSocket.accept();
            } catch (IOException e) {
                break;
            }
            Client c = new Client(s);
            Thread t = new Thread(c, "client " + s.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    static synchronized void log(String line) {
        System.out.println("[messenger] " + line);
        System.out.flush();
    }

    // ------------------------------------------------------------------ frames

    static final class Entry {
        final int code;
        final byte[] data;

        Entry(int code, byte[] data) {
            this.code = code;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Frame {
        final int type;
        final List<Entry> entries = new ArrayList<>();

        Frame(int type) {
            this.type = type;
        }

        Frame add(int code, String text) {
            if (text != null) {
                entries.add(new Entry(code, text.getBytes(StandardCharsets.UTF_8)));
            }
            return this;
        }

        Frame add(int code, long n) {
            return add(code, String.valueOf(n));
        }

        String get(int code) {
            for (Entry e : entries) {
                if (e.code == code) {
                    return e.text();
                }
            }
            return null;
        }

        byte[] bytes(int code) {
            for (Entry e : entries) {
                if (e.code == code) {
                    return e.data;
                }
            }
            return null;
        }

        List<String> all(int code) {
            List<String> out = new ArrayList<>();
            for (Entry e : entries) {
                if (e.code == code) {
                    out.add(e.text());
                }
            }
            return out;
        }

        byte[] encode() {
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(body);
                for (Entry e : entries) {
                    out.writeByte(e.code);
                    out.writeInt(e.data.length);
                    out.write(e.data);
                }
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                DataOutputStream head = new DataOutputStream(all);
                head.writeShort(entries.size());
                head.writeInt(body.size());
                head.writeByte(type);
                body.writeTo(all);
                return all.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static Frame read(DataInputStream in) throws IOException {
            int count = in.readUnsignedShort();
            int length = in.readInt();
            Frame f = new Frame(in.readUnsignedByte());
            if (length > 0) {
                for (int i = 0; i < count; i++) {
                    int code = in.readUnsignedByte();
                    int size = in.readInt();
                    if (size < 0 || size > length) {
                        throw new IOException("bad entry size " + size);
                    }
                    byte[] data = new byte[size];
                    in.readFully(data);
                    f.entries.add(new Entry(code, data));
                }
            }
            return f;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("type=").append(type);
            for (Entry e : entries) {
                String t = e.text();
                sb.append(' ').append(e.code).append('=').append(t.length() > 40 ? t.substring(0, 40) + "..." : t);
            }
            return sb.toString();
        }
    }

    // ------------------------------------------------------------------ clients

    final class Client implements Runnable {
        final Socket socket;
        OutputStream out;
        User user;

        Client(Socket socket) {
            this.socket = socket;
        }

        String who() {
            return user == null ? "#" + socket.getPort() : user.name;
        }

        void send(Frame f) {
            log("send " + who() + " " + f);
            try {
                synchronized (this) {
                    out.write(f.encode());
                    out.flush();
                }
            } catch (IOException e) {
                log("send failed to " + who() + ": " + e.getMessage());
            }
        }

        void fail(int request, int code) {
            send(new Frame(FAIL).add(1, request).add(2, code));
        }

        public void run() {
            try {
                out = socket.getOutputStream();
                InputStream raw = socket.getInputStream();
                DataInputStream in = new DataInputStream(raw);
                log("connected #" + socket.getPort());
                while (true) {
                    Frame f = Frame.read(in);
                    log("recv " + who() + " " + f);
                    synchronized (MessengerServer.this) {
                        handle(this, f);
                    }
                    if (f.type == CLOSE_SESSION) {
                        break;
                    }
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                synchronized (MessengerServer.this) {
                    if (user != null && online.get(user.id) == this) {
                        online.remove(user.id);
                        pushStatusToBuddies(user);
                    }
                }
                try {
                    socket.close();
                } catch (IOException e) {
                }
                log("closed " + who());
            }
        }
    }

    // ------------------------------------------------------------------ requests

    void handle(Client c, Frame f) {
        switch (f.type) {
            case HELLO:
                c.send(new Frame(ACK).add(1, HELLO));
                return;
            case LOGIN:
                login(c, f);
                return;
            case REGISTER_FORM:
                c.send(new Frame(FORM).add(1, "Ten dang nhap").add(1, "Mat khau").add(1, "Ho ten")
                        .add(3, "So dien thoai").add(5, "Gioi tinh|Nam|Nu").add(7, "Ngay sinh"));
                return;
            case REGISTER:
                register(c, f);
                return;
            case CLOSE_SESSION:
                if (c.user != null) {
                    online.remove(c.user.id);
                    pushStatusToBuddies(c.user);
                    c.user = null;
                }
                c.send(new Frame(ACK).add(1, CLOSE_SESSION));
                return;
            default:
                break;
        }
        if (c.user == null) {
            c.fail(f.type, FAIL_NOT_CONNECTED);
            return;
        }
        User u = c.user;
        switch (f.type) {
            case LOGOUT:
            case ACCOUNT_LOGOUT:
                // The account row is the account logged in: logging it out is the logout.
                online.remove(u.id);
                c.user = null;
                pushStatusToBuddies(u);
                c.send(new Frame(ACK).add(1, LOGOUT));
                break;
            case RAW:
                u.status = f.get(1) == null ? "" : f.get(1);
                c.send(new Frame(ACK).add(1, RAW));
                break;
            case STATUS:
                u.status = f.get(1) == null ? "" : f.get(1);
                pushStatusToBuddies(u);
                c.send(ack(STATUS));
                break;
            case CHILDREN:
                children(c, f.get(1), parseInt(f.get(2)));
                break;
            case ADD_BUDDY:
                addBuddy(c, f.get(1));
                break;
            case ACCEPT:
                accept(c, f.get(1));
                break;
            case REMOVE_ITEM:
                removeBuddy(c, f.get(1));
                break;
            case SET_GROUP:
                setGroup(c, f.get(1));
                break;
            case BULK:
                for (String address : f.all(1)) {
                    deliver(c, find(address), f.get(2), f.get(3) == null ? "0" : f.get(3), BULK);
                }
                break;
            case REPLY:
                deliver(c, usersById.get(f.get(1)), f.get(2), "0", REPLY);
                break;
            case EDIT:
                edit(c, f.get(1), f.get(2));
                break;
            case SUBMIT:
                submit(c, find(f.get(1)));
                break;
            case CLOSE_ROOM:
                closeRoom(c, f.get(1));
                break;
            case PHOTO:
                byte[] photo = f.bytes(1);
                u.photo = photo == null || (photo.length == 1 && photo[0] == 0) ? null : photo;
                pushStatusToBuddies(u);
                c.send(ack(PHOTO));
                break;
            case REQUEST:
                User other = find(f.get(1));
                if (other == null) {
                    c.fail(REQUEST, FAIL_BUDDY_NOT_EXIST);
                } else {
                    c.send(message(other, u, other.status, "9"));
                    c.send(ack(REQUEST));
                }
                break;
            case PLACE_CALL:
                placeCall(c, f.get(1));
                break;
            case RECONNECT:
                // A call this user placed connects while the called user is online; any other has ended.
                String[] call = calls.get(f.get(1));
                boolean live = call != null && call[0].equals(u.id) && online.containsKey(call[1]);
                c.send(new Frame(ON_CALL).add(1, f.get(1)).add(2, live ? "0" : "-1"));
                break;
            case HANG_UP:
                calls.values().removeIf(placed -> placed[0].equals(u.id) && placed[1].equals(f.get(1)));
                c.send(new Frame(ON_CALL).add(1, "0").add(2, "-1").add(3, f.get(1)));
                Client called = online.get(f.get(1));
                if (called != null) {
                    called.send(message(u, called.user, u.name + " da ngat cuoc goi", "9"));
                }
                break;
            case LOAD:
                load(c, f.get(1));
                break;
            case CATALOG:
                Frame cat = new Frame(ON_CATALOG).add(1, u.balance);
                for (String[] row : STORE) {
                    cat.add(10, row[0]).add(11, row[1]).add(12, row[2]).add(13, row[3]);
                }
                c.send(cat);
                break;
            case BUY:
                buy(c, f.get(1));
                break;
            case SELECT_ITEM:
                u.selectedItem = storeRow(f.get(1)) == null ? null : f.get(1);
                if (u.selectedItem == null) {
                    c.fail(SELECT_ITEM, FAIL_CONTENT_NOT_FOUND);
                } else {
                    c.send(ack(SELECT_ITEM));
                }
                break;
            case INPUT:
                if (f.get(2) == null || !f.get(2).equals(u.selectedItem)) {
                    c.fail(INPUT, FAIL_CONTENT_NOT_FOUND);
                } else {
                    c.send(ack(INPUT));
                }
                break;
            case PERMISSION:
                permit(c, f.get(1), f.get(2), parseInt(f.get(3)));
                break;
            default:
                c.fail(f.type, FAIL_ACTION_NOT_ALLOWED);
                break;
        }
    }

    static Frame ack(int type) {
        return new Frame(ON_ACK).add(1, type);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** A user by name, or by id. */
    User find(String nameOrId) {
        if (nameOrId == null) {
            return null;
        }
        User u = usersByName.get(nameOrId.toLowerCase());
        return u != null ? u : usersById.get(nameOrId);
    }

    void login(Client c, Frame f) {
        String name = f.get(1);
        String password = f.get(2);
        String token = f.get(3);
        User u = name == null ? null : usersByName.get(name.toLowerCase());
        boolean ok = u != null && ((password != null && password.equals(u.password))
                || (password == null && token != null && token.equals(u.token)));
        if (!ok) {
            c.fail(LOGIN, FAIL_INVALID_USERNAME_PASSWORD);
            return;
        }
        signIn(c, u, LOGIN_OK);
    }

    private void signIn(Client c, User u, int replyType) {
        Client old = online.get(u.id);
        if (old != null && old != c) {
            old.user = null;
        }
        c.user = u;
        online.put(u.id, c);
        u.token = newToken();
        c.send(new Frame(replyType).add(1, u.name).add(2, u.token).add(3, u.id).add(4, u.balance));
        pushStatusToBuddies(u);
    }

    private String newToken() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Checks the form's values in order: user name, password, full name, phone, gender, birthday. */
    void register(Client c, Frame f) {
        String name = trim(f.get(1));
        String password = f.get(2) == null ? "" : f.get(2);
        String fullName = trim(f.get(3));
        String phone = trim(f.get(4));
        if (name.isEmpty() || password.isEmpty()) {
            c.fail(REGISTER, FAIL_LACK_INFORMATION);
        } else if (!name.matches("[A-Za-z0-9_.]{3,32}")) {
            c.fail(REGISTER, FAIL_INVALID_USERNAME_PASSWORD);
        } else if (usersByName.containsKey(name.toLowerCase())) {
            c.fail(REGISTER, FAIL_DUPLICATED_USERNAME);
        } else if (password.length() < 4) {
            c.fail(REGISTER, FAIL_INVALID_PASSWORD);
        } else if (fullName.isEmpty()) {
            c.fail(REGISTER, FAIL_INVALID_FULL_NAME);
        } else if (!phone.matches("\\+?[0-9]{8,15}")) {
            c.fail(REGISTER, FAIL_WRONG_PHONE);
        } else {
            User u = new User(String.valueOf(nextId++), name, password);
            u.groups.add(new Group(String.valueOf(nextGroup++), "Ban be"));
            usersByName.put(name.toLowerCase(), u);
            usersById.put(u.id, u);
            log("account " + u.name + " id " + u.id);
            signIn(c, u, REGISTERED);
        }
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    // ------------------------------------------------------------------ buddies

    /** The link in a status: the word starting with rss:// or http://. */
    static String linkOf(String status) {
        if (status == null) {
            return null;
        }
        for (String word : status.split(" ")) {
            if (word.startsWith("rss://") || word.startsWith("http://")) {
                return word;
            }
        }
        return null;
    }

    void children(Client c, String folderId, int page) {
        User u = c.user;
        if ("0".equals(folderId) || groupById(u, folderId) != null) {
            c.send(childrenFrame(u, folderId, page));
        } else {
            c.fail(CHILDREN, FAIL_CONTENT_NOT_FOUND);
        }
    }

    Group groupById(User u, String id) {
        for (Group g : u.groups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    Frame childrenFrame(User u, String folderId, int page) {
        Frame f = new Frame(ON_CHILDREN).add(1, folderId).add(2, page);
        if ("0".equals(folderId)) {
            f.add(3, "0");
            for (Group g : u.groups) {
                f.add(10, g.id).add(11, g.name).add(12, "0").add(13, "0").add(14, "0").add(18, "1");
            }
            for (String askerId : u.requests) {
                User asker = usersById.get(askerId);
                f.add(10, askerId).add(11, askerId).add(12, "2").add(13, "0").add(14, "0").add(16, asker.name);
            }
            // The account logged in, the row that logs it out.
            f.add(10, u.id).add(11, u.name).add(12, "0").add(13, "9").add(14, "0");
            return f;
        }
        List<User> inGroup = new ArrayList<>();
        for (Map.Entry<String, String> b : u.buddies.entrySet()) {
            if (b.getValue().equals(folderId)) {
                inGroup.add(usersById.get(b.getKey()));
            }
        }
        int from = page * PAGE_SIZE;
        int to = Math.min(inGroup.size(), from + PAGE_SIZE);
        f.add(3, to < inGroup.size() ? "1" : "0");
        for (int i = from; i < to; i++) {
            User b = inGroup.get(i);
            f.add(10, b.id).add(11, b.name).add(12, "1").add(13, "0").add(14, online.containsKey(b.id) ? "0" : "2")
                    .add(15, linkOf(b.status)).add(17, b.status).add(19, b.photo == null ? null : b.id);
            if (b.photo != null) {
                f.add(20, (b.photo.length + 1023) / 1024);
            }
        }
        return f;
    }

    void push(User u, Frame f) {
        Client c = online.get(u.id);
        if (c != null) {
            c.send(f);
        }
    }

    /** Each online buddy gets the page of his group that shows this user. */
    void pushStatusToBuddies(User u) {
        for (String buddyId : u.buddies.keySet()) {
            User b = usersById.get(buddyId);
            String group = b.groupOf(u.id);
            if (group != null) {
                push(b, childrenFrame(b, group, 0));
            }
        }
    }

    void addBuddy(Client c, String name) {
        User u = c.user;
        User target = find(trim(name));
        if (target == null) {
            c.fail(ADD_BUDDY, FAIL_BUDDY_NOT_EXIST);
        } else if (target == u || u.buddies.containsKey(target.id)) {
            c.fail(ADD_BUDDY, FAIL_CANNOT_ADD_BUDDY);
        } else {
            target.requests.add(u.id);
            push(target, childrenFrame(target, "0", 0));
            c.send(ack(ADD_BUDDY));
        }
    }

    void accept(Client c, String askerId) {
        User u = c.user;
        User asker = usersById.get(askerId);
        if (asker == null || !u.requests.remove(askerId)) {
            c.fail(ACCEPT, FAIL_BUDDY_NOT_EXIST);
            return;
        }
        String myGroup = u.groups.get(0).id;
        String hisGroup = asker.groups.get(0).id;
        u.buddies.put(asker.id, myGroup);
        asker.buddies.put(u.id, hisGroup);
        c.send(childrenFrame(u, "0", 0));
        c.send(childrenFrame(u, myGroup, 0));
        push(asker, childrenFrame(asker, hisGroup, 0));
    }

    void removeBuddy(Client c, String buddyId) {
        User u = c.user;
        User b = usersById.get(buddyId);
        String myGroup = b == null ? null : u.buddies.remove(b.id);
        if (myGroup == null) {
            c.fail(REMOVE_ITEM, FAIL_BUDDY_NOT_EXIST);
            return;
        }
        String hisGroup = b.buddies.remove(u.id);
        c.send(childrenFrame(u, myGroup, 0));
        if (hisGroup != null) {
            push(b, childrenFrame(b, hisGroup, 0));
        }
    }

    void setGroup(Client c, String name) {
        User u = c.user;
        name = trim(name);
        for (Group g : u.groups) {
            if (g.name.equalsIgnoreCase(name)) {
                c.fail(SET_GROUP, FAIL_DUPLICATED_GROUP_ID);
                return;
            }
        }
        u.groups.add(new Group(String.valueOf(nextGroup++), name));
        c.send(childrenFrame(u, "0", 0));
        c.send(ack(SET_GROUP));
    }

    // ------------------------------------------------------------------ chat, calls, feeds, store

    void deliver(Client c, User to, String text, String kind, int request) {
        User u = c.user;
        if (to == null) {
            c.fail(request, FAIL_BUDDY_NOT_EXIST);
            return;
        }
        Client target = online.get(to.id);
        if (target == null) {
            c.fail(request, FAIL_USER_NOT_ONLINE);
            return;
        }
        target.send(message(u, to, text, kind));
        String id = String.valueOf(nextMessage++);
        messages.put(id, new String[] { u.id, to.id });
        c.send(ack(request).add(3, id));
    }

    /** A message as its receiver gets it: 5 tells whether the sender is his buddy ("1") or not ("11"). */
    Frame message(User from, User to, String text, String kind) {
        return new Frame(ON_MESSAGE).add(1, from.id).add(2, from.name).add(3, text).add(4, kind)
                .add(5, to != null && to.buddies.containsKey(from.id) ? "1" : "11");
    }

    /** Only the sender's own message is edited; its recipient gets the new text. */
    void edit(Client c, String id, String text) {
        String[] m = id == null ? null : messages.get(id);
        if (m == null || !m[0].equals(c.user.id)) {
            c.fail(EDIT, FAIL_CONTENT_NOT_FOUND);
            return;
        }
        User to = usersById.get(m[1]);
        Client target = online.get(to.id);
        if (target == null) {
            c.fail(EDIT, FAIL_USER_NOT_ONLINE);
            return;
        }
        target.send(message(c.user, to, text, "0"));
        c.send(ack(EDIT));
    }

    /** The room of a chat closes: the answer names the contact, so the client drops that chat. */
    void closeRoom(Client c, String contactId) {
        User other = find(contactId);
        if (other == null) {
            c.fail(CLOSE_ROOM, FAIL_BUDDY_NOT_EXIST);
            return;
        }
        c.send(ack(CLOSE_ROOM).add(4, other.id));
    }

    void placeCall(Client c, String calledId) {
        User u = c.user;
        User called = find(calledId);
        if (called == null) {
            c.fail(PLACE_CALL, FAIL_BUDDY_NOT_EXIST);
            return;
        }
        Client target = online.get(called.id);
        if (target == null) {
            c.fail(PLACE_CALL, FAIL_USER_NOT_ONLINE);
            return;
        }
        calls.put(String.valueOf(nextHandle), new String[] { u.id, called.id });
        c.send(new Frame(ON_CALL).add(1, nextHandle++).add(2, "1").add(3, called.id));
        target.send(message(u, called, u.name + " goi", "9"));
    }

    void load(Client c, String url) {
        Frame f = new Frame(ON_PAGE).add(1, url).add(2, url);
        int lines = 0;
        for (User other : usersById.values()) {
            String link = linkOf(other.status);
            if (link != null && url != null && (link.equals(url) || link.substring(link.indexOf("://") + 3).equals(url))) {
                f.add(3, other.name + ": " + other.status);
                lines++;
            }
        }
        if (lines == 0) {
            f.add(3, url);
        }
        c.send(f);
    }

    /** The store's row of the item, or null. */
    static String[] storeRow(String itemId) {
        for (String[] r : STORE) {
            if (r[1].equals(itemId)) {
                return r;
            }
        }
        return null;
    }

    void buy(Client c, String itemId) {
        User u = c.user;
        String[] row = storeRow(itemId);
        if (row == null) {
            c.fail(BUY, FAIL_CONTENT_NOT_FOUND);
            return;
        }
        int price = Integer.parseInt(row[2]);
        if (price > u.balance) {
            c.fail(BUY, FAIL_ACTION_NOT_ALLOWED);
            return;
        }
        u.balance -= price;
        Frame balance = new Frame(ON_BALANCE).add(1, u.balance);
        if ("VIP".equals(row[0])) {
            // the VIP icon: its id (the number in the item id) and a PNG drawn for it
            balance.add(2, itemId.substring(1)).entries.add(new Entry(3, icon()));
        }
        c.send(balance);
        c.send(ack(BUY));
    }

    /** The VIP icon: a gold 16x16 PNG. */
    static byte[] icon() {
        try {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xE0A000));
            g.fillRect(0, 0, 16, 16);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Who may see the shared photo: one of the user's buddies or groups, for some minutes (0: no end). */
    void permit(Client c, String buddyId, String groupId, int minutes) {
        User u = c.user;
        boolean buddy = buddyId != null && u.buddies.containsKey(buddyId);
        boolean group = groupId != null && groupById(u, groupId) != null;
        if (u.photo == null) {
            c.fail(PERMISSION, FAIL_NO_SHARING_PHOTO);
        } else if (!buddy && !group) {
            c.fail(PERMISSION, FAIL_CANNOT_SET_PERMISSION);
        } else {
            u.photoBuddy = buddy ? buddyId : null;
            u.photoGroup = group ? groupId : null;
            u.photoUntil = minutes > 0 ? System.currentTimeMillis() + minutes * 60000L : 0L;
            c.send(ack(PERMISSION));
        }
    }

    /**
     * The photo a buddy shares, asked for by his id from his row: the answer names it and its size,
     * for the buddy or a member of the group its permission names, while it lasts.
     */
    void submit(Client c, User owner) {
        String group = owner == null ? null : owner.groupOf(c.user.id);
        if (owner == null || owner.photo == null) {
            c.fail(SUBMIT, FAIL_PHOTO_NOT_AVAILABLE);
        } else if (!(c.user.id.equals(owner.photoBuddy) || group != null && group.equals(owner.photoGroup))
                || owner.photoUntil != 0L && System.currentTimeMillis() > owner.photoUntil) {
            c.fail(SUBMIT, FAIL_INVALID_PERMISSION);
        } else {
            c.send(ack(SUBMIT).add(2, "Anh cua " + owner.name + " (" + (owner.photo.length + 1023) / 1024 + "KB)"));
        }
    }
}
