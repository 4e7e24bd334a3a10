package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

// The map the player is on and what stands on it
public final class GameState {

    // The action number of a kiss
    static final int KISS = 5;
    static int mapId;
    static Player mainCharacter;
    static Player selectedObject;
    static final Vector players = new Vector();
    static final Vector drops = new Vector();
    static final Vector decorations = new Vector();

    // Puts the local player at (x, y) and tells the server
    static void moveTo(int x, int y, int direction, int kind) {
        mainCharacter.posX = x;
        mainCharacter.posY = y;
        NetworkManager.getInstance().send(new Message(Message.MOVE).putShort(x).putShort(y).putByte(direction).putByte(kind));
    }

    // Auto Kiss: one kiss to every other player on the map
    static void sendKisses() {
        for (int i = 0; i < players.size(); i++) {
            NetworkManager.getInstance().sendAction(KISS, ((PlayerInfo) players.elementAt(i)).playerId);
        }
    }

    // The map message: id, size, walkable grid, players, decorations
    static void loadMap(DataInputStream in) throws IOException {
        mapId = in.readShort();
        TileMap.columns = in.readUnsignedByte();
        TileMap.rows = in.readUnsignedByte();
        byte[] grid = new byte[TileMap.columns * TileMap.rows];
        in.readFully(grid);
        TileMap.walkable = grid;
        Vector others = new Vector();
        for (int n = in.readUnsignedByte(); n > 0; n--) {
            PlayerInfo p = new PlayerInfo(in.readInt(), in.readUTF());
            p.posX = in.readShort();
            p.posY = in.readShort();
            p.power = in.readInt();
            if (p.playerId == ((PlayerInfo) mainCharacter).playerId) {
                mainCharacter.posX = p.posX;
                mainCharacter.posY = p.posY;
            } else {
                others.addElement(p);
            }
        }
        Vector sprites = new Vector();
        for (int n = in.readUnsignedByte(); n > 0; n--) {
            sprites.addElement(new AnimatedSprite(in.readShort(), in.readShort(), in.readByte(), in.readByte(), in.readBoolean()));
        }
        selectedObject = null;
        replace(players, others);
        replace(decorations, sprites);
        drops.removeAllElements();
    }

    private static void replace(Vector target, Vector source) {
        synchronized (target) {
            target.removeAllElements();
            for (int i = 0; i < source.size(); i++) {
                target.addElement(source.elementAt(i));
            }
        }
    }
}
