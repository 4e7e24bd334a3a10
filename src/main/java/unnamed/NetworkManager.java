/*
 * Wraps each client request in a Message and hands it to the shared SessionState. Most methods
 * write a fixed sequence of fields and call send. sendMessage is the only method that can open the
 * connection first.
 */
package unnamed;

import java.io.IOException;

// The requests the client sends to the game server
final class NetworkManager {

    private static NetworkManager instance;

    static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    void send(Message m) {
        SessionState.getInstance().send(m);
    }

    void sendContribution(int targetId, byte kind, int value) {
        // Fields in order: an int target, a byte kind, an int value.
        send(new Message(Message.CONTRIBUTE).putInt(targetId).putByte(kind).putInt(value));
    }

    void sendAction(int code, int playerId) {
        send(new Message(Message.ACTION).putInt(code).putInt(playerId));
    }

    void sendCommand(int code, int target) {
        send(new Message(Message.COMMAND).putInt(code).putInt(target));
    }

    void sendSlot(int slot) {
        send(new Message(Message.SLOT).putByte(slot));
    }

    void sendMap(int mapId) {
        send(new Message(Message.MAP).putShort(mapId));
    }

    // Connects first when needed; type 4 logs in and goes out at once, before the session is ready
    void sendMessage(byte type, String text) {
        SessionState s = SessionState.getInstance();
        Message m = new Message(type).putUTF(text);
        try {
            if (!s.connected) {
                // The address comes from the system property named server; without it, port 19128
                // on the local machine is used.
                String server = System.getProperty("server");
                s.connect(server == null ? "localhost:19128" : server);
            }
            if (type == Message.LOGIN) {
                // Login goes straight through SessionState.sendMessage, because the session is
                // marked ready only when MessageHandler handles the login reply.
                SessionState.sendMessage(s, m);
            } else {
                send(m);
            }
        } catch (IOException e) {
            PuaruVN.instance.showMessage("Kh\u00f4ng k\u1ebft n\u1ed1i \u0111\u01b0\u1ee3c m\u00e1y ch\u1ee7");
        }
    }
}
