/*
 * When run, sends the wrapped event's item id through ActionSender with the value 1.
 */
package unnamed;

final class ClickHandler implements Actionable {

	ClickHandler(ClickEvent e) {
		mEvent = e;
	}
	private final ClickEvent mEvent;
	public final void run() {
		ActionSender.getInstance().send(mEvent.itemId, 1);
	}

}
