package unnamed;

import java.util.Vector;

// The lines that describe the focused item; counter counts the ticks since the focus moved
final class InfoPanel {

    static boolean active;
    static int counter;
    static int cellSize = 32;
    static final Vector lines = new Vector();

    static void clearLines() {
        lines.removeAllElements();
    }

    static void addLine(String line) {
        lines.addElement(line);
    }
}
