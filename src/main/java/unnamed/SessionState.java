package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// The connection to the game server: its reader thread hands each message to MessageHandler,
// its MessageQueueWorker sends the queued ones once logged in
final class SessionState implements Runnable {

    private static SessionState instance;
    boolean connected;
    boolean ready;
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;
    private MessageQueueWorker worker;

    static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    void connect(String address) throws IOException {
        socket = (StreamConnection) Connector.open("socket://" + address);
        in = socket.openDataInputStream();
        out = socket.openDataOutputStream();
        connected = true;
        worker = new MessageQueueWorker(this);
        new Thread(worker).start();
        new Thread(this).start();
    }

    void send(Message m) {
        if (worker != null) {
            worker.enqueue(m);
        }
    }

    static void sendMessage(SessionState s, Message m) throws IOException {
        byte[] data = m.payload();
        synchronized (s) {
            s.out.writeByte(m.command);
            s.out.writeShort(data.length);
            s.out.write(data);
            s.out.flush();
        }
    }

    public void run() {
        try {
            while (connected) {
                byte command = in.readByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                MessageHandler.handle(new Message(command, data));
            }
        } catch (IOException e) {
            PuaruVN.instance.showMessage("M\u1ea5t k\u1ebft n\u1ed1i m\u00e1y ch\u1ee7");
        }
        connected = false;
        ready = false;
    }
}
