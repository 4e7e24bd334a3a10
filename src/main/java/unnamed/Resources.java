package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

// Images and the entities the server has named
final class Resources {

    static final Hashtable entities = new Hashtable();

    static ImageEntry getImage(int id) {
        return ImageLoader.getEntry((short) id);
    }

    static void drawImage(Graphics g, int id, int x, int y, int anchor) {
        ImageLoader.drawImage(g, id, x, y, anchor);
    }

    static Entity getEntity(int id) {
        return (Entity) entities.get(new Integer(id));
    }
}
