/*
 * Checks the state left by the login in Harness.start, and the map screen's menu and key handling,
 * against the game stub's player data, chips and map layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import main.GameMidlet;

public class StartTest {

    @BeforeClass
    public static void start() throws Exception {
        Harness.start();
    }

    @Test
    public void loginReachesTheMapAndTheGameMenuOpensTheHelperMenu() throws Exception {
        // Counting from mark 0 covers the login sent during start.
        assertTrue(Harness.count(0, "LOGIN name=nguoichoi") > 0);
        assertSame(MainScreen.instance, PuaruVN.instance.current);
        assertSame(GameMidlet.current, GameState.mainCharacter);
        assertEquals(5000, GameMidlet.current.getChips());
        // The stub's map lists three players, the client's own id among them, which leaves two
        // others.
        assertEquals(2, GameState.players.size());

        // onCommand(1, 0) opens a list that ends with the exit entry; its first entry leads to a
        // second list of eight.
        MainScreen.instance.onCommand(1, 0);
        Harness.waitUntil(() -> Harness.current() == MenuDisplay.getInstance().list);
        javax.microedition.lcdui.List menu = MenuDisplay.getInstance().list;
        assertEquals("Tho\u00e1t", menu.getString(menu.size() - 1));
        assertEquals("????????", menu.getString(0));
        Harness.choose(0);
        Harness.waitUntil(() -> MenuDisplay.getInstance().list != menu);
        assertEquals(8, MenuDisplay.getInstance().list.size());
        // Closes the second list so later tests start on the map.
        PuaruVN.instance.hideDialog();
    }

    @Test
    public void keysWalkWhereTheMapAllows() throws Exception {
        // Places the character at the centre of column 2, row 4, which is (60, 108).
        GameState.moveTo(2 * 24 + 12, 4 * 24 + 12, 0, 0);
        int mark = Harness.mark();
        // The tile below, at row 5 column 2, is blocked in the stub's layout, so posY stays at
        // 108.
        Harness.press(Canvas.KEY_NUM8);
        assertEquals(4 * 24 + 12, GameState.mainCharacter.posY);
        Harness.press(Canvas.KEY_NUM6);
        // Stepping right lands on the next column's centre, 3*24+12 = 84, and the stub logs it as
        // direction 6.
        Harness.await(mark, "MOVE x=84 y=108 direction=6");
        assertEquals(84, GameState.mainCharacter.posX);
    }
}
