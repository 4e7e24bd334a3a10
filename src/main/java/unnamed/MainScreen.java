/*
 * Draws the map around the local player and turns key presses into one-tile moves and player
 * selection. The canvas loop calls handleInput and then updateState each tick, and paintScreen on
 * each repaint; all three read the shared lists in GameState, which a map message replaces. The
 * left soft key sends id 1 to onCommand, which builds the game menu, while id 2 removes the centre
 * soft-key entry. Templates are cached by id, so each one is built once.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

// The map: tiles, decorations, drops and players; keys walk, fire selects, the left soft key opens the game menu
public final class MainScreen extends BaseOwner {

    /**
     * The one map screen, created by the first login message and reused after that.
     */
    static MainScreen instance;
    /**
     * Both are set by the countdown message; the canvas loop lowers remainingSeconds every 20
     * ticks and stops at zero.
     */
    static int selectedId;
    static int remainingSeconds;
    private static final Hashtable templates = new Hashtable();

    MainScreen() {
        leftMenu = new MenuEntry("Menu", 1);
    }

    /**
     * Builds a Template for an unknown id and stores it, so later calls with the same id return
     * the same object.
     */
    static Template getTemplate(int id) {
        Template t = (Template) templates.get(new Integer(id));
        if (t == null) {
            t = new Template(id);
            templates.put(new Integer(id), t);
        }
        return t;
    }

    public void onCommand(int id, int param) {
        if (id == 1) {
            Vector items = new Vector();
            // Exit ends the MIDlet; the chat entries are added after it, and the list opens in
            // style 0.
            items.addElement(new MenuItem("Tho\u00e1t", new Actionable() {
                public void run() {
                    GameMidlet.instance.notifyDestroyed();
                }
            }));
            ChatMenus.addMenuItems(items);
            MenuDisplay.getInstance().show(items, 0);
        } else if (id == 2) {
            centerMenu = null;
        }
    }

    /**
     * Only one direction is taken per tick, tested in the order up, down, left, right. Fire is
     * tested on its own, so a move and a selection can happen in the same tick.
     */
    public void handleInput() {
        PuaruVN v = PuaruVN.view;
        if (v.isKeyDown(2)) {
            step(0, -1, 2);
        } else if (v.isKeyDown(8)) {
            step(0, 1, 8);
        } else if (v.isKeyDown(4)) {
            step(-1, 0, 4);
        } else if (v.isKeyDown(6)) {
            step(1, 0, 6);
        }
        if (v.isKeyDown(5)) {
            selectNearest();
        }
    }

    /**
     * Moves exactly one tile: with dx -1 the target is posX minus TileMap.TILE on the same row. If
     * the target is not walkable and walkAnywhere is off, nothing is sent and the press is lost.
     */
    private void step(int dx, int dy, int direction) {
        int x = GameState.mainCharacter.posX + dx * TileMap.TILE;
        int y = GameState.mainCharacter.posY + dy * TileMap.TILE;
        if (ToggleFlags.walkAnywhere || TileMap.isWalkable(x, y)) {
            GameState.moveTo(x, y, direction, 0);
        }
    }

    // The nearest other player within MenuAction.pointerRange tiles
    void selectNearest() {
        Player best = null;
        // Starting one above the range lets a player exactly pointerRange tiles away be chosen; if
        // nobody is in range, best stays null and the selection is cleared.
        int bestDistance = MenuAction.pointerRange + 1;
        for (int i = 0; i < GameState.players.size(); i++) {
            Player p = (Player) GameState.players.elementAt(i);
            // The distance is the larger axis gap in whole tiles, so a player 3 tiles right and 1
            // down counts as 3. The strict less-than keeps the earlier player on a tie.
            int d = Math.max(SettingStore.abs(p.posX - GameState.mainCharacter.posX), SettingStore.abs(p.posY - GameState.mainCharacter.posY)) / TileMap.TILE;
            if (d < bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        GameState.selectedObject = best;
    }

    public void updateState() {
        for (int i = 0; i < GameState.decorations.size(); i++) {
            ((AnimatedSprite) GameState.decorations.elementAt(i)).update();
        }
        for (int i = 0; i < GameState.drops.size(); i++) {
            ((DropItem) GameState.drops.elementAt(i)).update();
        }
    }

    public void paintScreen(Graphics g) {
        PuaruVN v = PuaruVN.view;
        if (TextUtils.drawScene) {
            paintScene(g);
        }
        PlayerInfo me = GameMidlet.current;
        Painter.fillRect(0, 0, v.width, v.normalFont.getHeight() + 2, 0x202040, g);
        v.normalFont.drawString(g, "Xu: " + me.getChips() + "  L\u01b0\u1ee3ng: " + me.luong + "  X\u00e8ng: " + me.xeng, 2, 1, 0);
        ChatBox.paint(g, 2, v.height - v.topInset - 10);
    }

    private void paintScene(Graphics g) {
        PuaruVN v = PuaruVN.view;
        int t = TileMap.TILE;
        // The camera centres on the player but is clamped to the map. Near the left edge camX
        // stays 0, and near the right edge it stops at the map width minus the screen width. On a
        // map narrower than the screen the outer max gives 0.
        int camX = Math.max(0, Math.min(GameState.mainCharacter.posX - v.width / 2, TileMap.columns * t - v.width));
        int camY = Math.max(0, Math.min(GameState.mainCharacter.posY - v.height / 2, TileMap.rows * t - v.height));
        ViewPort.startColumn = camX / t;
        // Everything up to the matching translate is drawn in map coordinates; undoing it
        // afterwards keeps the status bar, chat and soft keys in screen coordinates.
        g.translate(-camX, -camY);
        for (int r = 0; r < TileMap.rows; r++) {
            for (int c = 0; c < TileMap.columns; c++) {
                // Every tile of the map is filled, not only the visible ones.
                Painter.fillRect(c * t, r * t, t, t, TileMap.isWalkable(c * t, r * t) ? 0x4c9a4c : 0x2b4d2b, g);
            }
        }
        for (int i = 0; i < GameState.decorations.size(); i++) {
            ((AnimatedSprite) GameState.decorations.elementAt(i)).paint(g);
        }
        for (int i = 0; i < GameState.drops.size(); i++) {
            DropItem d = (DropItem) GameState.drops.elementAt(i);
            Painter.fillRect(d.posX - 6, d.posY - 6, 12, 12, 0xe0c040, g);
        }
        // Other players are drawn first, so the local player is painted on top of them.
        for (int i = 0; i < GameState.players.size(); i++) {
            paintPlayer(g, (PlayerInfo) GameState.players.elementAt(i), 0xc04040);
        }
        paintPlayer(g, GameMidlet.current, 0x4060e0);
        g.translate(camX, camY);
    }

    private void paintPlayer(Graphics g, PlayerInfo p, int color) {
        Painter.fillRect(p.posX - 7, p.posY - 10, 14, 20, color, g);
        if (p == GameState.selectedObject) {
            g.setColor(0xffff00);
            g.drawRect(p.posX - 9, p.posY - 12, 18, 24);
        }
        // The name is centred over the body, one font height above its top.
        PuaruVN.view.normalFont.drawString(g, p.name, p.posX, p.posY - 12 - PuaruVN.view.normalFont.getHeight(), 2);
    }
}
