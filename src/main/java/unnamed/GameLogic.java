/*
 * A lazily created singleton that sends table moves. play sends the chosen card ids in a PLAY
 * message, and reset sends a PASS message with no payload.
 */
package unnamed;

// The card table's moves
final class GameLogic {

    private static GameLogic instance;

    static GameLogic getInstance() {
        if (instance == null) {
            instance = new GameLogic();
        }
        return instance;
    }

    void play(byte[] cards) {
        NetworkManager.getInstance().send(new Message(Message.PLAY).putBytes(cards));
    }

    // Passes the turn
    void reset() {
        NetworkManager.getInstance().send(new Message(Message.PASS));
    }
}
