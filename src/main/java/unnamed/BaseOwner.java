package unnamed;

import javax.microedition.lcdui.Graphics;

// A screen shown by the canvas; the soft keys run its three entries through onCommand
public class BaseOwner {

    public MenuEntry leftMenu;
    public MenuEntry centerMenu;
    public MenuEntry rightMenu;

    public void onCommand(int id, int param) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void handleInput() {
    }

    public void updateState() {
    }

    public void paintScreen(Graphics g) {
    }
}
