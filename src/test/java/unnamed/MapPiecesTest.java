/*
 * Drives the client with lines typed to the game stub and checks three things: where map drops
 * land, the countdown screen and the item list. Each test waits on shared static state such as
 * GameState, MainScreen and InfoPanel, because pushed messages are handled outside the test
 * thread. Each test closes the screens it opened so the next one starts from the map screen. The
 * countdown text is read by painting the screen into a Graphics that only records strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class MapPiecesTest {

    @BeforeClass
    public static void start() throws Exception {
        Harness.start();
    }

    @Test
    public void dropsLandOnWalkableTilesOrFlyFromTheirOrigin() throws Exception {
        assertEquals(2, GameState.decorations.size());
        // before is read ahead of typing, so the waits below compare against the drops this test
        // started with, whatever earlier tests added.
        int before = GameState.drops.size();
        // Without a position pair the stub sends a false flag, and the drop lands inside the
        // ranges checked below.
        Harness.type("drop 7 1 0");
        Harness.waitUntil(() -> GameState.drops.size() == before + 1);
        DropItem d = (DropItem) GameState.drops.lastElement();
        // The x range starts three columns after the view's first column and stops five columns
        // short of the edge. For example, on a 30-column map with startColumn 1 and edgeColumns 2,
        // left is 96 and width is (30-2-1-5)*24 = 528, so x lies in 96..623.
        int left = (ViewPort.startColumn + 3) * 24;
        int width = (TileMap.columns - ViewPort.edgeColumns - ViewPort.startColumn - 5) * 24;
        assertTrue(TileMap.isWalkable(d.posX, d.posY));
        assertTrue(d.posX >= left && d.posX < left + width);
        // y must fall between 72, the top of row 3, and 92 pixels below it, which is 164.
        assertTrue(d.posY >= 72 && d.posY <= 72 + 23 * 4);

        // With the extra pair, the stub sends a true flag and then the shorts 300 and 200, and the
        // drop gets a target near that point.
        Harness.type("drop 8 1 0 300 200");
        Harness.waitUntil(() -> GameState.drops.size() == before + 2);
        DropItem flying = (DropItem) GameState.drops.lastElement();
        // The target x is at least 252, which is 48 left of 300, and the target y is 152..244,
        // from 48 above to 44 below 200; x has no upper bound here.
        assertTrue(flying.targetPos.x >= 252 && flying.targetPos.y >= 152 && flying.targetPos.y <= 152 + 23 * 4);
        // The drop moves toward its target over later ticks, and this wait only ends once both
        // coordinates equal the target.
        Harness.waitUntil(() -> flying.posX == flying.targetPos.x && flying.posY == flying.targetPos.y);
    }

    @Test
    public void countdownShowsHoursMinutesSecondsThenTimeUp() throws Exception {
        // The stub sends a short 9, the name Rong, a short 301 and an int 3725, and the name must
        // end up on the entity MainScreen selects.
        Harness.type("countdown 9 Rong 301 3725");
        Harness.waitUntil(() -> MainScreen.instance.centerMenu instanceof CountdownScreen);
        assertEquals("Rong", Resources.getEntity(MainScreen.selectedId).name);
        // Seconds are set by hand right before each paint so the running countdown cannot change
        // the text between set and check; 3725 is 1 h 2 min 5 s, drawn unpadded as 1:2:5.
        MainScreen.remainingSeconds = 3725;
        assertTrue(drawn().contains("1:2:5"));
        // Zero seconds shows the time-up text instead of a time.
        MainScreen.remainingSeconds = 0;
        assertTrue(drawn().contains(Texts.timeUp));
        // Key code -5 closes the countdown and leaves no centre menu for the next test.
        Harness.press(-5);
        assertNull(MainScreen.instance.centerMenu);
    }

    @Test
    public void countdownKeepsFallingWhileAnotherScreenIsShown() throws Exception {
        Harness.type("countdown 5 Ho 40 100");
        Harness.waitUntil(() -> MainScreen.instance.centerMenu instanceof CountdownScreen);
        // This line has 8 words, so the stub sends (8-2)/5 = 1 item, and the item list becomes the
        // current screen above the countdown.
        Harness.type("items Bag 701 Non 2 0 20");
        Harness.waitUntil(() -> PuaruVN.instance.current instanceof ItemList);
        // The countdown must still fall by at least two seconds while the item list is current, so
        // it ticks even when its own screen is not the one shown.
        int shown = MainScreen.remainingSeconds;
        Harness.waitUntil(() -> MainScreen.remainingSeconds <= shown - 2);
        // -7 leaves the item list, and -5 then closes the countdown, as in the other tests.
        Harness.press(-7);
        Harness.press(-5);
    }

    /**
     * Paints the centre menu at 0,0 and returns every drawString text in call order; images, fonts
     * and colours are dropped.
     */
    private static Vector drawn() {
        final Vector strings = new Vector();
        MainScreen.instance.centerMenu.paint(new Graphics() {
            public void drawString(String s, int x, int y, int anchor) {
                strings.addElement(s);
            }

            public void drawImage(Image img, int x, int y, int anchor) {
            }

            public void setFont(Font font) {
            }

            public void setColor(int color) {
            }
        }, 0, 0);
        return strings;
    }

    @Test
    public void itemListFillsTheInfoPanelAndClicksTheItem() throws Exception {
        // The mark is taken before typing, so the await below only matches stub output produced
        // after this point.
        int mark = Harness.mark();
        // Each item has five fields: id, name, count, a unit byte and a short; 12 words give
        // (12-2)/5 = 2 items.
        Harness.type("items Tui 501 Kiem 3 0 12 502 Giap 1 1 13");
        Harness.waitUntil(() -> PuaruVN.instance.current instanceof ItemList);
        // The first item is selected on open, and its name and count fill the two panel lines,
        // with unit byte 0 choosing the count word.
        Harness.waitUntil(() -> InfoPanel.lines.size() == 2);
        assertEquals("T\u00ean: Kiem", InfoPanel.lines.elementAt(0));
        assertEquals("S\u1ed1 l\u01b0\u1ee3ng: 3 c\u00e1i", InfoPanel.lines.elementAt(1));
        // Key 6 moves to the next item and the panel is rewritten, so the wait checks both the
        // size and the new name.
        Harness.press(Canvas.KEY_NUM6);
        Harness.waitUntil(() -> InfoPanel.lines.size() == 2 && InfoPanel.lines.elementAt(0).equals("T\u00ean: Giap"));
        // Unit byte 1 gives a different count word from the first item's 0.
        assertEquals("S\u1ed1 l\u01b0\u1ee3ng: 1 ng\u00e0y", InfoPanel.lines.elementAt(1));
        // Key 5 buys the selected item; the stub logs its id 502 with amount 1.
        Harness.press(Canvas.KEY_NUM5);
        Harness.await(mark, "BUY item=502 amount=1");
        // -7 closes the list and returns to the map screen.
        Harness.press(-7);
        assertTrue(PuaruVN.instance.current == MainScreen.instance);
    }
}
