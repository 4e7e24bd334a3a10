package unnamed;

// Sends the troll code repeatCount times
final class RepeatTask implements Runnable {

    static int repeatCount;

    public void run() {
        while (repeatCount > 0) {
            NetworkManager.getInstance().sendCommand(MenuAction.trollCode, -1);
            repeatCount--;
            CommandUtils.sleepMillis(300);
        }
    }
}
