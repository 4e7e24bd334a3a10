package unnamed;

import javax.microedition.lcdui.Graphics;

// Someone on the map or at a card table; seat -1 is no seat
public class Player {

    public int seat = -1;
    public int posX;
    public int posY;
    public int points;
    public boolean active;
    private int chips;

    public int getChips() {
        return chips;
    }

    public void setChips(int chips) {
        this.chips = chips;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    // The local player's money follows what the table says
    public void updateChips(int chips) {
        setChips(chips);
    }

    // The seat's name and points under its avatar
    public void drawSeat(Graphics g, int x, int y) {
        PuaruVN.view.normalFont.drawString(g, ((PlayerInfo) this).name, x, y + 14, 2);
    }

    // The avatar, lit while the seat is still in the round
    public void drawSeat(Graphics g, int x, int y, boolean lit) {
        g.setColor(lit || active ? 0xffcc66 : 0x999999);
        g.fillArc(x - 12, y - 12, 24, 24, 0, 360);
    }
}
