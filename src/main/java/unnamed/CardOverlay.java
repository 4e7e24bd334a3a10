/*
 * Three parallel Vectors hold one entry per text, with its frames left and its seat. add appends,
 * tick counts down once per call, and paint draws. Every method is synchronized, so callers on
 * different threads always see the three lists with equal length.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The texts said over the seats (seat -1 the table's centre), each shown for some frames
final class CardOverlay {

	static final Vector texts = new Vector();
	private static final Vector frames = new Vector();
	private static final Vector seats = new Vector();

	static synchronized void reset() {
		texts.removeAllElements();
		frames.removeAllElements();
		seats.removeAllElements();
	}

	static synchronized void add(String text, int frameCount, int seat) {
		texts.addElement(text);
		frames.addElement(new Integer(frameCount));
		seats.addElement(new Integer(seat));
	}

	static synchronized void tick() {
		// The loop walks backwards, so removeElementAt shifts only entries that have already been
		// visited.
		for (int i = texts.size() - 1; i >= 0; i--) {
			// An entry added with 40 frames stores 39 after the first tick and is removed on the
			// 40th. A count of 1 or less goes on the first tick.
			int left = ((Integer) frames.elementAt(i)).intValue() - 1;
			if (left <= 0) {
				texts.removeElementAt(i);
				frames.removeElementAt(i);
				seats.removeElementAt(i);
			} else
				frames.setElementAt(new Integer(left), i);
		}
	}

	static synchronized void paint(Graphics g) {
		PuaruVN v = PuaruVN.view;
		for (int i = 0; i < texts.size(); i++) {
			int seat = ((Integer) seats.elementAt(i)).intValue();
			int x = v.centerX;
			int y = v.height / 2 - 50;
			if (seat != -1) {
				// The seat is mapped to its index in CardScreen.seats, then to its screen slot, so
				// refreshSeats must have filled seatSlots and slotPos.
				CardScreen.Slot s = CardScreen.slotPos[CardScreen.seatSlots[CardScreen.slotIndex(seat)]];
				x = s.x;
				y = s.y - 34;
			}
			// x is clamped to 40..width-40 so that centred text over a side seat stays on screen.
			// For example, the left slot's x of 24 is drawn at 40.
			v.highlightFont.drawString(g, (String) texts.elementAt(i), Math.max(40, Math.min(v.width - 40, x)), y, 2);
		}
	}
}
