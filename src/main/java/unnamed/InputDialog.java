/*
 * A single reused TextBox. show stores the callback, resets the title, text and constraints, and
 * makes the box current. commandAction hides it on either command, and only on OK hands the stored
 * action to runLater. The action reads the value through getText, as BuffAction does.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

// Asks for one text; OK goes back to the canvas and runs the waiting action
final class InputDialog extends TextBox implements CommandListener {

    final Command ok = new Command("OK", Command.OK, 1);
    private final Command cancel = new Command("H\u1ee7y", Command.BACK, 1);
    private Actionable action;

    InputDialog() {
        // The box accepts at most 256 characters. The initial constraints are replaced on each
        // show.
        super("", "", 256, TextField.ANY);
        addCommand(ok);
        addCommand(cancel);
        setCommandListener(this);
    }

    void show(String title, Actionable action, int constraints) {
        this.action = action;
        setTitle(title);
        setString("");
        // BuffAction passes 0, which is TextField.ANY.
        setConstraints(constraints);
        PuaruVN.instance.display().setCurrent(this);
    }

    String getText() {
        return getString();
    }

    public void commandAction(Command c, Displayable d) {
        PuaruVN.instance.hideDialog();
        if (c == ok) {
            PuaruVN.instance.runLater(action);
        }
    }
}
