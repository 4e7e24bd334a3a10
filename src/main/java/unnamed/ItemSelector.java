/*
 * A lazily created singleton that sends exchange, chat and zone requests. show only asks for a
 * map's zones. showZones then builds one menu entry per zone, labelled from 1, whose action sends
 * JOIN_ZONE with the zero-based index.
 */
package unnamed;

import java.util.Vector;

final class ItemSelector {

    private static ItemSelector instance;

    static ItemSelector getInstance() {
        if (instance == null) {
            instance = new ItemSelector();
        }
        return instance;
    }

    void exchange(int id, int kind, int option) {
        NetworkManager.getInstance().send(new Message(Message.EXCHANGE).putInt(id).putInt(kind).putInt(option));
    }

    void sendChat(String text) {
        NetworkManager.getInstance().send(new Message(Message.CHAT).putUTF(text));
    }

    // Asks the server for the map's zones; showZones lists its answer
    void show(int mapId) {
        NetworkManager.getInstance().send(new Message(Message.ZONES).putShort(mapId));
    }

    void showZones(int count) {
        Vector v = new Vector();
        for (int i = 0; i < count; i++) {
            // A final per-loop copy lets each anonymous action keep its own index, so "Khu 1"
            // sends 0.
            final int zone = i;
            v.addElement(new MenuItem("Khu " + (i + 1), new Actionable() {
                public void run() {
                    NetworkManager.getInstance().send(new Message(Message.JOIN_ZONE).putByte(zone));
                }
            }));
        }
        MenuDisplay.getInstance().show(v, 1);
    }
}
