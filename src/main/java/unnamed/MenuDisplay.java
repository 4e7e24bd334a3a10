/*
 * Shows a native list in place of the canvas and maps the chosen row back to its MenuItem by
 * index. One shared instance is reused: each show replaces the item vector and builds a new List,
 * so only the latest menu's choice is handled. The style argument is not read.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// A list of MenuItems over the canvas; choosing one goes back to the canvas and runs its action
final class MenuDisplay implements CommandListener {

    private static MenuDisplay instance;
    private final Command back = new Command("Quay l\u1ea1i", Command.BACK, 1);
    List list;
    private Vector items;

    static MenuDisplay getInstance() {
        if (instance == null) {
            instance = new MenuDisplay();
        }
        return instance;
    }

    void show(Vector items, int style) {
        this.items = items;
        list = new List("Menu", List.IMPLICIT);
        for (int i = 0; i < items.size(); i++) {
            list.append(((MenuItem) items.elementAt(i)).label, null);
        }
        list.addCommand(back);
        list.setCommandListener(this);
        PuaruVN.instance.display().setCurrent(list);
    }

    /**
     * Any command, Back included, first returns to the canvas. Only SELECT with a row chosen
     * queues that item's action through runLater, so the action runs after the switch.
     */
    public void commandAction(Command c, Displayable d) {
        PuaruVN.instance.hideDialog();
        if (c == List.SELECT_COMMAND && list.getSelectedIndex() >= 0) {
            PuaruVN.instance.runLater(((MenuItem) items.elementAt(list.getSelectedIndex())).action);
        }
    }
}
