/*
 * Asks for the transfer to the Egypt map every two seconds until mapId shows arrival, then clears
 * running and shows a message. Clearing running from outside ends the loop after the current
 * sleep.
 */
package unnamed;

// Goes to the Egypt map and stops there
final class BotTask implements Runnable {

    static volatile boolean running;

    public void run() {
        while (running) {
            if (GameState.mapId == MapTransferAction.EGYPT) {
                running = false;
                PuaruVN.instance.showMessage("\u0110\u00e3 \u0111\u1ebfn Ai C\u1eadp");
                return;
            }
            new MapTransferAction(MapTransferAction.EGYPT).run();
            CommandUtils.sleepMillis(2000);
        }
    }
}
