package unnamed;

import java.util.Random;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// Settings kept in the phone's record stores across runs, and small shared helpers
final class SettingStore {

    static final Random random = new Random();

    static void save(String key, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore("set_" + key, true);
            byte[] data = value.getBytes("UTF-8");
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String get(String key) {
        try {
            RecordStore rs = RecordStore.openRecordStore("set_" + key, true);
            String value = rs.getNumRecords() == 0 ? null : new String(rs.getRecord(1), "UTF-8");
            rs.closeRecordStore();
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    static int abs(int v) {
        return v < 0 ? -v : v;
    }

    // The step per frame that brings (x, y) to (tx, ty) in four frames
    static int[] computeBounds(int x, int y, int tx, int ty) {
        return new int[] { step(tx - x), step(ty - y) };
    }

    private static int step(int d) {
        return d == 0 ? 0 : (d + (d > 0 ? 3 : -3)) / 4;
    }
}
