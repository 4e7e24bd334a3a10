/*
 * Base screen of a four-seat card table. Static fields hold the seats and their screen slots, and
 * CardOverlay and CardTableScreen read them too. onMessage reads each table message off the stream
 * and forwards it to the CardTableScreen singleton. refreshSeats must run after seats changes and
 * before painting, because seatSlots and slotPos decide where badges and overlay texts go.
 * Soft-key commands are matched against the ids of the four MenuEntry fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

// The shared state and painting of a four-seat card table; CardTableScreen plays on it
public class CardScreen extends BaseOwner {

	// A place on screen: 0 top, 1 left, 2 bottom (the local player), 3 right
	static final class Slot {
		final int x;
		final int y;
		final int color;

		Slot(int x, int y, int color) {
			this.x = x;
			this.y = y;
			this.color = color;
		}
	}

	public static boolean inRound;
	/**
	 * Cleared by clearRound and resetCards, and by a PASS message whose fresh flag is set.
	 */
	public static boolean passFlag;
	public static Vector seats = new Vector();
	public static int seatCount;
	/**
	 * Indexed like seats; each value is a slot from 0 to 3 and is valid only after refreshSeats.
	 */
	public static int[] seatSlots = new int[4];
	public static Slot[] slotPos = new Slot[4];
	// The table slot the local player took, asked again for a new deal
	static int mySlot;

	protected int cursor = -1;
	protected int activeSeat = -1;
	protected long deadline;
	protected long now;
	protected int turnSeconds;
	protected boolean waiting;
	protected int cardSpacing = 12;
	/**
	 * Read once when the screen is built, so a later change to DisplayConfig.scaleLevel does not
	 * reach an existing screen.
	 */
	protected int scale = DisplayConfig.scaleLevel;
	protected int barHeight = 12;
	protected final MenuEntry iconPass = new MenuEntry(TextConstants.labelPassed, 30);
	protected final MenuEntry iconTurn = new MenuEntry(TextConstants.labelTurn, 31);
	private final MenuEntry leaveCommand = new MenuEntry(TextConstants.labelLeave, 32);
	private final MenuEntry readyCommand = new MenuEntry(TextConstants.labelReady, 33);

	static void say(String text, int frames, int seat) {
		CardOverlay.add(text, frames, seat);
	}

	/**
	 * The default shows the text for 40 ticks of CardOverlay.
	 */
	static void say(int seat, String text) {
		say(text, 40, seat);
	}

	/**
	 * A linear search by seat number; it returns null when no player holds that seat.
	 */
	static Player seatOf(int seat) {
		for (int i = 0; i < seats.size(); i++) {
			if (((Player) seats.elementAt(i)).seat == seat)
				return (Player) seats.elementAt(i);
		}
		return null;
	}

	/**
	 * An unknown seat yields index 0, so its overlay text is drawn at the first listed player's
	 * slot.
	 */
	static int slotIndex(int seat) {
		for (int i = 0; i < seats.size(); i++) {
			if (((Player) seats.elementAt(i)).seat == seat)
				return i;
		}
		return 0;
	}

	// Places each seat on screen, the local player's at the bottom
	void refreshSeats() {
		PuaruVN v = PuaruVN.view;
		// The height below topInset is halved to place the side slots vertically.
		int middle = (v.height - v.topInset) / 2;
		slotPos[0] = new Slot(v.centerX, 30, 0xffff80);
		slotPos[1] = new Slot(24, middle, 0xffff80);
		slotPos[2] = new Slot(30, v.height - v.topInset - 56, 0xffff80);
		slotPos[3] = new Slot(v.width - 24, middle, 0xffff80);
		int mine = ((PlayerInfo) GameMidlet.current).seat;
		for (int i = 0; i < seats.size(); i++) {
			Player p = (Player) seats.elementAt(i);
			// The seat's offset from the local seat picks the slot, and the +4 keeps the remainder
			// non-negative. Offset 0 gives 2 (bottom), 1 gives 3 (right), 2 gives 0 (top) and 3
			// gives 1 (left). For example, with mine 1 and seat 3, (3-1+4)%4 = 2 gives the top.
			seatSlots[i] = new int[] { 2, 3, 0, 1 }[(p.seat - mine + 4) % 4];
			p.posX = slotPos[seatSlots[i]].x;
			p.posY = slotPos[seatSlots[i]].y;
		}
	}

	public void onShow() {
		refreshSeats();
	}

	public void onCommand(int id, int param) {
		if (id == iconTurn.id) {
			tryPlay();
		} else if (id == leaveCommand.id) {
			PuaruVN.instance.setScreen(MainScreen.instance);
		} else if (id == readyCommand.id) {
			// waiting stays true until clearRound or resetCards clears it.
			waiting = true;
			NetworkManager.getInstance().sendSlot(mySlot);
		}
	}

	/**
	 * Empty here; the turn icon's command calls it so a subclass can play the selected cards.
	 */
	protected void tryPlay() {
	}

	// No round: the soft keys leave the table or ask for a new deal
	protected void idleReset() {
		leftMenu = leaveCommand;
		rightMenu = readyCommand;
	}

	/**
	 * Ends waiting and the pass, and removes both soft keys for the round.
	 */
	protected void clearRound() {
		waiting = false;
		passFlag = false;
		leftMenu = null;
		rightMenu = null;
	}

	/**
	 * Resets only the round flags and the deadline; the soft keys are left as they are.
	 */
	public void resetCards() {
		inRound = false;
		waiting = false;
		passFlag = false;
		deadline = 0;
	}

	public void updateState() {
		CardOverlay.tick();
	}

	public void paintTable(Graphics g) {
		PuaruVN v = PuaruVN.view;
		Painter.fillRect(0, 0, v.width, v.height, 0x0b5a23, g);
		g.setColor(0x137a33);
		g.fillArc(16, 50, v.width - 32, v.height - v.topInset - 110, 0, 360);
	}

	public void paintBadges(Graphics g) {
		CardOverlay.paint(g);
	}

	// A dot over the seat whose turn it is
	public void drawBadge(Graphics g, int x, int y, int size, Player player) {
		if (player.seat == activeSeat) {
			g.setColor(0xffff00);
			g.fillArc(x - size, y + 20, size * 2, size * 2, 0, 360);
		}
	}

	// The table messages of the game server
	static void onMessage(byte command, DataInputStream in) throws IOException {
		CardTableScreen t = CardTableScreen.getInstance();
		switch (command) {
		case Message.SLOT: {
			// A SLOT message holds the local slot, a count, then for each player a seat byte, an
			// int id, a UTF name and an int chip count.
			mySlot = in.readByte();
			GameMidlet.current.seat = mySlot;
			Vector v = new Vector();
			for (int n = in.readUnsignedByte(); n > 0; n--) {
				byte seat = in.readByte();
				PlayerInfo p = new PlayerInfo(in.readInt(), in.readUTF());
				p.seat = seat;
				p.setChips(in.readInt());
				p.active = true;
				v.addElement(p);
			}
			// A fresh Vector replaces seats rather than clearing the old one.
			seats = v;
			seatCount = v.size();
			PuaruVN.instance.setScreen(t);
			break;
		}
		case Message.DEAL: {
			byte seat = in.readByte();
			byte secs = in.readByte();
			byte[] ids = Message.readBytes(in);
			Vector deal = new Vector();
			for (int i = 0; i < ids.length; i++)
				deal.addElement(new Card(ids[i]));
			// Every seat is marked active again for the new deal before startRound runs.
			for (int i = 0; i < seats.size(); i++)
				((Player) seats.elementAt(i)).active = true;
			t.startRound(seat, secs, deal);
			break;
		}
		case Message.PLAY:
			// Java evaluates arguments left to right, so the seat byte, the card ids and the last
			// byte are read in the stream's order. addScore below relies on the same rule.
			t.onCardsPlayed(in.readByte(), Message.readBytes(in), in.readByte());
			break;
		case Message.PASS: {
			byte seat = in.readByte();
			byte next = in.readByte();
			// fresh is true when the table has been cleared; it both drops passFlag and goes to
			// onTurnChanged.
			boolean fresh = in.readBoolean();
			// a pass holds only until the table is cleared
			passFlag &= !fresh;
			t.onTurnChanged(seat, next, fresh);
			break;
		}
		case Message.REVEAL:
			t.setRevealed(in.readByte(), Message.readBytes(in));
			break;
		case Message.SCORE:
			CardTableScreen.addScore(in.readByte(), in.readByte(), in.readInt(), in.readInt());
			break;
		case Message.PASSED:
			CardTableScreen.flagPassed();
			break;
		case Message.SAY:
			t.showMessage(in.readUTF());
			break;
		case Message.END:
			CardTableScreen.endRound(in.readBoolean());
			break;
		}
	}
}
