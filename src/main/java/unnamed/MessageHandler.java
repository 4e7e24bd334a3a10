/*
 * Decodes each incoming message by its command number and applies it to the shared game state and
 * the canvas. Each case reads its fields in the order the server writes them, so moving any read
 * would misread everything after it. Commands not listed here go to CardScreen with the same
 * reader. Any exception is printed and the rest of that message is dropped, but changes already
 * made stay in place.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.GameMidlet;

// Every message from the game server goes through here
final class MessageHandler {

    static void handle(Message m) {
        DataInputStream in = m.reader();
        try {
            switch (m.command) {
                // Login makes the new player both GameMidlet.current and GameState.mainCharacter,
                // marks the session ready, and shows the map screen, creating it only on the first
                // login.
                case Message.LOGIN: {
                    PlayerInfo me = new PlayerInfo(in.readInt(), in.readUTF());
                    me.setChips(in.readInt());
                    GameState.mapId = in.readShort();
                    GameMidlet.current = me;
                    GameState.mainCharacter = me;
                    SessionState.getInstance().ready = true;
                    if (MainScreen.instance == null) {
                        MainScreen.instance = new MainScreen();
                    }
                    PuaruVN.instance.setScreen(MainScreen.instance);
                    break;
                }
                case Message.MAP:
                    // This relies on an earlier login: loadMap casts mainCharacter to read its id,
                    // and the screen switch needs MainScreen.instance.
                    GameState.loadMap(in);
                    if (PuaruVN.instance.current != MainScreen.instance) {
                        PuaruVN.instance.setScreen(MainScreen.instance);
                    }
                    break;
                case Message.ZONES:
                    ItemSelector.getInstance().showZones(in.readUnsignedByte());
                    break;
                case Message.CHAT:
                    AnswerClient.onMessage(in.readUTF(), in.readUTF());
                    break;
                case Message.MESSAGE:
                    PuaruVN.instance.showMessage(in.readUTF());
                    break;
                case Message.MENU:
                    showServerMenu(in);
                    break;
                case Message.DROP:
                    addDrop(in);
                    break;
                // The name comes before the entity's short on the wire, so it is held in a local
                // first. The entity is cached, selected, and its seconds start the countdown shown
                // as the centre soft key.
                case Message.COUNTDOWN: {
                    int entity = in.readShort();
                    String name = in.readUTF();
                    Resources.entities.put(new Integer(entity), new Entity(in.readShort(), name));
                    MainScreen.selectedId = entity;
                    MainScreen.remainingSeconds = in.readInt();
                    MainScreen.instance.centerMenu = new CountdownScreen(MainScreen.instance, name, 0, PuaruVN.instance.normalFont);
                    break;
                }
                case Message.ITEMS: {
                    ItemList list = new ItemList(in.readUTF());
                    for (int n = in.readUnsignedByte(); n > 0; n--) {
                        // Java evaluates constructor arguments left to right, so the five reads
                        // follow the wire order: int, string, int, byte, short.
                        list.add(new ItemInfo(in.readInt(), in.readUTF(), in.readInt(), in.readByte(), in.readShort()));
                    }
                    PuaruVN.instance.setScreen(list);
                    break;
                }
                default:
                    CardScreen.onMessage(m.command, in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A title, then entries: a label and either a web address with its data (kind 0) or a table slot (kind 1)
    private static void showServerMenu(DataInputStream in) throws IOException {
        String title = in.readUTF();
        Vector v = new Vector();
        for (int n = in.readUnsignedByte(); n > 0; n--) {
            String label = in.readUTF();
            // Kind 0 reads two more strings for the request; any other kind reads one byte as the
            // slot.
            if (in.readByte() == 0) {
                v.addElement(new MenuItem(label, new RequestAction(in.readUTF(), in.readUTF())));
            } else {
                v.addElement(new MenuItem(label, new SlotAction(in.readByte())));
            }
        }
        MenuDisplay.getInstance().show(v, 1);
        // The title is set after show, because show builds a new List titled Menu.
        MenuDisplay.getInstance().list.setTitle(title);
    }

    // A drop flies out from its origin when it has one, else it is laid out right of the view start
    private static void addDrop(DataInputStream in) throws IOException {
        DropItem d = new DropItem(in.readInt(), in.readByte(), in.readByte());
        if (in.readBoolean()) {
            // spawnOrigin is one shared field, overwritten by each drop that has an origin.
            DropItem.spawnOrigin = new Position(in.readShort(), in.readShort());
            d.posX = DropItem.spawnOrigin.x;
            d.posY = DropItem.spawnOrigin.y;
            d.setPosition(DropItem.spawnOrigin);
        } else {
            d.layout();
            // placed: the second layout keeps the spot, or rolls a blocked one again
            d.currentState = 1;
            d.layout();
        }
        GameState.drops.addElement(d);
    }
}
