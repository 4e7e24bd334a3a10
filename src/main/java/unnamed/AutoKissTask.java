/*
 * Loops while running is true, kissing every map player, then sleeping five seconds.
 */
package unnamed;

final class AutoKissTask implements Runnable {
	public static volatile boolean running;

	public void run() {
		while (running) {
			GameState.sendKisses();

			CommandUtils.sleepMillis(5000);
		}
	}
}
