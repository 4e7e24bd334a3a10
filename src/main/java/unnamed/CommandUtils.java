package unnamed;

final class CommandUtils {

    // The stones that the chat commands buy, and their item ids
    private static final String[] STONE_COMMANDS = { "/kcx", "/kchv", "/kct", "/nhb" };
    private static final int[] STONE_ITEMS = { 1001, 1002, 1003, 1004 };

    static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static void sleepMillis(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
            // NOP
        }
    }

    // Hidden labels are not decoded: each code shows as one '?'
    static String decodeChars(int[] codes) {
        char[] c = new char[codes.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = '?';
        }
        return new String(c);
    }

    // "/kcx N": buys N of that stone
    static void handleCommand(String command) {
        String[] parts = ChatMenus.split(command, " ");
        for (int i = 0; i < STONE_COMMANDS.length; i++) {
            if (STONE_COMMANDS[i].equals(parts[0])) {
                ActionSender.getInstance().send(STONE_ITEMS[i], Integer.parseInt(parts[1]));
            }
        }
    }
}
