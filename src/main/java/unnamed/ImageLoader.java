package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Game images by id; the game's pictures are not shipped, so each is a blank placeholder of its size
final class ImageLoader {

    private static final Hashtable entries = new Hashtable();

    static ImageEntry getEntry(short id) {
        ImageEntry e = (ImageEntry) entries.get(new Integer(id));
        if (e == null) {
            e = new ImageEntry();
            e.width = 24;
            e.height = 24;
            if (id == 874) {
                // eight decoration frames, one under the other
                e.width = DisplayConfig.scaleLevel == 2 ? 108 : 54;
                e.height = (DisplayConfig.scaleLevel == 2 ? 108 : 50) * 8;
            }
            e.image = Image.createImage(e.width, e.height);
            Graphics g = e.image.getGraphics();
            g.setColor(0x8080a0);
            g.fillRect(0, 0, e.width, e.height);
            entries.put(new Integer(id), e);
        }
        return e;
    }

    static void drawImage(Graphics g, int id, int x, int y, int anchor) {
        g.drawImage(getEntry((short) id).image, x, y, anchor);
    }
}
