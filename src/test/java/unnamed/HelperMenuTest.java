package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import main.GameMidlet;

public class HelperMenuTest {

    @BeforeClass
    public static void start() throws Exception {
        Harness.start();
    }

    @Test
    public void mapAndZoneChangesReachTheServer() throws Exception {
        int mark = Harness.mark();
        new MapTransferAction(-1).run();
        Harness.choose(5);
        Harness.await(mark, "MAP map=6");
        Harness.waitUntil(() -> GameState.mapId == 6);

        new MenuAction(7).run();
        Harness.await(mark, "ZONES map=6");
        Harness.choose(2);
        Harness.await(mark, "JOIN_ZONE zone=2");
        Harness.waitUntil(() -> Harness.count(mark, ">> 2 MAP") == 2);
        Thread.sleep(300);
    }

    @Test
    public void healthCommandAndTrollRepeats() throws Exception {
        int mark = Harness.mark();
        new MenuAction(12).run();
        Harness.await(mark, "COMMAND code=25 target=-1");

        new MenuAction(14).run();
        Harness.input("9");
        Harness.input("3");
        Harness.waitUntil(() -> Harness.count(mark, "COMMAND code=9 target=-1") == 3);
        Thread.sleep(500);
        assertEquals(3, Harness.count(mark, "COMMAND code=9 target=-1"));
    }

    @Test
    public void botGoesToEgyptAndStops() throws Exception {
        int mark = Harness.mark();
        new MenuAction(2).run();
        Harness.waitUntil(() -> !BotTask.running);
        assertEquals(MapTransferAction.EGYPT, GameState.mapId);
        assertEquals(1, Harness.count(mark, "MAP map=3"));
    }

    @Test
    public void pointerReachDecidesWhoIsSelected() throws Exception {
        GameState.moveTo(22 * 24 + 12, 4 * 24 + 12, 0, 1);
        new MenuAction(9).run();
        MainScreen.instance.selectNearest();
        assertNull(GameState.selectedObject);
        new MenuAction(24).run();
        Harness.press(Canvas.KEY_NUM5);
        assertEquals("B\u00ecnh", ((PlayerInfo) GameState.selectedObject).name);
        new MenuAction(9).run();
    }

    @Test
    public void buffShowsTheAmountAndIgnoresNonNumbers() throws Exception {
        ChatMenus.showBuffMenu();
        Harness.choose(1);
        Harness.input("77");
        assertEquals(77, GameMidlet.current.luong);
        new BuffAction(4).run();
        Harness.input("abc");
        new BuffAction(4).run();
        Harness.input("");
        assertEquals(0, GameMidlet.current.xeng);
    }

    @Test
    public void drawToggleHidesTheMapScene() throws Exception {
        int y = PuaruVN.instance.height / 2;
        assertTrue(TextUtils.drawScene);
        new MenuAction(1002).run();
        assertEquals(0, pixel(y) & 0xffffff);
        new MenuAction(1002).run();
        assertTrue((pixel(y) & 0xffffff) != 0);
    }

    private static int pixel(int y) {
        Image img = Image.createImage(PuaruVN.instance.width, PuaruVN.instance.height);
        PuaruVN.instance.paint(img.getGraphics());
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, 4, y, 1, 1);
        return rgb[0];
    }

    @Test
    public void autoKissKissesEveryOtherPlayerUntilStopped() throws Exception {
        int mark = Harness.mark();
        new MenuAction(6).run();
        Harness.await(mark, "ACTION code=5 player=2");
        Harness.await(mark, "ACTION code=5 player=3");
        new MenuAction(6).run();
        assertFalse(AutoKissTask.running);
    }

    @Test
    public void quizTogglesFlipTheAnswerClient() {
        new MenuAction(4).run();
        assertFalse(AnswerClient.active);
        new MenuAction(4).run();
        assertTrue(AnswerClient.active);
        new MenuAction(5).run();
        assertTrue(AnswerClient.debugMode);
        new MenuAction(5).run();
        assertFalse(AnswerClient.debugMode);
    }

    @Test
    public void autoChatSendsTheSavedContentAndRefusesABadDelay() throws Exception {
        long delay = AutoChatTask.delayMs;
        new MenuAction(18).run();
        Harness.input("xin chao ca lop");
        Harness.input("x");
        assertEquals(delay, AutoChatTask.delayMs);
        new MenuAction(18).run();
        Harness.input("xin chao ca lop");
        Harness.input("1");
        assertEquals(1000, AutoChatTask.delayMs);
        assertEquals("Thay \u0111\u1ed5i th\u00e0nh c\u00f4ng", Harness.alertText());
        assertEquals("xin chao ca lop", SettingStore.get("autochat"));

        int mark = Harness.mark();
        new MenuAction(17).run();
        Harness.waitUntil(() -> Harness.count(mark, "CHAT text=xin chao ca lop") >= 2);
        new MenuAction(17).run();
        assertFalse(AutoChatTask.running);
    }

    @Test
    public void resetStopsEveryLoop() throws Exception {
        AutoChatTask.delayMs = 60000;
        new MenuAction(17).run();
        new MenuAction(6).run();
        TimedActionRunner.activeFlags[3] = 1;
        new MenuAction(13).run();
        assertFalse(AutoChatTask.running);
        assertFalse(AutoKissTask.running);
        assertEquals(0, TimedActionRunner.activeFlags[3]);
        assertEquals("\u0110\u00e3 d\u1eebng t\u1ea5t c\u1ea3", Harness.alertText());
    }

    @Test
    public void teleportAndTheFlagThatIgnoresBlockedTiles() throws Exception {
        int mark = Harness.mark();
        new MenuAction(1004).run();
        Harness.input("60");
        Harness.input("108");
        Harness.await(mark, "MOVE x=60 y=108 direction=0 kind=1");
        assertEquals(60, GameState.mainCharacter.posX);

        Harness.press(Canvas.KEY_NUM8);
        assertEquals(108, GameState.mainCharacter.posY);
        new MenuAction(1008).run();
        Harness.press(Canvas.KEY_NUM8);
        assertEquals(132, GameState.mainCharacter.posY);
        new MenuAction(1008).run();
        assertFalse(ToggleFlags.walkAnywhere);
    }

    @Test
    public void hiddenLabelsStayPlaceholders() throws Exception {
        new MenuAction(1007).run();
        Harness.waitUntil(() -> Harness.current() == MenuDisplay.getInstance().list);
        assertEquals("????????", MenuDisplay.getInstance().list.getString(0));
        assertSame(MenuDisplay.getInstance().list, Harness.current());
        PuaruVN.instance.hideDialog();
    }
}
