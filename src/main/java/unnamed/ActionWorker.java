/*
 * Runs one batch job on its own thread and shares all its state through static fields written by
 * ActionStep. run walks a fixed series of loops, and each loop runs only while remaining is
 * positive and its own mode flag is on. Each pass sends one request and decrements remaining. On
 * the last pass the loop clears its flag, waits 2 seconds and shows a message. Passes are spaced 5
 * ms apart, or by delayMillis in the two action loops. At the end every flag is cleared and busy
 * drops, which lets ActionStep start another job.
 */
package unnamed;

final class ActionWorker implements Runnable {

    /**
     * Not volatile, but it is written before Thread.start, which makes the value visible to the
     * worker thread.
     */
    public static int remaining = 0;
    public static volatile boolean giveMode = false;
    public static volatile boolean contributeMode = false;
    public static volatile boolean spinSwapMode = false;
    public static volatile boolean spinUpgradeMode = false;
    public static volatile boolean lanternMode = false;
    public static volatile boolean candyMode = false;
    public static volatile boolean eggSwapMode = false;
    public static volatile boolean repairSwapMode = false;
    public static volatile boolean magicBottleSwapMode = false;
    public static volatile boolean emptySwapMode = false;

    /**
     * Read only by the lantern and candy loops as the sleep between passes; other loops ignore it.
     */
    public static long delayMillis = 0L;
    // True from the start of a worker until its loops end: one job runs at a time
    public static volatile boolean busy = false;

    /**
     * Sets busy on the creating thread, not in run, so the flag is already up before the thread is
     * scheduled.
     */
    ActionWorker() {
        busy = true;
    }

    // Each loop repeats its request while its mode is on, counting down remaining
    public void run() {
        // The count is shared by every loop, so if two flags were on, the earlier loop in this
        // order would use up the whole count and the later one would run zero times.
        while (remaining > 0 && giveMode) {
            NetworkManager.getInstance().sendContribution(2000000015, (byte) 0, 0);
            remaining--;
            // With remaining 2, the first pass leaves 1 and the second leaves 0, so the message
            // appears once, after the second request and the 2 s wait.
            if (remaining < 1) {
                giveMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("\u0110\u00e3 g\u00f3p xong");
            }
            // This pause also runs after the final pass; the loop condition then fails because
            // remaining is 0.
            CommandUtils.sleepMillis(5L);
        }
        while (remaining > 0 && contributeMode) {
            NetworkManager.getInstance().sendContribution(2000000012, (byte) 0, 1);
            remaining--;
            if (remaining < 1) {
                contributeMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("\u0110\u00e3 g\u00f3p xong");
            }
            CommandUtils.sleepMillis(5L);
        }
        while (remaining > 0 && spinSwapMode) {
            ItemSelector.getInstance().exchange(2000000015, 0, 0);
            remaining--;
            if (remaining < 1) {
                spinSwapMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("\u0110\u00e3 \u0111\u1ed5i xong");
            }
            CommandUtils.sleepMillis(5L);
        }

        while (remaining > 0 && eggSwapMode) {
            ItemSelector.getInstance().exchange(2000000715, 2, 0);
            remaining--;
            if (remaining < 1) {
                eggSwapMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("\u0110\u00e3 \u0111\u1ed5i xong");
            }
            CommandUtils.sleepMillis(5L);
        }
        while (remaining > 0 && repairSwapMode) {
            ItemSelector.getInstance().exchange(2000000715, 2, 1);
            remaining--;
            if (remaining < 1) {
                repairSwapMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("\u0110\u00e3 \u0111\u1ed5i xong");
            }
            CommandUtils.sleepMillis(5L);
        }
        while (remaining > 0 && magicBottleSwapMode) {
            ItemSelector.getInstance().exchange(2000000715, 2, 2);
            remaining--;
            if (remaining < 1) {
                magicBottleSwapMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("\u0110\u00e3 \u0111\u1ed5i xong");
            }
            CommandUtils.sleepMillis(5L);
        }
        while (remaining > 0 && emptySwapMode) {
            ItemSelector.getInstance().exchange(2000000715, 2, 3);
            remaining--;
            if (remaining < 1) {
                emptySwapMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("\u0110\u00e3 \u0111\u1ed5i xong");
            }
            CommandUtils.sleepMillis(5L);
        }
        while (remaining > 0 && spinUpgradeMode) {
            ItemSelector.getInstance().exchange(2000000015, 0, 1);
            remaining--;
            if (remaining < 1) {
                spinUpgradeMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("\u0110\u00e3 \u0111\u1ed5i xong");
            }
            CommandUtils.sleepMillis(5L);
        }
        while (remaining > 0 && lanternMode) {
            // Lantern and candy send the same action with the main character's playerId and differ
            // only in their finishing message. The cast assumes mainCharacter is a PlayerInfo.
            NetworkManager.getInstance().sendAction(71, ((PlayerInfo) GameState.mainCharacter).playerId);
            TextUtils.frameCount++;
            remaining--;
            if (remaining < 1) {
                lanternMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("Đã thả đèn lượng.");
            }
            // With delayMillis 0 the passes run back to back with no pause.
            CommandUtils.sleepMillis(delayMillis);
        }
        while (remaining > 0 && candyMode) {
            NetworkManager.getInstance().sendAction(71, ((PlayerInfo) GameState.mainCharacter).playerId);
            TextUtils.frameCount++;
            remaining--;
            if (remaining < 1) {
                candyMode = false;
                CommandUtils.sleepMillis(2000L);
                PuaruVN.instance.showMessage("Đã tặng xong kẹo.");
            }
            CommandUtils.sleepMillis(delayMillis);
        }
        // A count below 1 runs no loop, so no mode may stay on for the next job
        clearModes();
        // Comes after clearModes, so a new job cannot start while a stale flag is still on.
        busy = false;
    }

    // Turns every mode off; a running loop then ends
    static void clearModes() {
        giveMode = contributeMode = spinSwapMode = spinUpgradeMode = lanternMode = candyMode = false;
        eggSwapMode = repairSwapMode = magicBottleSwapMode = emptySwapMode = false;
    }
}
