package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// Starts the two stand-ins and the MIDlet (headless, in this JVM) once for all tests
final class Harness {

    static final java.util.List<String> gameLog = Collections.synchronizedList(new ArrayList<String>());
    private static Writer gameInput;

    static synchronized void start() throws Exception {
        if (gameInput != null) {
            return;
        }
        int gamePort = freePort();
        int answerPort = freePort();
        Process game = stub("stubs/GameServer.java", gamePort, gameLog);
        stub("stubs/AnswerServer.java", answerPort, new ArrayList<String>());
        gameInput = new OutputStreamWriter(game.getOutputStream(), "UTF-8");
        waitUntil(() -> gameLog.size() > 0);
        System.setProperty("server", "localhost:" + gamePort);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(answerPort));
        Thread t = new Thread(() -> org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "main.GameMidlet" }));
        t.setDaemon(true);
        t.start();
        waitUntil(() -> PuaruVN.instance != null && PuaruVN.instance.current instanceof MainScreen);
        Thread.sleep(300);
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static Process stub(String file, int port, java.util.List<String> log) throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", file, String.valueOf(port))
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"))) {
                for (String line; (line = r.readLine()) != null;) {
                    log.add(line);
                }
            } catch (Exception e) {
                // stand-in ended
            }
        });
        reader.setDaemon(true);
        reader.start();
        return p;
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; the stand-in printed last: " + gameLog.subList(Math.max(0, gameLog.size() - 6), gameLog.size()));
            }
            Thread.sleep(20);
        }
    }

    static int mark() {
        return gameLog.size();
    }

    // Lines the game stand-in printed since mark that contain the text
    static int count(int mark, String text) {
        int n = 0;
        synchronized (gameLog) {
            for (int i = mark; i < gameLog.size(); i++) {
                if (gameLog.get(i).contains(text)) {
                    n++;
                }
            }
        }
        return n;
    }

    static void await(int mark, String text) throws InterruptedException {
        waitUntil(() -> count(mark, text) > 0);
    }

    static void type(String line) throws Exception {
        gameInput.write(line + "\n");
        gameInput.flush();
    }

    // Answers the open input dialog with OK
    static void input(String text) throws InterruptedException {
        waitUntil(() -> current() == PuaruVN.instance.inputDialog);
        InputDialog d = PuaruVN.instance.inputDialog;
        d.setString(text);
        d.commandAction(d.ok, d);
        settle();
    }

    // Chooses an item of the open menu list
    static void choose(int index) throws InterruptedException {
        waitUntil(() -> current() instanceof List && current() == MenuDisplay.getInstance().list);
        List list = MenuDisplay.getInstance().list;
        list.setSelectedIndex(index, true);
        MenuDisplay.getInstance().commandAction(List.SELECT_COMMAND, list);
        settle();
    }

    // Waits until the screen switch and the action the last choice queued have run
    static void settle() throws InterruptedException {
        boolean[] done = new boolean[1];
        PuaruVN.instance.display().callSerially(() -> done[0] = true);
        waitUntil(() -> done[0]);
    }

    static Displayable current() {
        return PuaruVN.instance.display().getCurrent();
    }

    static String alertText() {
        return current() instanceof Alert ? ((Alert) current()).getString() : null;
    }

    static void press(int keyCode) throws InterruptedException {
        PuaruVN.instance.keyPressed(keyCode);
        Thread.sleep(150);
    }
}
