/*
 * Checks the chat helper that reacts to questions posted by the sender co.giao. An answer
 * announced in chat is stored under its question with accents removed, and the stored text is sent
 * again when the same question returns. Chat from other senders is only shown. The last test posts
 * a server menu's url entry and checks the reply shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class QuizTest {

    @BeforeClass
    public static void start() throws Exception {
        Harness.start();
    }

    @Test
    public void savedAnswerIsSentWhenTheQuestionComesAgain() throws Exception {
        int mark = Harness.mark();
        Harness.type("chat co.giao Thu do Viet Nam - ?");
        // No answer is stored yet, so this waits for any CHAT from the client, whatever its text.
        Harness.await(mark, "CHAT text=");
        Harness.type("chat co.giao Dap an la hanoi");
        Harness.await(mark, "CHAT text=hanoi");
        int again = Harness.mark();
        Harness.type("chat co.giao Thu do Viet Nam - ?");
        // A fresh mark means only a CHAT sent after the repeated question counts, not the earlier
        // one.
        Harness.await(again, "CHAT text=hanoi");
        assertTrue(ChatBox.lines.contains("co.giao: Thu do Viet Nam - ?"));
    }

    @Test
    public void ellipsisQuestionUsesItsFirstTenCharactersAndDebugBrackets() throws Exception {
        int mark = Harness.mark();
        Harness.type("chat co.giao Con meo keu... ?");
        Harness.await(mark, "CHAT text=");
        Harness.type("chat co.giao Dap an: meomeo");
        Harness.await(mark, "CHAT text=meomeo");
        AnswerClient.debugMode = true;
        int again = Harness.mark();
        // This question shares its first ten characters, Con meo ke, with the saved one, so the
        // saved answer is found, and debug mode wraps it in brackets.
        Harness.type("chat co.giao Con meo keu gi day... ?");
        Harness.await(again, "CHAT text=(meomeo)");
        // debugMode is static, so it is set back for the other tests.
        AnswerClient.debugMode = false;
    }

    @Test
    public void accentedLettersLoseTheirMarks() throws Exception {
        int mark = Harness.mark();
        Harness.type("chat co.giao M\u1ef5 Ch\u00e2u \u0103n g\u00ec - ?");
        Harness.await(mark, "CHAT text=");
        Harness.type("chat co.giao \u0110\u00e1p \u00e1n: \u0103n");
        // The answer ăn is sent as an, with its mark removed.
        Harness.await(mark, "CHAT text=an");
    }

    @Test
    public void chatFromAnyoneElseIsOnlyShown() throws Exception {
        int mark = Harness.mark();
        Harness.type("chat An Thu do Viet Nam - ?");
        Harness.waitUntil(() -> ChatBox.lines.contains("An: Thu do Viet Nam - ?"));
        // The half-second pause gives a late CHAT time to arrive, so the count of zero means
        // something.
        Thread.sleep(500);
        assertEquals(0, Harness.count(mark, "CHAT text="));
    }

    @Test
    public void serverMenuUrlEntryShowsTheWebAnswer() throws Exception {
        Harness.type("menu Web|H\u1ecfi;url;http://web.example/ask;q=B\u00ecnh|B\u00e0n;slot;2");
        Harness.waitUntil(() -> Harness.current() == MenuDisplay.getInstance().list && MenuDisplay.getInstance().list.size() == 2);
        assertEquals("Web", MenuDisplay.getInstance().list.getTitle());
        Harness.choose(0);
        // The answer server echoes the method, path and body of URLs it does not know, so this
        // alert shows the entry's body was POSTed to its URL and the reply was displayed.
        Harness.waitUntil(() -> "POST /ask q=B\u00ecnh".equals(Harness.alertText()));
    }
}
