package unnamed;

import javax.microedition.lcdui.Graphics;

// A soft-key entry: its label is painted on the key bar, pressing it calls onCommand(id, 0)
public class MenuEntry {

    public final String label;
    public final int id;
    protected final GameFont font;

    public MenuEntry(String label, int id) {
        this(label, id, PuaruVN.instance.normalFont);
    }

    public MenuEntry(String label, int id, GameFont font) {
        this.label = label;
        this.id = id;
        this.font = font;
    }

    public void paint(Graphics g, int x, int y) {
        font.drawString(g, label, x, y, 2);
    }
}
