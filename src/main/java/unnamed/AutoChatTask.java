/*
 * Sends chatMessage as chat every delayMs milliseconds until running is cleared; a stored
 * "autochat" setting replaces the message at start.
 */
package unnamed;

final class AutoChatTask implements Runnable {

	public static String chatMessage = "Sample*Chat";
	public static long delayMs = 5000;
	public static volatile boolean running = false;

	public void run() {
		if (SettingStore.get("autochat") != null)
			chatMessage = SettingStore.get("autochat");
		while (running) {
			ItemSelector.getInstance().sendChat(chatMessage);
			CommandUtils.sleepMillis(delayMs);
		}
	}
}
