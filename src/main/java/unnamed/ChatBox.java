/*
 * Keeps at most four "from: text" lines, dropping the oldest when a fifth arrives, and paints them
 * one font height apart downward from (x, y) in the left-aligned normal font.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The last chat lines, shown on the map
final class ChatBox {

    static final Vector lines = new Vector();

    static void addMessage(String from, String text) {
        lines.addElement(from + ": " + text);
        if (lines.size() > 4) {
            lines.removeElementAt(0);
        }
    }

    static void paint(Graphics g, int x, int y) {
        int h = PuaruVN.view.normalFont.getHeight();
        for (int i = 0; i < lines.size(); i++) {
            PuaruVN.view.normalFont.drawString(g, (String) lines.elementAt(i), x, y + i * h, 0);
        }
    }
}
