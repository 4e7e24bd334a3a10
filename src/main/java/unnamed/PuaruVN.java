/*
 * A full-screen canvas that runs the game loop and routes input to the current BaseOwner. A
 * background thread ticks about every 50 ms: it swaps in the keys pressed since the last tick,
 * calls handleInput and then updateState, clears the pointer flags and asks for a repaint. Paint
 * then draws the screen, the soft-key bar and up to three soft-key labels. Key events only set
 * flags, so a screen sees each press during one tick. Other classes reach the canvas through the
 * static instance and view, both set by the constructor.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

// The game canvas: its loop reads the keys, updates and paints the current screen
public final class PuaruVN extends Canvas implements Runnable {

    /**
     * Both fields point to the same canvas.
     */
    public static PuaruVN instance;
    public static PuaruVN view;
    public PuaruVN screen;
    final InputDialog inputDialog;
    public int tickCount;
    public int frameTick;
    public GameFont normalFont;
    public GameFont highlightFont;
    public GameFont font;
    public GameFont text;
    public int width;
    public int height;
    public int topInset = 60;
    public int altHeight;
    public int centerX;
    public boolean compactLayout = false;
    public int phase = 0;
    public boolean pointerPressed;
    public boolean pointerReleased;
    public boolean dragActive;
    public int pressX;
    public int pressY;
    public int dragX;
    public int dragY;
    public BaseOwner current;
    private String loadingText = "";
    /**
     * keys is what the current tick reads; pending collects presses from the event thread until
     * the next swap.
     */
    private boolean[] keys = new boolean[10];
    private boolean[] pending = new boolean[10];

    public PuaruVN() {
        instance = this;
        view = this;
        screen = this;
        setFullScreenMode(true);
        normalFont = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xffffff);
        highlightFont = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xffff00);
        font = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0x000000);
        text = normalFont;
        // lineGap comes from the small plain font, so Card stacks rank and suit one of its lines
        // apart.
        GameFont.lineGap = normalFont.getHeight();
        // Fills the size fields before the loop starts and anything is painted.
        sizeChanged(getWidth(), getHeight());
        inputDialog = new InputDialog();
        // The loop thread starts last, after the fonts, sizes and dialog exist, because its first
        // tick can already repaint.
        new Thread(this).start();
    }

    protected void sizeChanged(int w, int h) {
        width = w;
        height = h;
        altHeight = h;
        centerX = w / 2;
        ScreenSize.height = h;
    }

    public void login(String name) {
        new LoginAction(null, name).run();
    }

    Display display() {
        return Display.getDisplay(GameMidlet.instance);
    }

    /**
     * The old screen's onHide runs before the new screen's onShow, then the canvas comes back in
     * front of any list or alert.
     */
    public void setScreen(BaseOwner s) {
        if (current != null) {
            current.onHide();
        }
        current = s;
        s.onShow();
        hideDialog();
    }

    void showMessage(String msg) {
        Alert a = new Alert("", msg, null, AlertType.INFO);
        a.setTimeout(Alert.FOREVER);
        // The alert stays until dismissed, then the display returns to this canvas.
        display().setCurrent(a, this);
    }

    void setLoadingText(String s) {
        loadingText = s;
    }

    void showLoadingScreen() {
        // With no current screen, the loop skips input and updates, and paint shows only
        // loadingText.
        current = null;
        hideDialog();
    }

    void hideDialog() {
        display().setCurrent(this);
    }

    // Runs the action after the queued switch of the screen, so what it shows stays on top
    void runLater(final Actionable action) {
        // callSerially queues the action behind display events already pending, such as the
        // setCurrent in hideDialog.
        display().callSerially(new Runnable() {
            public void run() {
                action.run();
            }
        });
    }

    // A one-entry menu that hands its id to the current screen
    void showMenu(String label, final int id) {
        Vector v = new Vector();
        v.addElement(new MenuItem(label, new Actionable() {
            public void run() {
                // The id goes to whichever screen is current when the entry is chosen, not when
                // the menu was built.
                current.onCommand(id, 0);
            }
        }));
        MenuDisplay.getInstance().show(v, 1);
    }

    void clearMenu() {
        hideDialog();
    }

    // True once for each press of 2, 4, 6, 8 (up, left, right, down) or 5 (fire)
    boolean isKeyDown(int key) {
        return keys[key];
    }

    boolean containsPoint(int x, int y, int w, int h) {
        return pressX >= x && pressX < x + w && pressY >= y && pressY < y + h;
    }

    int dragDeltaX() {
        return dragX - pressX;
    }

    int dragDeltaY() {
        return dragY - pressY;
    }

    public void run() {
        while (true) {
            long start = System.currentTimeMillis();
            tickCount++;
            frameTick++;
            // At 20 ticks of about 50 ms, the countdown loses roughly one second per second.
            if (tickCount % 20 == 0 && MainScreen.remainingSeconds > 0) {
                MainScreen.remainingSeconds--;
            }
            // Swapping arrays instead of clearing them lets key events land in the new pending
            // array. Each press is visible for exactly one tick, and two presses of one key in the
            // same tick count as one.
            keys = pending;
            pending = new boolean[10];
            try {
                if (current != null) {
                    current.handleInput();
                    current.updateState();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Pointer press and release flags last one tick, like the keys.
            pointerPressed = false;
            pointerReleased = false;
            repaint();
            // Sleeps what is left of 50 ms, but never less than 10: a tick that took 20 ms sleeps
            // 30, and one that took 45 ms sleeps 10.
            CommandUtils.sleepMillis(Math.max(10, 50 - (System.currentTimeMillis() - start)));
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        // A local copy keeps the same screen for the whole paint even if setScreen runs on another
        // thread meanwhile.
        BaseOwner s = current;
        if (s == null) {
            normalFont.drawString(g, loadingText, centerX, height / 2, 2);
            return;
        }
        try {
            s.paintScreen(g);
            paintOverlay(g);
            // The labels sit in the bar that paintOverlay fills: left at x 30, centre at centerX,
            // right 30 from the right edge, all centred on their x.
            int y = height - normalFont.getHeight() - 2;
            if (s.leftMenu != null) {
                s.leftMenu.paint(g, 30, y);
            }
            if (s.centerMenu != null) {
                s.centerMenu.paint(g, centerX, y);
            }
            if (s.rightMenu != null) {
                s.rightMenu.paint(g, width - 30, y);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // The soft-key bar along the bottom edge
    void paintOverlay(Graphics g) {
        Painter.fillRect(0, height - normalFont.getHeight() - 4, width, normalFont.getHeight() + 4, 0x202040, g);
    }

    protected void keyPressed(int keyCode) {
        BaseOwner s = current;
        // -6 selects leftMenu, -7 rightMenu, and -5 or the FIRE game action selects centerMenu.
        if (keyCode == -6 || keyCode == -7 || keyCode == -5 || getGameAction(keyCode) == FIRE) {
            MenuEntry e = keyCode == -6 ? (s == null ? null : s.leftMenu)
                    : keyCode == -7 ? (s == null ? null : s.rightMenu) : (s == null ? null : s.centerMenu);
            // A key with an entry calls onCommand with its id. A centre or fire press without an
            // entry becomes key 5 instead, and a left or right press without an entry does
            // nothing.
            if (e != null) {
                s.onCommand(e.id, 0);
            } else if (keyCode != -6 && keyCode != -7) {
                pending[5] = true;
            }
            return;
        }
        // Digit keys fill the slot of their digit, so keypad 2 acts the same as UP.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            pending[keyCode - KEY_NUM0] = true;
            return;
        }
        // Other keys go through their game action into the same slots as keypad 2, 4, 6 and 8.
        switch (getGameAction(keyCode)) {
            case UP:
                pending[2] = true;
                break;
            case LEFT:
                pending[4] = true;
                break;
            case RIGHT:
                pending[6] = true;
                break;
            case DOWN:
                pending[8] = true;
                break;
        }
    }

    protected void pointerPressed(int x, int y) {
        pressX = x;
        pressY = y;
        dragX = x;
        dragY = y;
        // A new press resets the drag, so a drag from an earlier press cannot carry over.
        dragActive = false;
        pointerPressed = true;
    }

    protected void pointerDragged(int x, int y) {
        dragX = x;
        dragY = y;
        dragActive = true;
    }

    protected void pointerReleased(int x, int y) {
        dragX = x;
        dragY = y;
        // dragActive is left as it was, so after the release a screen can still tell a drag from a
        // tap.
        pointerReleased = true;
    }
}
