package unnamed;

import javax.microedition.lcdui.Graphics;

// One card, drawn centred on (x, y); id -1 is the back
public final class Card {

	private static final String[] RANKS = { "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2" };
	private static final String[] SUITS = { "\u2660", "\u2663", "\u2666", "\u2665" };
	public byte id;
	public boolean selected;
	public boolean visible;
	public int x;
	public int y;
	public int targetX;
	public int targetY;
	public int[] bounds;

	public Card(byte id) {
		this(id, true);
	}

	public Card(byte id, boolean visible) {
		this.id = id;
		this.visible = visible;
	}

	// One step toward the target: 1 still moving, -1 the step it arrives, 0 at rest
	public int state() {
		if (x == targetX && y == targetY)
			return 0;
		if (bounds == null)
			bounds = SettingStore.computeBounds(x, y, targetX, targetY);
		x = approach(x, targetX, bounds[0]);
		y = approach(y, targetY, bounds[1]);
		return x == targetX && y == targetY ? -1 : 1;
	}

	private static int approach(int v, int target, int step) {
		v += step;
		if (step == 0 || (step > 0 && v > target) || (step < 0 && v < target))
			v = target;
		return v;
	}

	public void draw(Graphics g) {
		draw(g, true);
	}

	// false: the small card of narrow screens
	public void draw(Graphics g, boolean full) {
		int w = PuaruVN.view.width < 150 || !full ? 26 : DisplayConfig.scaleLevel == 2 ? 144 : 54;
		int h = w == 26 ? 32 : w == 144 ? 194 : 72;
		int left = x - w / 2;
		int top = y - h / 2;
		Painter.fillRect(left, top, w, h, id == -1 ? 0x3050a0 : 0xffffff, g);
		g.setColor(selected ? 0xff8800 : 0x000000);
		g.drawRect(left, top, w - 1, h - 1);
		// rank over suit in the left strip that the next card of the hand leaves uncovered
		if (id != -1) {
			int color = id % 4 >= 2 ? 0xd00000 : 0x000000;
			PuaruVN.view.text.drawText(g, RANKS[id / 4], left + 6, top + 2, color);
			PuaruVN.view.text.drawText(g, SUITS[id % 4], left + 6, top + 2 + GameFont.lineGap, color);
		}
	}

	// the top card of a pile or the last of the hand
	public void drawLast(Graphics g) {
		draw(g);
	}

	public void drawMoving(Graphics g) {
		draw(g);
	}
}
