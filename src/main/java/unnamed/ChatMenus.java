package unnamed;

import java.util.Vector;

// ======================================================================
// ChatMenus — menu builders and a string splitter
// ======================================================================

public final class ChatMenus {

    public static void addMenuItems(Vector items) {
        items.insertElementAt(
                new MenuItem(CommandUtils.decodeChars(new int[]{19942081, 19942102, 19949876, 19942107, 19942029, 19942234, 19942096, 19942101}),
                        new MenuAction(1)), 0);
        items.insertElementAt(new MenuItem(
                CommandUtils.decodeChars(new int[]{19942074, 19942098, 19942107, 19942114, 19942029, 19942073, 19942231, 19942107, 19942029, 19942081, 19942111, 19949898, 19942102}),
                new MenuAction(1007)), items.size() - 1);
        items.insertElementAt(new MenuItem(
                new StringBuffer(
                        !AutoKissTask.running
                                ? CommandUtils.decodeChars(new int[]{19942063, 19949850, 19942113})
                                : CommandUtils.decodeChars(new int[]{19942081, 19949852, 19942113}))
                        .append(CommandUtils.decodeChars(new int[]{19942062, 19942114, 19942113, 19942108, 19942029, 19942072, 19942102, 19942112, 19942112}))
                        .toString(),
                new MenuAction(6)), items.size() - 1);

        if (GameState.mapId == MapTransferAction.CLASSROOM) {
            items.insertElementAt(new MenuItem(
                    new StringBuffer(
                            !AnswerClient.active
                                    ? CommandUtils.decodeChars(new int[]{19942063, 19949850, 19942113})
                                    : CommandUtils.decodeChars(new int[]{19942081, 19949852, 19942113}))
                            .append(CommandUtils.decodeChars(new int[]{19942029, 19942062, 19942114, 19942113, 19942108, 19942029, 19942081, 19942111, 19949840, 19942029, 19942073, 19949898, 19942102, 19942029, 19942062, 19942042, 19942083}))
                            .toString(),
                    new MenuAction(4)), 0);
            items.insertElementAt(new MenuItem(
                    new StringBuffer(
                            !AnswerClient.debugMode
                                    ? CommandUtils.decodeChars(new int[]{19942063, 19949850, 19942113})
                                    : CommandUtils.decodeChars(new int[]{19942081, 19949852, 19942113}))
                            .append(CommandUtils.decodeChars(new int[]{19942029, 19942062, 19942114, 19942113, 19942108, 19942029, 19942069, 19949892, 19942029, 19942081, 19942111, 19949904, 19942029, 19942062, 19942042, 19942083}))
                            .toString(),
                    new MenuAction(5)), 1);
        }

        items.insertElementAt(
                new MenuItem(CommandUtils.decodeChars(new int[]{19942074, 19942098, 19942107, 19942114, 19942029, 19942062, 19942114, 19942113, 19942108, 19942029, 19942064, 19942101, 19942094, 19942113}), new MenuAction(16)),
                items.size() - 1);
        items.insertElementAt(new MenuItem(
                CommandUtils.decodeChars(new int[]{19942074, 19942098, 19942107, 19942114, 19942029, 19942081, 19942111, 19942108, 19942105, 19942105}),
                new MenuAction(21)), items.size() - 1);
        items.insertElementAt(
                new MenuItem(CommandUtils.decodeChars(new int[]{19942269, 19942256, 19942107, 19942100, 19942029, 19942085, 19942114, 19949842, 19942113}),
                        new MenuAction(13)), items.size() - 1);
    }

    public static void showAutoChatMenu() {
        Vector v = new Vector();
        v.addElement(new MenuItem(CommandUtils.decodeChars(new int[]{19942064, 19942108, 19942107, 19942029, 19942068, 19949842, 19942114}), new AutoChatAction(1)));
        v.addElement(new MenuItem(CommandUtils.decodeChars(new int[]{19942081, 19942111, 19942222, 19942102, 19942029, 19942081, 19942102, 19942106}), new AutoChatAction(2)));
        v.addElement(new MenuItem(CommandUtils.decodeChars(new int[]{19942064, 19942108, 19942107, 19942029, 19942081, 19942101, 19949884}), new AutoChatAction(3)));
        MenuDisplay.getInstance().show(v, 1);
    }

    public static void showBuffMenu() {
        Vector v = new Vector();
        v.addElement(new MenuItem("Buff Xu", new BuffAction(0)));
        v.addElement(new MenuItem("Buff L\u01b0\u1ee3ng", new BuffAction(2)));
        v.addElement(new MenuItem("Buff X\u00e8ng", new BuffAction(4)));
        MenuDisplay.getInstance().show(v, 1);
    }

    public static String[] split(String str, String delimiter) {
        Vector v = new Vector();
        if (!str.endsWith(delimiter)) {
            str = new StringBuffer(str).append(delimiter).toString();
        }
        int pos = 0;
        for (int next = str.indexOf(delimiter); next != -1; next = str.indexOf(delimiter, pos)) {
            v.addElement(str.substring(pos, next));
            pos = next + delimiter.length();
        }
        String[] result = new String[v.size()];
        v.copyInto(result);
        return result;
    }
}
