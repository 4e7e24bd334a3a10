/*
 * While owner.connected holds, polls every 10 ms and, once owner.ready is set, sends pending
 * messages in arrival order through SessionState.sendMessage. An IOException from a send stops the
 * loop.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

final class MessageQueueWorker implements Runnable {

	private SessionState owner;
	private final Vector pending;

	@Override
	public void run() {
		try {
			while (owner.connected) {
				if (owner.ready) {
					while (pending.size() > 0) {
						Message data = (Message) pending.elementAt(0);
						pending.removeElementAt(0);
						SessionState.sendMessage(owner, data);
					}
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException ex) {
					// NOP
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends to the tail of the queue, and the worker thread takes messages from the head.
	 */
	public final void enqueue(Message data) {
		pending.addElement(data);
	}

	public MessageQueueWorker(SessionState owner) {
		this.owner = owner;
		pending = new Vector();
	}

}
