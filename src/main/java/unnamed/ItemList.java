/*
 * Server items are appended to two parallel Vectors: items holds the data, and rows holds the
 * ListItems that draw each cell. focusOn wraps the index and restarts InfoPanel's counter, and
 * updateState advances the counter and updates the focused row. paintScreen lays cells out left to
 * right in as many columns as fit, with the info lines below the last row. Any soft-key command
 * hides the panel and returns to the main screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Items sent by the server, in cells; the focused one fills the info panel, fire clicks it
final class ItemList extends BaseOwner {

    // Ticks after a focus move before its info shows
    static final int INFO_DELAY = 4;
    private final String title;
    final Vector rows = new Vector();
    final Vector items = new Vector();
    int focus;

    ItemList(String title) {
        this.title = title;
        rightMenu = new MenuEntry("Quay l\u1ea1i", 1);
    }

    void add(ItemInfo item) {
        items.addElement(item);
        rows.addElement(new CountdownNotice(null, item.name, this, INFO_DELAY, item, 0));
    }

    public void onShow() {
        focusOn(0);
    }

    private void focusOn(int index) {
        // Adding rows.size() makes focus - 1 from 0 wrap to the last row; for example, with 5
        // rows, -1 gives 4. With no rows this divides by zero, so onShow needs at least one item
        // added.
        focus = (index + rows.size()) % rows.size();
        InfoPanel.clearLines();
        InfoPanel.counter = 0;
        InfoPanel.active = true;
    }

    public void onCommand(int id, int param) {
        InfoPanel.active = false;
        PuaruVN.instance.setScreen(MainScreen.instance);
    }

    public void handleInput() {
        PuaruVN v = PuaruVN.view;
        if (v.isKeyDown(4) || v.isKeyDown(2)) {
            focusOn(focus - 1);
        } else if (v.isKeyDown(6) || v.isKeyDown(8)) {
            focusOn(focus + 1);
        }
        // Fire is checked after the move, so a press in the same tick clicks the newly focused
        // item.
        if (v.isKeyDown(5)) {
            new ClickHandler(new ClickEvent(((ItemInfo) items.elementAt(focus)).itemId)).run();
        }
    }

    public void updateState() {
        InfoPanel.counter++;
        ((ListItem) rows.elementAt(focus)).update();
    }

    public void paintScreen(Graphics g) {
        PuaruVN v = PuaruVN.view;
        int cell = InfoPanel.cellSize;
        // For example, with a width of 176 and a cell of 32, (176-8)/32 gives 5 columns.
        int columns = (v.width - 8) / cell;
        v.highlightFont.drawString(g, title, v.centerX, 4, 2);
        int top = 8 + v.highlightFont.getHeight();
        for (int i = 0; i < rows.size(); i++) {
            int x = 4 + (i % columns) * cell;
            int y = top + (i / columns) * cell;
            ((ListItem) rows.elementAt(i)).paint(g, x, y);
            g.setColor(i == focus ? 0xffff00 : 0x606060);
            g.drawRect(x, y, cell - 1, cell - 1);
        }
        // This rounds the row count up; 7 items in 5 columns give (7+4)/5 = 2 rows of cells.
        int y = top + ((rows.size() + columns - 1) / columns) * cell + 6;
        for (int i = 0; i < InfoPanel.lines.size(); i++) {
            v.normalFont.drawString(g, (String) InfoPanel.lines.elementAt(i), 6, y + i * v.normalFont.getHeight(), 0);
        }
    }
}
