/*
 * A lazily created singleton. request stores the headers, URL and body in fields, then starts a
 * thread whose run opens the connection, copies each header, posts the body when there is one, and
 * reads the whole response. The response, decoded as UTF-8 and trimmed, goes to showMessage, or
 * the exception's message does on failure. Requests share the fields of this one instance, so each
 * thread reads whatever the latest request stored.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

// Web requests; the answer is shown as a message
final class ConnectionFactory implements Runnable {

    static ConnectionFactory instance;
    private Hashtable headers;
    private String url;
    private String data;

    static ConnectionFactory getInstance() {
        if (instance == null) {
            instance = new ConnectionFactory();
        }
        return instance;
    }

    // Sends data by POST (GET when there is none) on a thread of its own
    void request(Hashtable headers, String url, String data, byte type) {
        this.headers = headers;
        this.url = url;
        this.data = data;
        new Thread(this).start();
    }

    public void run() {
        try {
            HttpConnection con = (HttpConnection) Connector.open(url);
            // headers must not be null; enumerating a null table throws, and the catch below
            // reports it as a connection error.
            for (Enumeration e = headers.keys(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                con.setRequestProperty(key, (String) headers.get(key));
            }
            // A null or empty body skips setRequestMethod, so the connection keeps
            // HttpConnection's default GET.
            if (data != null && data.length() > 0) {
                con.setRequestMethod(HttpConnection.POST);
                OutputStream out = con.openOutputStream();
                out.write(data.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = con.openInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int c;
            // Bytes are copied one at a time until read returns -1 at the end of the stream.
            while ((c = in.read()) != -1) {
                bytes.write(c);
            }
            in.close();
            con.close();
            PuaruVN.instance.showMessage(new String(bytes.toByteArray(), "UTF-8").trim());
        } catch (Exception e) {
            PuaruVN.instance.showMessage("L\u1ed7i k\u1ebft n\u1ed1i: " + e.getMessage());
        }
    }
}
