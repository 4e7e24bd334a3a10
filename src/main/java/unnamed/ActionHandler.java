/*
 * Builds one level of the action menu as a Vector of MenuItems and passes it to MenuDisplay. The
 * top level's first two entries open further levels by running a new ActionHandler with another
 * menu number.
 */
package unnamed;

import java.util.Vector;

// "Hanh Dong": -1 is the top menu, 1 the event steps, 2 the timed throws, gifts and exchanges
final class ActionHandler implements Actionable {

    /**
     * Only -1 and 1 are tested, so any other value, not just 2, builds the throw, gift and
     * exchange level.
     */
    private final int menu;

    ActionHandler(int menu) {
        this.menu = menu;
    }

    public void run() {
        Vector v = new Vector();
        if (menu == -1) {
            v.addElement(new MenuItem("S\u1ef1 Ki\u1ec7n", new ActionHandler(1)));
            v.addElement(new MenuItem("N\u00e9m - T\u1eb7ng - \u0110\u1ed5i", new ActionHandler(2)));
            v.addElement(new MenuItem("Mua \u0110\u00e1", new MenuAction(3)));
        } else if (menu == 1) {
            String[] labels = { "\u0110\u01b0a", "G\u00f3p", "\u0110\u1ed5i x5 quay s\u1ed1", "\u0110\u1ed5i x5 n\u00e2ng c\u1ea5p", "Th\u1ea3 \u0111\u00e8n",
                    "T\u1eb7ng k\u1eb9o", "\u0110\u1ed5i n\u1ebfn b\u1eb1ng tr\u1ee9ng", "\u0110\u1ed5i n\u1ebfn b\u1eb1ng s\u1eefa", "\u0110\u1ed5i b\u00ecnh th\u1ea7n k\u1ef3", "\u0110\u1ed5i b\u00ecnh r\u1ed7ng" };
            // Parallel to labels: labels[i] runs ActionStep(steps[i]), and both arrays have ten
            // entries.
            int[] steps = { 1, 3, 5, 7, 9, 12, 15, 17, 19, 21 };
            for (int i = 0; i < steps.length; i++) {
                v.addElement(new MenuItem(labels[i], new ActionStep(steps[i])));
            }
        } else {
            String[] labels = { "N\u00e9m 1", "N\u00e9m 2", "T\u1eb7ng 1", "T\u1eb7ng 2", "T\u1eb7ng 3", "\u0110\u1ed5i 1", "\u0110\u1ed5i 2", "\u0110\u1ed5i 3", "L\u1ea5y S\u1ee9c M\u1ea1nh" };
            for (int i = 0; i < labels.length; i++) {
                // The ids step by three: 1, 4, 7 and so on up to 25 for the nine labels, so "Tặng
                // 1" at i = 2 gets 7.
                v.addElement(new MenuItem(labels[i], new ShootSetupAction(1 + i * 3)));
            }
        }
        MenuDisplay.getInstance().show(v, 1);
    }
}
