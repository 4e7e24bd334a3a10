/*
 * Lazily created singleton that turns a buy into a BUY message holding the item id, then the
 * amount, both as ints.
 */
package unnamed;

final class ActionSender {

    private static ActionSender instance;

    static ActionSender getInstance() {
        if (instance == null) {
            instance = new ActionSender();
        }
        return instance;
    }

    // Buys amount of the item
    void send(int itemId, int amount) {
        NetworkManager.getInstance().send(new Message(Message.BUY).putInt(itemId).putInt(amount));
    }
}
