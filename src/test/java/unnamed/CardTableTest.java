package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class CardTableTest {

    private static CardTableScreen table;

    @BeforeClass
    public static void start() throws Exception {
        Harness.start();
    }

    @AfterClass
    public static void leave() {
        if (table != null) {
            CardTableScreen.endRound(false);
            table.onCommand(32, 0);
        }
    }

    private static Object field(String name) throws Exception {
        Field f = CardTableScreen.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(table);
    }

    private static Vector hand() throws Exception {
        return (Vector) field("hand");
    }

    // Sits at slot 1 through the card room's slot menu and waits for the deal
    private static void sitDown() throws Exception {
        if (table != null && PuaruVN.instance.current == table) {
            return;
        }
        int mark = Harness.mark();
        new MapTransferAction(MapTransferAction.CARD_ROOM).run();
        Harness.waitUntil(() -> Harness.current() == MenuDisplay.getInstance().list && MenuDisplay.getInstance().list.size() == 4);
        Harness.choose(1);
        Harness.await(mark, "SLOT slot=1");
        Harness.waitUntil(() -> PuaruVN.instance.current == CardTableScreen.instance && CardScreen.inRound);
        table = CardTableScreen.instance;
        Harness.waitUntil(() -> table.activeSeat == 1);
    }

    private static void deal(int... ids) throws Exception {
        Vector cards = new Vector();
        for (int id : ids) {
            cards.addElement(new Card((byte) id));
        }
        table.startRound(1, (byte) 30, cards);
        CardOverlay.reset();
    }

    private static void toggle(int index) throws Exception {
        table.cursor = index;
        Harness.press(Canvas.KEY_NUM2);
    }

    private static void play() {
        CardOverlay.reset();
        table.onCommand(table.iconTurn.id, 0);
    }

    private static void tablePlayed(int... ids) throws Exception {
        byte[] b = new byte[ids.length];
        for (int i = 0; i < ids.length; i++) {
            b[i] = (byte) ids[i];
        }
        table.onCardsPlayed(2, b, 1);
    }

    @Test
    public void roundDealsSortedAndPlaysByTheRules() throws Exception {
        sitDown();
        Vector dealt = hand();
        assertEquals(13, dealt.size());
        for (int i = 1; i < dealt.size(); i++) {
            assertTrue(((Card) dealt.elementAt(i - 1)).id < ((Card) dealt.elementAt(i)).id);
        }

        table.autoOpen = true;
        deal(0, 5, 9, 13, 14, 20, 24, 28, 33, 38, 41, 44, 50);
        toggle(1);
        assertEquals((byte) 0, field("selectedType"));
        play();
        assertTrue(CardOverlay.texts.contains(TextConstants.msgMustOpen));
        toggle(1);
        int mark = Harness.mark();
        toggle(0);
        play();
        Harness.await(mark, "PLAY cards=[0]");
        Harness.waitUntil(() -> Harness.count(mark, ">> 16 PASS") == 3);
        Harness.waitUntil(() -> table.activeSeat == 1);

        Harness.type("played 2 1 51");
        Harness.waitUntil(() -> {
            try {
                return ((Byte) field("lastPlayType")).byteValue() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        toggle(0);
        play();
        assertTrue(CardOverlay.texts.contains(TextConstants.msgInvalidPlay));
    }

    @Test
    public void heoFallsToThreePairsAndAPairOnlyToAHigherPair() throws Exception {
        sitDown();
        table.autoOpen = false;
        deal(0, 1, 4, 5, 8, 9, 16, 17, 24, 25, 30);
        tablePlayed(51);
        toggle(6);
        play();
        assertTrue(CardOverlay.texts.contains(TextConstants.msgInvalidPlay));
        toggle(6);
        int mark = Harness.mark();
        for (int i = 0; i < 6; i++) {
            toggle(i);
        }
        assertEquals((byte) 4, field("selectedType"));
        play();
        Harness.await(mark, "PLAY cards=[0, 1, 4, 5, 8, 9]");
        Harness.waitUntil(() -> Harness.count(mark, ">> 16 PASS") == 3);
        Thread.sleep(200);

        tablePlayed(20, 21);
        toggle(0);
        toggle(1);
        play();
        assertTrue(CardOverlay.texts.contains(TextConstants.msgInvalidPlay));
        toggle(0);
        toggle(1);
        int pair = Harness.mark();
        toggle(2);
        toggle(3);
        play();
        Harness.await(pair, "PLAY cards=[24, 25]");
        assertFalse(CardOverlay.texts.contains(TextConstants.msgInvalidPlay));
    }

    @Test
    public void aFreshTurnLiftsAPass() throws Exception {
        sitDown();
        table.autoOpen = false;
        deal(4, 8, 12);
        Harness.type("pass");
        Harness.waitUntil(() -> table.rightMenu == table.iconPass);
        Harness.type("turn 0 1 1");
        toggle(0);
        Harness.waitUntil(() -> table.rightMenu == table.iconTurn);
        int mark = Harness.mark();
        Harness.press(-7);
        Harness.await(mark, "PLAY cards=[4]");
    }

    @Test
    public void aTapOnTheRightPartOfTheLastCardSelectsIt() throws Exception {
        sitDown();
        deal(4, 8, 12);
        int x = (Integer) field("handX") + 2 * table.cardSpacing + (Integer) field("cardWidth") / 2 - 2;
        int y = (Integer) field("handY");
        PuaruVN.instance.pointerPressed(x, y);
        PuaruVN.instance.pointerReleased(x, y);
        Card last = (Card) hand().elementAt(2);
        Harness.waitUntil(() -> last.selected);
    }

    @Test
    public void classifyNamesTheSevenTypes() {
        assertEquals(-1, CardRules.classify(new byte[0]));
        assertEquals(0, CardRules.classify(new byte[] { 51 }));
        assertEquals(2, CardRules.classify(new byte[] { 5, 4 }));
        assertEquals(-1, CardRules.classify(new byte[] { 4, 8 }));
        assertEquals(3, CardRules.classify(new byte[] { 4, 5, 7 }));
        assertEquals(6, CardRules.classify(new byte[] { 8, 9, 10, 11 }));
        assertEquals(1, CardRules.classify(new byte[] { 8, 0, 4 }));
        assertEquals(1, CardRules.classify(new byte[] { 36, 40, 44 }));
        assertEquals(-1, CardRules.classify(new byte[] { 40, 44, 48 }));
        assertEquals(-1, CardRules.classify(new byte[] { 0, 4, 12 }));
        assertEquals(4, CardRules.classify(new byte[] { 0, 1, 4, 5, 8, 9 }));
        assertEquals(5, CardRules.classify(new byte[] { 0, 1, 4, 5, 8, 9, 12, 13 }));
        assertEquals(-1, CardRules.classify(new byte[] { 0, 1, 4, 5, 12, 13 }));
        assertEquals(-1, CardRules.classify(new byte[] { 40, 41, 44, 45, 48, 49 }));
        byte[] cards = { 9, 2, 30, 0 };
        CardRules.sortCards(cards);
        assertEquals("[0, 2, 9, 30]", java.util.Arrays.toString(cards));
    }
}
