package unnamed;

import java.util.Hashtable;

final class RequestAction implements Actionable
{
    private final String url;
    private final String data;
    
    public RequestAction(final String url, final String data) {
        this.url = url;
        this.data = data;
    }
    
    public void run() {
        ConnectionFactory.instance = null;
        ConnectionFactory.getInstance().request(new Hashtable(), url, data, (byte)(-1));
    }
}
