/*
 * Handles map travel from menus. An instance made with -1 opens a list of the six maps, and each
 * entry holds an instance with that map's id, whose run sends the map request. MAP_IDS and
 * MAP_NAMES are read by the same index, so they must keep the same length and order.
 */
package unnamed;

import java.util.Vector;

// -1 lists the maps; a map id asks the server for that map
final class MapTransferAction implements Actionable {

    static final int EGYPT = 3;
    static final int CARD_ROOM = 4;
    static final int CLASSROOM = 6;
    static final int[] MAP_IDS = { 1, 2, EGYPT, CARD_ROOM, 5, CLASSROOM };
    static final String[] MAP_NAMES = { "C\u00f4ng Vi\u00ean", "B\u00e3i Bi\u1ec3n", "Ai C\u1eadp", "Ph\u00f2ng B\u00e0i", "Khu Vui Ch\u01a1i", "L\u1edbp H\u1ecdc" };
    private final int mapId;

    MapTransferAction(int mapId) {
        this.mapId = mapId;
    }

    public void run() {
        if (mapId != -1) {
            NetworkManager.getInstance().sendMap(mapId);
            return;
        }
        Vector v = new Vector();
        for (int i = 0; i < MAP_IDS.length; i++) {
            v.addElement(new MenuItem(MAP_IDS[i] + ". " + MAP_NAMES[i], new MapTransferAction(MAP_IDS[i])));
        }
        MenuDisplay.getInstance().show(v, 1);
    }
}
