/*
 * A cached image with its size, created and filled by ImageLoader.getEntry.
 */
package unnamed;

import javax.microedition.lcdui.Image;

final class ImageEntry {

    Image image;
    byte status;
    int width;
    int height;
}
