package unnamed;

// Runs each flagged action remaining times, delayMs apart: 0-1 throw at the selected player
// with power, 2-4 give to the selected player, 5-7 exchange
final class TimedActionRunner implements Runnable {

    static int remaining = 0;
    static long delayMs = 0L;
    static int power = 0;
    static final int[] activeFlags = new int[8];
    // True from the start of a runner until its loops end: one job runs at a time
    static volatile boolean busy = false;
    // The action numbers of the three gifts
    private static final int[] GIFTS = { 72, 73, 74 };

    TimedActionRunner() {
        busy = true;
    }

    public void run() {
        for (int i = 0; i < activeFlags.length; i++) {
            while (remaining > 0 && activeFlags[i] == 1) {
                Player target = GameState.selectedObject;
                if (i < 5 && target == null) {
                    PuaruVN.instance.showMessage("Ch\u01b0a ch\u1ecdn ng\u01b0\u1eddi ch\u01a1i");
                    break;
                }
                if (i < 2) {
                    NetworkManager.getInstance().sendContribution(((PlayerInfo) target).playerId, (byte) i, power);
                } else if (i < 5) {
                    NetworkManager.getInstance().sendAction(GIFTS[i - 2], ((PlayerInfo) target).playerId);
                } else {
                    ItemSelector.getInstance().exchange(2000000715, 1, i - 5);
                }
                remaining--;
                if (remaining < 1) {
                    activeFlags[i] = 0;
                    PuaruVN.instance.showMessage(i < 2 ? "\u0110\u00e3 n\u00e9m xong" : i < 5 ? "\u0110\u00e3 t\u1eb7ng xong" : "\u0110\u00e3 \u0111\u1ed5i xong");
                }
                CommandUtils.sleepMillis(delayMs);
            }
            // a count below 1 runs no loop, so the flag may not stay on for the next job
            activeFlags[i] = 0;
        }
        busy = false;
    }
}
