/*
 * Carries the id of the focused item to a ClickHandler.
 */
package unnamed;

final class ClickEvent {

    final int itemId;

    ClickEvent(int itemId) {
        this.itemId = itemId;
    }
}
