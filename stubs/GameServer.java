// Stand-in for the game's server, not the real one. It prints every message the client sends
// (number, name and fields), answers the few requests whose reply the client waits for, plays a
// card table whose three other seats always pass, and pushes each line typed on its standard
// input to the client (README lists the lines). Run: java stubs/GameServer.java [port]
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

    // The command numbers, the same as the client's Message
    static final int MESSAGE = 1, MAP = 2, ZONES = 3, LOGIN = 4, JOIN_ZONE = 5, MOVE = 6, CHAT = 7,
            ACTION = 8, COMMAND = 9, CONTRIBUTE = 10, EXCHANGE = 11, BUY = 12, SLOT = 13, DEAL = 14,
            PLAY = 15, PASS = 16, REVEAL = 17, SCORE = 18, PASSED = 19, SAY = 20, END = 21, MENU = 22,
            DROP = 23, COUNTDOWN = 24, ITEMS = 25;
    static final String[] NAMES = { "", "MESSAGE", "MAP", "ZONES", "LOGIN", "JOIN_ZONE", "MOVE", "CHAT",
            "ACTION", "COMMAND", "CONTRIBUTE", "EXCHANGE", "BUY", "SLOT", "DEAL", "PLAY", "PASS", "REVEAL",
            "SCORE", "PASSED", "SAY", "END", "MENU", "DROP", "COUNTDOWN", "ITEMS" };
    static final int CARD_ROOM = 4, COLS = 30, ROWS = 12, TILE = 24;
    static final List<Client> clients = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19128;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("GameServer on port " + port);
        Thread typed = new Thread(GameServer::readTyped);
        typed.setDaemon(true);
        typed.start();
        while (true) {
            Client c = new Client(server.accept());
            clients.add(c);
            new Thread(c).start();
        }
    }

    // A payload under construction
    static final class Out {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        Out b(int v) throws IOException { out.writeByte(v); return this; }
        Out s(int v) throws IOException { out.writeShort(v); return this; }
        Out i(int v) throws IOException { out.writeInt(v); return this; }
        Out z(boolean v) throws IOException { out.writeBoolean(v); return this; }
        Out u(String v) throws IOException { out.writeUTF(v); return this; }
        Out cards(List<Integer> ids) throws IOException {
            b(ids.size());
            for (int id : ids) b(id);
            return this;
        }
    }

    static void readTyped() {
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = r.readLine()) != null;) {
                line = line.trim();
                if (line.isEmpty()) continue;
                try {
                    for (Client c : clients) c.typed(line);
                } catch (RuntimeException e) {
                    System.out.println("?? cannot read: " + line + " (" + e + ")");
                }
            }
        } catch (IOException e) {
            // standard input closed
        }
    }

    static List<Integer> ints(String[] w, int from) {
        List<Integer> v = new ArrayList<>();
        for (int i = from; i < w.length; i++) v.add(Integer.parseInt(w[i]));
        return v;
    }

    static final class Client implements Runnable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        final int id = 1;
        String name = "";
        int mapId = 1, x = 2 * TILE + 12, y = 4 * TILE + 12, seat = -1, lastPlayer = -1;
        final List<List<Integer>> hands = new ArrayList<>();

        Client(Socket s) throws IOException {
            socket = s;
            in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
        }

        synchronized void send(int command, Out o) throws IOException {
            byte[] data = o.bytes.toByteArray();
            out.writeByte(command);
            out.writeShort(data.length);
            out.write(data);
            out.flush();
            System.out.println(">> " + command + " " + NAMES[command]);
        }

        public void run() {
            try {
                while (true) {
                    int command = in.readByte();
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    handle(command, new DataInputStream(new java.io.ByteArrayInputStream(data)));
                }
            } catch (IOException e) {
                System.out.println("client gone");
            }
            clients.remove(this);
        }

        void print(int command, String fields) {
            System.out.println("<< " + command + " " + (command > 0 && command < NAMES.length ? NAMES[command] : "?") + " " + fields);
        }

        void handle(int c, DataInputStream d) throws IOException {
            switch (c) {
                case LOGIN:
                    name = d.readUTF();
                    print(c, "name=" + name);
                    send(LOGIN, new Out().i(id).u(name).i(5000).s(mapId));
                    sendMap();
                    break;
                case MAP:
                    mapId = d.readShort();
                    print(c, "map=" + mapId);
                    sendMap();
                    break;
                case ZONES:
                    print(c, "map=" + d.readShort());
                    send(ZONES, new Out().b(5));
                    break;
                case JOIN_ZONE:
                    print(c, "zone=" + d.readByte());
                    sendMap();
                    break;
                case MOVE:
                    x = d.readShort();
                    y = d.readShort();
                    print(c, "x=" + x + " y=" + y + " direction=" + d.readByte() + " kind=" + d.readByte());
                    break;
                case CHAT:
                    print(c, "text=" + d.readUTF());
                    break;
                case ACTION:
                    print(c, "code=" + d.readInt() + " player=" + d.readInt());
                    break;
                case COMMAND:
                    print(c, "code=" + d.readInt() + " target=" + d.readInt());
                    break;
                case CONTRIBUTE:
                    print(c, "target=" + d.readInt() + " kind=" + d.readByte() + " value=" + d.readInt());
                    break;
                case EXCHANGE:
                    print(c, "id=" + d.readInt() + " kind=" + d.readInt() + " option=" + d.readInt());
                    break;
                case BUY:
                    print(c, "item=" + d.readInt() + " amount=" + d.readInt());
                    break;
                case SLOT:
                    seat = d.readByte();
                    print(c, "slot=" + seat);
                    deal();
                    break;
                case PLAY: {
                    List<Integer> ids = new ArrayList<>();
                    for (int n = d.readUnsignedByte(); n > 0; n--) ids.add((int) d.readByte());
                    print(c, "cards=" + ids);
                    hands.get(seat).removeAll(ids);
                    lastPlayer = seat;
                    send(PLAY, new Out().b(seat).cards(ids).b((seat + 1) % 4));
                    if (hands.get(seat).isEmpty()) endRound();
                    else othersPass((seat + 1) % 4);
                    break;
                }
                case PASS:
                    print(c, "");
                    send(PASS, new Out().b(seat).b((seat + 1) % 4).z((seat + 1) % 4 == lastPlayer));
                    othersPass((seat + 1) % 4);
                    break;
                default:
                    print(c, "(" + d.available() + " bytes)");
            }
        }

        // Map 1..6 share one layout: borders and a few tiles are blocked
        void sendMap() throws IOException {
            Out o = new Out().s(mapId).b(COLS).b(ROWS);
            for (int r = 0; r < ROWS; r++) {
                for (int col = 0; col < COLS; col++) {
                    boolean blocked = r == 0 || r == ROWS - 1 || col == 0 || col == COLS - 1
                            || (r == 5 && col == 2) || (r == 9 && col >= 5 && col <= 15);
                    o.b(blocked ? 0 : 1);
                }
            }
            o.b(3);
            o.i(id).u(name).s(x).s(y).i(10);
            o.i(2).u("An").s(4 * TILE + 12).s(4 * TILE + 12).i(25);
            o.i(3).u("B\u00ecnh").s(12 * TILE + 12).s(4 * TILE + 12).i(40);
            o.b(2);
            o.s(200).s(40).b(0).b(0).z(false);
            o.s(330).s(40).b(1).b(3).z(true);
            send(MAP, o);
            if (mapId == CARD_ROOM) {
                Out m = new Out().u("Ph\u00f2ng B\u00e0i").b(4);
                for (int i = 0; i < 4; i++) m.u("B\u00e0n 1 - Gh\u1ebf " + (i + 1)).b(1).b(i);
                send(MENU, m);
            }
        }

        // The table with the client at its slot, then 13 cards each; the holder of card 0 starts
        void deal() throws IOException {
            Out t = new Out().b(seat).b(4);
            for (int s = 0; s < 4; s++) t.b(s).i(s == seat ? id : 100 + s).u(s == seat ? name : "Bot " + s).i(1000);
            send(SLOT, t);
            List<Integer> deck = new ArrayList<>();
            for (int i = 0; i < 52; i++) deck.add(i);
            Collections.shuffle(deck);
            hands.clear();
            int start = 0;
            for (int s = 0; s < 4; s++) {
                List<Integer> hand = new ArrayList<>(deck.subList(s * 13, s * 13 + 13));
                Collections.sort(hand);
                hands.add(hand);
                if (hand.contains(0)) start = s;
            }
            lastPlayer = -1;
            send(DEAL, new Out().b(start).b(30).cards(hands.get(seat)));
            othersPass(start);
        }

        // The other seats pass until the turn is the client's; it is fresh when all passed since its play
        void othersPass(int from) throws IOException {
            for (int s = from; s != seat; s = (s + 1) % 4) {
                int next = (s + 1) % 4;
                send(PASS, new Out().b(s).b(next).z(next == lastPlayer));
            }
        }

        void endRound() throws IOException {
            for (int s = 0, place = 1; s < 4; s++) {
                boolean won = s == seat;
                send(SCORE, new Out().b(s).b(won ? 0 : place++).i(won ? 300 : -100).i(won ? 3 : -1));
            }
            // the results stay on the table a moment before the round ends
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                    send(END, new Out().z(false));
                } catch (Exception e) {
                    System.out.println("?? cannot send: " + e);
                }
            }).start();
        }

        void typed(String line) {
            String[] w = line.split(" ");
            String rest = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1);
            try {
                switch (w[0]) {
                    case "chat":
                        send(CHAT, new Out().u(w[1]).u(rest.substring(w[1].length()).trim()));
                        break;
                    case "message":
                        send(MESSAGE, new Out().u(rest));
                        break;
                    case "menu": {
                        String[] parts = rest.split("\\|");
                        Out o = new Out().u(parts[0]).b(parts.length - 1);
                        for (int i = 1; i < parts.length; i++) {
                            String[] f = parts[i].split(";", -1);
                            o.u(f[0]);
                            if (f[1].equals("url")) o.b(0).u(f[2]).u(f.length > 3 ? f[3] : "");
                            else o.b(1).b(Integer.parseInt(f[2]));
                        }
                        send(MENU, o);
                        break;
                    }
                    case "played":
                        send(PLAY, new Out().b(Integer.parseInt(w[1])).cards(ints(w, 3)).b(Integer.parseInt(w[2])));
                        break;
                    case "turn":
                        send(PASS, new Out().b(Integer.parseInt(w[1])).b(Integer.parseInt(w[2])).z(w[3].equals("1")));
                        break;
                    case "reveal":
                        send(REVEAL, new Out().b(Integer.parseInt(w[1])).cards(ints(w, 2)));
                        break;
                    case "score":
                        send(SCORE, new Out().b(Integer.parseInt(w[1])).b(Integer.parseInt(w[2])).i(Integer.parseInt(w[3])).i(Integer.parseInt(w[4])));
                        break;
                    case "pass":
                        send(PASSED, new Out());
                        break;
                    case "say":
                        send(SAY, new Out().u(rest));
                        break;
                    case "end":
                        send(END, new Out().z(false));
                        break;
                    case "drop": {
                        Out o = new Out().i(Integer.parseInt(w[1])).b(Integer.parseInt(w[2])).b(Integer.parseInt(w[3]));
                        o.z(w.length > 5);
                        if (w.length > 5) o.s(Integer.parseInt(w[4])).s(Integer.parseInt(w[5]));
                        send(DROP, o);
                        break;
                    }
                    case "countdown":
                        send(COUNTDOWN, new Out().s(Integer.parseInt(w[1])).u(w[2]).s(Integer.parseInt(w[3])).i(Integer.parseInt(w[4])));
                        break;
                    case "items": {
                        int n = (w.length - 2) / 5;
                        Out o = new Out().u(w[1]).b(n);
                        for (int i = 0; i < n; i++) {
                            int k = 2 + i * 5;
                            o.i(Integer.parseInt(w[k])).u(w[k + 1]).i(Integer.parseInt(w[k + 2])).b(Integer.parseInt(w[k + 3])).s(Integer.parseInt(w[k + 4]));
                        }
                        send(ITEMS, o);
                        break;
                    }
                    default:
                        System.out.println("?? unknown line: " + line);
                }
            } catch (IOException e) {
                System.out.println("?? cannot send: " + e);
            }
        }
    }
}
