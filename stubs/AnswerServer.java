// Replaces the quiz-answer web service, which cannot be reached here. The client reaches it as its
// HTTP proxy (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=8088), so the URLs in the code stay:
//   /quiz/java/processing.php?query=K          the text stored under K (empty if none)
//   /quiz/java/save.php?query=K&response=R     stores R under K, answers a page ending in "> R"
//   any other URL                              the method, path and body it got
// The pairs are kept in memory. Run: java stubs/AnswerServer.java [port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnswerServer {

    static final Map<String, String> answers = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", AnswerServer::answer);
        server.start();
        System.out.println("AnswerServer on port " + port);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        if (path.endsWith("/quiz/java/processing.php")) {
            reply = answers.getOrDefault(q.getOrDefault("query", ""), "");
        } else if (path.endsWith("/quiz/java/save.php")) {
            answers.put(q.getOrDefault("query", ""), q.getOrDefault("response", ""));
            reply = "<html><body><b>Saved</b> " + q.getOrDefault("response", "");
        } else {
            reply = ex.getRequestMethod() + " " + path + (body.isEmpty() ? "" : " " + body);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " body=" + body) + " -> " + reply);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
