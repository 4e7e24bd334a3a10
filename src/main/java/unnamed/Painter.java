/*
 * Declares the drawing and lifecycle contract that painter implementations fulfil, covering
 * frames, grids, tables, list screens, item icons, text, shapes and show, pause, resume and
 * dispose. The sprites constant is a shared interface field read once from the SpriteHolder
 * singleton when the interface is initialized, and every implementation sees that same sheet.
 * fillRect is the only method with a body here; it sets the colour and fills the rectangle
 * directly on the given Graphics.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public interface Painter {

    /**
     * Interface fields are implicitly public static final, so this reference is fixed at interface
     * initialization and is not reread later.
     */
    SpriteSheet sprites = SpriteHolder.getInstance().sprites;

    /**
     * Leaves the colour set on g afterwards, so later drawing on the same Graphics uses this
     * colour unless it is set again.
     */
    static void fillRect(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }

    void drawFrame(Graphics g, int x, int y, int width, int height, FrameStyle border, boolean isDropped);

    void drawGrid(Graphics g, int x, int y, int width, int height, int columns, int rows, int cellHeight);

    void drawTable(Graphics g, int x, int y, int totalWidth, int totalHeight, int rowIndex, int columnIndex, int columnWidth, int rowHeight, int width, int height, int isPopupVisible, int[] isPopupVisibleChange, int[] originalFilePath, String text);

    void drawTriple(Graphics g, ListItem s1, ListItem s2, ListItem s3);

    void drawRect(Graphics g, int x, int y, int width, int height);

    void reset();

    void flush();

    void drawItem(Graphics g, GameItem item);

    void drawItemShadow(Graphics g, GameItem item);

    void drawItemIcon(Graphics g, GameItem item);

    void drawItemSelected(Graphics g, GameItem item, boolean isSelected);

    void drawBackground(Graphics g);

    void clear();

    int measureHeight();

    void setListener(PaintListener listener);

    void drawBar(Graphics g, int x, int y, int length, boolean vertical);

    void drawBox(Graphics g, int x, int y, int width, int height, int radius);

    void drawFrameBorder(Graphics g, int x, int y, int width, int height);

    void drawPanel(Graphics g, int x, int y, int width, int height, int thickness);

    void drawText(Graphics g, String text, int x, int y, int b);

    void drawHighlight(Graphics g, int x, int y, int size, int b);

    void setState(int state);

    void hide();

    void drawLabeledButton(Graphics g, int x, int y, int labelWidth, int lineHeight, int width, int height, int borderColor, int textColor, String label, int labelColor, int textX);

    void drawSprites(Graphics g, int x, int y, int itemCount, boolean isConvexHull, int ax, int[] ay);

    void drawOverlay(Graphics g);

    void drawPoint(Graphics g, int x, int y);

    void drawMessage(Graphics g, String line1, String line2, String line3);

    void setMode(int mode);

    void show();

    void pause();

    void resume();

    void dispose();

    void drawFill(Graphics g, int x, int y, int width, int height);

    void tick();

    void bindScreens(ListItem s1, ListItem s2, ListItem s3);

    void drawCursor(Graphics g);

    void drawScreens(Graphics g, ListItem s1, ListItem s2, ListItem s3);

    void drawLine(Graphics g, int x1, int y1, int x2, int y2);

    void drawCircle(Graphics g, int x, int y, int radius, int n);

    void drawIcon(Graphics g, int x, int y, int offsetIndex, int radius);

    void drawList(Graphics g, Vector vector, int x, int y);

    void drawMask(Graphics g, int x, int y, int width, int height);
}
