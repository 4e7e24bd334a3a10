/*
 * update and paint are empty here, and ItemList casts its CountdownNotice rows to this type to
 * call them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// A row of an ItemList
class ListItem {

    final String message;
    final ItemList list;

    ListItem(String message, ItemList list) {
        this.message = message;
        this.list = list;
    }

    public void update() {
    }

    public void paint(Graphics g, int x, int y) {
    }
}
