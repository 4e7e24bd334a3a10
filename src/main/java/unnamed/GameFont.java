package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// A font with its colour; align 0 left, 1 right, 2 centre
public final class GameFont {

    // The height of a line of text
    public static int lineGap;
    private final Font font;
    private final int color;

    public GameFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public int getHeight() {
        return font.getHeight();
    }

    public void drawString(Graphics g, String s, int x, int y, int align) {
        g.setFont(font);
        g.setColor(color);
        g.drawString(s, x, y, Graphics.TOP | (align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT : Graphics.LEFT));
    }

    // Centred text in the given colour
    public void drawText(Graphics g, String s, int x, int y, int textColor) {
        g.setFont(font);
        g.setColor(textColor);
        g.drawString(s, x, y, Graphics.TOP | Graphics.HCENTER);
    }
}
