/*
 * Pairs a menu label with the action that runs when its row is chosen.
 */
package unnamed;

final class MenuItem {

    final String label;
    final Actionable action;

    MenuItem(String label, Actionable action) {
        this.label = label;
        this.action = action;
    }
}
