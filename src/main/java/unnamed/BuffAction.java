/*
 * A two-step action. An even step opens the input dialog with the next odd step as its callback.
 * The odd step parses the typed number into a field of the current player.
 */
package unnamed;

import main.GameMidlet;

// 0, 2, 4 ask an amount; the step after shows it as the player's xu, luong or xeng
final class BuffAction implements Actionable {

    private final int step;

    BuffAction(int step) {
        this.step = step;
    }

    public void run() {
        if (step % 2 == 0) {
            PuaruVN.instance.inputDialog.show("Nh\u1eadp S\u1ed1 L\u01b0\u1ee3ng", new BuffAction(step + 1), 0);
            return;
        }
        String text = PuaruVN.instance.inputDialog.getText();
        // Empty or non-numeric text leaves every value unchanged, and since isInteger has accepted
        // the text, parseInt below cannot throw.
        if (text.equals("") || !CommandUtils.isInteger(text)) {
            return;
        }
        int amount = Integer.parseInt(text);
        if (step == 1) {
            GameMidlet.current.setChips(amount);
        } else if (step == 3) {
            GameMidlet.current.luong = amount;
        } else {
            GameMidlet.current.xeng = amount;
        }
    }
}
