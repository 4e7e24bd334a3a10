package unnamed;

final class PollTask implements Runnable {
	public static volatile boolean running;

	public void run() {
		while (running) {
			GameState.refresh();

			CommandUtils.sleepMillis(5000);
		}
	}
}
