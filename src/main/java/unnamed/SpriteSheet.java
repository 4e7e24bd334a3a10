package unnamed;

import javax.microedition.lcdui.Graphics;

// Frames of one image laid one under the other
final class SpriteSheet {

    private final ImageEntry entry;
    private final int frameHeight;

    SpriteSheet(int imageId, int frameHeight) {
        entry = ImageLoader.getEntry((short) imageId);
        this.frameHeight = frameHeight;
    }

    void draw(int frame, int x, int y, int transform, Graphics g) {
        draw(frame, x, y, transform, Graphics.TOP | Graphics.LEFT, g);
    }

    void draw(int frame, int x, int y, int transform, int anchor, Graphics g) {
        g.drawRegion(entry.image, 0, frame * frameHeight, entry.width, frameHeight, transform, x, y, anchor);
    }
}
