package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ActionChainTest {

    @BeforeClass
    public static void start() throws Exception {
        Harness.start();
    }

    @Before
    public void noJobRuns() throws Exception {
        Harness.waitUntil(() -> !ActionWorker.busy && !TimedActionRunner.busy);
    }

    private static void sentExactly(int mark, String text, int n) throws Exception {
        Harness.waitUntil(() -> Harness.count(mark, text) >= n);
        Thread.sleep(300);
        assertEquals(n, Harness.count(mark, text));
    }

    @Test
    public void actionHandlerReachesEveryStarter() throws Exception {
        new ActionHandler(-1).run();
        Harness.choose(0);
        Harness.waitUntil(() -> MenuDisplay.getInstance().list.size() == 10);
        new ActionHandler(-1).run();
        Harness.choose(1);
        Harness.waitUntil(() -> MenuDisplay.getInstance().list.size() == 9);
        Harness.choose(0);
        Harness.waitUntil(() -> Harness.current() == PuaruVN.instance.inputDialog);
        assertEquals("S\u1ed1 l\u1ea7n n\u00e9m", PuaruVN.instance.inputDialog.getTitle());
        PuaruVN.instance.hideDialog();
    }

    @Test
    public void contributionChainSendsItsCountThenSaysDone() throws Exception {
        int mark = Harness.mark();
        new ActionStep(3).run();
        Harness.input("3");
        sentExactly(mark, "CONTRIBUTE target=2000000012 kind=0 value=1", 3);
        Harness.waitUntil(() -> "\u0110\u00e3 g\u00f3p xong".equals(Harness.alertText()));
    }

    @Test
    public void exchangeChainSendsItsCount() throws Exception {
        int mark = Harness.mark();
        new ActionStep(19).run();
        Harness.input("3");
        sentExactly(mark, "EXCHANGE id=2000000715 kind=2 option=2", 3);
        Harness.waitUntil(() -> "\u0110\u00e3 \u0111\u1ed5i xong".equals(Harness.alertText()));
    }

    @Test
    public void lanternChainAsksADelay() throws Exception {
        int mark = Harness.mark();
        new ActionStep(9).run();
        Harness.input("3");
        Harness.input("20");
        sentExactly(mark, "ACTION code=71 player=1", 3);
        Harness.waitUntil(() -> "\u0110\u00e3 th\u1ea3 \u0111\u00e8n l\u01b0\u1ee3ng.".equals(Harness.alertText()));
    }

    @Test
    public void aZeroCountLeavesNoModeForTheNextJob() throws Exception {
        int mark = Harness.mark();
        new ActionStep(5).run();
        Harness.input("0");
        noJobRuns();
        new ActionStep(19).run();
        Harness.input("3");
        sentExactly(mark, "EXCHANGE id=2000000715 kind=2 option=2", 3);
        new ShootSetupAction(16).run();
        Harness.input("0");
        Harness.input("10");
        noJobRuns();
        new ShootSetupAction(22).run();
        Harness.input("3");
        Harness.input("10");
        sentExactly(mark, "EXCHANGE id=2000000715 kind=1 option=2", 3);
        assertEquals(0, Harness.count(mark, "EXCHANGE id=2000000015"));
        assertEquals(0, Harness.count(mark, "kind=1 option=0"));
    }

    @Test
    public void aNegativeDelayLeavesNoJobRunning() throws Exception {
        int mark = Harness.mark();
        new ActionStep(9).run();
        Harness.input("3");
        Harness.input("-5");
        noJobRuns();
        new ActionStep(1).run();
        Harness.input("2");
        sentExactly(mark, "CONTRIBUTE target=2000000015 kind=0 value=0", 2);
        Harness.waitUntil(() -> "\u0110\u00e3 g\u00f3p xong".equals(Harness.alertText()));
        new ShootSetupAction(16).run();
        Harness.input("3");
        Harness.input("-5");
        noJobRuns();
        new ShootSetupAction(19).run();
        Harness.input("2");
        Harness.input("300");
        sentExactly(mark, "EXCHANGE id=2000000715 kind=1 option=1", 2);
    }

    @Test
    public void aSecondJobWaitsUntilTheFirstEnds() throws Exception {
        String wait = "\u0110ang ch\u1ea1y, vui l\u00f2ng \u0111\u1ee3i";
        int mark = Harness.mark();
        new ActionStep(9).run();
        Harness.input("2");
        Harness.input("500");
        new ActionStep(3).run();
        Harness.settle();
        assertEquals(wait, Harness.alertText());
        sentExactly(mark, "ACTION code=71 player=1", 2);
        Harness.waitUntil(() -> "\u0110\u00e3 th\u1ea3 \u0111\u00e8n l\u01b0\u1ee3ng.".equals(Harness.alertText()));
        new ShootSetupAction(19).run();
        Harness.input("2");
        Harness.input("1000");
        new ShootSetupAction(16).run();
        Harness.settle();
        assertEquals(wait, Harness.alertText());
        sentExactly(mark, "EXCHANGE id=2000000715 kind=1 option=1", 2);
        assertEquals(0, Harness.count(mark, "CONTRIBUTE"));
    }

    @Test
    public void emptyOrNonNumberAnswerStartsNothing() throws Exception {
        int mark = Harness.mark();
        new ActionStep(1).run();
        Harness.input("");
        new ActionStep(12).run();
        Harness.input("ba");
        new ShootSetupAction(16).run();
        Harness.input("3");
        Harness.input("");
        Thread.sleep(300);
        assertFalse(ActionWorker.giveMode);
        assertEquals(0, TimedActionRunner.activeFlags[5]);
        assertEquals(0, Harness.count(mark, "<<"));
    }

    @Test
    public void timedThrowUsesTheCopiedPowerOfTheSelectedPlayer() throws Exception {
        GameState.selectedObject = (Player) GameState.players.elementAt(0);
        new ShootSetupAction(25).run();
        int mark = Harness.mark();
        new ShootSetupAction(4).run();
        Harness.input("3");
        Harness.input("10");
        sentExactly(mark, "CONTRIBUTE target=2 kind=1 value=25", 3);
        Harness.waitUntil(() -> "\u0110\u00e3 n\u00e9m xong".equals(Harness.alertText()));
        assertEquals(0, TimedActionRunner.activeFlags[1]);
    }

    @Test
    public void timedGiftAndExchange() throws Exception {
        GameState.selectedObject = (Player) GameState.players.elementAt(1);
        int mark = Harness.mark();
        new ShootSetupAction(13).run();
        Harness.input("3");
        Harness.input("10");
        sentExactly(mark, "ACTION code=74 player=3", 3);
        new ShootSetupAction(22).run();
        Harness.input("3");
        Harness.input("10");
        sentExactly(mark, "EXCHANGE id=2000000715 kind=1 option=2", 3);
    }

    @Test
    public void throwWithNoSelectionSaysSo() throws Exception {
        GameState.selectedObject = null;
        int mark = Harness.mark();
        new ShootSetupAction(1).run();
        Harness.input("3");
        Harness.input("10");
        Harness.waitUntil(() -> "Ch\u01b0a ch\u1ecdn ng\u01b0\u1eddi ch\u01a1i".equals(Harness.alertText()));
        assertEquals(0, Harness.count(mark, "CONTRIBUTE"));
    }

    @Test
    public void stoneBuyingSendsTheStoneAndAmount() throws Exception {
        int mark = Harness.mark();
        new MenuAction(3).run();
        Harness.input("4");
        Harness.choose(1);
        Harness.await(mark, "BUY item=1002 amount=4");
        CommandUtils.handleCommand("/nhb 2");
        Harness.await(mark, "BUY item=1004 amount=2");
    }
}
