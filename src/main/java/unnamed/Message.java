/*
 * Builds outgoing messages and wraps incoming payloads. A Message made from a command number has
 * only a writer: the put methods append big-endian values and return the same object for chaining,
 * and payload returns the bytes written so far. A Message made with a payload has only a reader,
 * so each instance is used for writing or for reading, never both.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// One message: its command number and payload, sent as (command, length, payload).
// The command numbers are shared with stubs/GameServer.java and listed in README.
final class Message {

    static final byte MESSAGE = 1;
    static final byte MAP = 2;
    static final byte ZONES = 3;
    static final byte LOGIN = 4;
    static final byte JOIN_ZONE = 5;
    static final byte MOVE = 6;
    static final byte CHAT = 7;
    static final byte ACTION = 8;
    static final byte COMMAND = 9;
    static final byte CONTRIBUTE = 10;
    static final byte EXCHANGE = 11;
    static final byte BUY = 12;
    static final byte SLOT = 13;
    static final byte DEAL = 14;
    static final byte PLAY = 15;
    static final byte PASS = 16;
    static final byte REVEAL = 17;
    static final byte SCORE = 18;
    static final byte PASSED = 19;
    static final byte SAY = 20;
    static final byte END = 21;
    static final byte MENU = 22;
    static final byte DROP = 23;
    static final byte COUNTDOWN = 24;
    static final byte ITEMS = 25;

    /**
     * Kept as a byte, so command numbers above 127 read back as negative values.
     */
    final byte command;
    private ByteArrayOutputStream bytes;
    private DataOutputStream out;
    private DataInputStream in;

    Message(int command) {
        this.command = (byte) command;
        bytes = new ByteArrayOutputStream();
        out = new DataOutputStream(bytes);
    }

    Message(byte command, byte[] payload) {
        this.command = command;
        in = new DataInputStream(new ByteArrayInputStream(payload));
    }

    DataInputStream reader() {
        return in;
    }

    byte[] payload() {
        return bytes.toByteArray();
    }

    /**
     * Only the low 8 bits of v are written.
     */
    Message putByte(int v) {
        try {
            out.writeByte(v);
        } catch (IOException e) {
            // a byte array takes every write
        }
        return this;
    }

    /**
     * Only the low 16 bits of v are written, and they come out high byte first.
     */
    Message putShort(int v) {
        try {
            out.writeShort(v);
        } catch (IOException e) {
            // a byte array takes every write
        }
        return this;
    }

    Message putInt(int v) {
        try {
            out.writeInt(v);
        } catch (IOException e) {
            // a byte array takes every write
        }
        return this;
    }

    Message putUTF(String v) {
        try {
            out.writeUTF(v);
        } catch (IOException e) {
            // a byte array takes every write
        }
        return this;
    }

    /**
     * The length goes out as one byte ahead of the data, so the reader expects at most 255 bytes.
     */
    Message putBytes(byte[] v) {
        putByte(v.length);
        for (int i = 0; i < v.length; i++) {
            putByte(v[i]);
        }
        return this;
    }

    /**
     * Reads the unsigned length byte and then exactly that many bytes; readFully throws
     * EOFException if the payload ends first.
     */
    static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] v = new byte[in.readUnsignedByte()];
        in.readFully(v);
        return v;
    }
}
