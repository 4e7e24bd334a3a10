package unnamed;

import java.util.Vector;

import main.GameMidlet;

final class MenuAction implements Actionable
{
    private int kind;
    public static int trollCode;
    public static int targetX;
    public static int targetY;
    // How many tiles the pointer reaches: 3, or 99 for the whole map
    public static int pointerRange = 3;
    
    public MenuAction(final int kind) {
        this.kind = kind;
    }
    
    public final void run() {
        switch (kind) {
            case 1: {
                final Vector v = new Vector();
                v.addElement(new MenuItem("Chuy\u1ec5n Map", new MapTransferAction(-1)));
                v.addElement(new MenuItem("Chuy\u1ec5n Khu", new MenuAction(7)));
                v.addElement(new MenuItem("H\u00e0nh \u0110\u1ed9ng", new ActionHandler(-1)));
                v.addElement(new MenuItem("H\u1ed3i S\u1ee9c Kh\u1ecfe", new MenuAction(12)));
                v.addElement(new MenuItem("\u0110i Ai C\u1eadp", new MenuAction(2)));
                v.addElement(new MenuItem("Ch\u1ec9nh Tr\u1ecf", new MenuAction(25)));
                v.addElement(new MenuItem("Buff Th\u00f4ng Tin", new MenuAction(1001)));
                v.addElement(new MenuItem("T\u1eaft Draw", new MenuAction(1002)));
                MenuDisplay.getInstance().show(v, 1);
                break;
            }
            case 2: {
                BotTask.running = true;
                new Thread(new BotTask()).start();
                break;
            }
            case 3: {
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u01b0\u1ee3ng \u0111\u00e1 mu\u1ed1n mua", new MenuAction(8), 0);
                break;
            }
            case 4: {
                if (AnswerClient.active) {
                    AnswerClient.active = false;
                    PuaruVN.instance.showMessage("\u0110\u00e3 T\u1eaft Auto Anh Vi\u1ec7t");
                    break;
                }
                else {
                    AnswerClient.active = true;
                    PuaruVN.instance.showMessage("\u0110\u00e3 B\u1eadt Auto Anh Vi\u1ec7t");
                    break;
                }
            }
            case 5: {
                if (AnswerClient.debugMode) {
                    AnswerClient.debugMode = false;
                    PuaruVN.instance.showMessage("\u0110\u00e3 T\u1eaft Auto Gi\u00fap Anh Vi\u1ec7t");
                    break;
                }
                else {
                    AnswerClient.debugMode = true;
                    PuaruVN.instance.showMessage("\u0110\u00e3 B\u1eadt Auto Gi\u00fap Anh Vi\u1ec7t");
                    break;
                }
            }
            case 6: {
                if (AutoKissTask.running) {
                    AutoKissTask.running = false;
                    PuaruVN.instance.showMessage("\u0110\u00e3 T\u1eaft Auto Kiss");
                    break;
                }
                else {
                    AutoKissTask.running = true;
                    new Thread(new AutoKissTask()).start();
                    PuaruVN.instance.showMessage("\u0110\u00e3 B\u1eadt Auto Kiss");
                    break;
                }
            }
            case 7: {
                ItemSelector.getInstance().show(GameState.mapId);
                break;
            }
            case 8: {
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    final int amount = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    final Vector v2 = new Vector();
                    v2.addElement(new MenuItem("K.C.X", new CommandAction(amount, 1)));
                    v2.addElement(new MenuItem("K.C.H.V", new CommandAction(amount, 2)));
                    v2.addElement(new MenuItem("K.C.T", new CommandAction(amount, 3)));
                    v2.addElement(new MenuItem("N.H.B", new CommandAction(amount, 4)));
                    MenuDisplay.getInstance().show(v2, 1);
                    break;
                }
                break;
            }
            case 9: {
                MenuAction.pointerRange = 3;
                break;
            }
            case 12: {
                NetworkManager.getInstance().sendCommand(25, -1);
                break;
            }
            case 13: {
                new ResetAction().run();
                break;
            }
            case 14: {
                PuaruVN.instance.inputDialog.show("Nh\u1eadp Code Troll", new MenuAction(15), 0);
                break;
            }
            case 15: {
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    MenuAction.trollCode = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    PuaruVN.instance.inputDialog.show("Nh\u1eadp S\u1ed1 L\u1ea7n", new MenuAction(23), 0);
                    break;
                }
                break;
            }
            case 16: {
                final Vector v3 = new Vector();
                v3.addElement(new MenuItem(new StringBuffer(AutoChatTask.running ? "T\u1eaft" : "B\u1eadt").append(" Auto Chat").toString(), new MenuAction(17)));
                v3.addElement(new MenuItem("Thay \u0110\u1ed5i N\u1ed9i Dung", new MenuAction(18)));
                v3.addElement(new MenuItem("N\u1ed9i Dung C\u00f3 S\u1eb3n", new MenuAction(26)));
                MenuDisplay.getInstance().show(v3, 1);
                break;
            }
            case 17: {
                if (AutoChatTask.running) {
                    AutoChatTask.running = false;
                    PuaruVN.instance.showMessage("\u0110\u00e3 T\u1eaft Auto Chat");
                    break;
                }
                else {
                    AutoChatTask.running = true;
                    new Thread(new AutoChatTask()).start();
                    PuaruVN.instance.showMessage("\u0110\u00e3 B\u1eadt Auto Chat");
                    break;
                }
            }
            case 18: {
                PuaruVN.instance.inputDialog.show("Nh\u1eadp N\u1ed9i Dung", new MenuAction(19), 0);
                break;
            }
            case 19: {
                if (PuaruVN.instance.inputDialog.getText().equals("")) {
                    return;
                }
                SettingStore.save("autochat", PuaruVN.instance.inputDialog.getText());
                PuaruVN.instance.inputDialog.show("Nh\u1eadp Qu\u1ea3ng Ngh\u0129 (Gi\u00e2y)", new MenuAction(20), 0);
                break;
            }
            case 20: {
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    AutoChatTask.delayMs = Integer.parseInt(PuaruVN.instance.inputDialog.getText()) * 1000L;
                    PuaruVN.instance.showMessage("Thay \u0111\u1ed5i th\u00e0nh c\u00f4ng");
                    break;
                }
                break;
            }
            case 21: {
                final Vector v4 = new Vector();
                v4.addElement(new MenuItem("Nh\u1eadp Code Troll", new MenuAction(14)));
                v4.addElement(new MenuItem("H\u01b0\u1edbng D\u1eabn", new MenuAction(22)));
                MenuDisplay.getInstance().show(v4, 1);
                break;
            }
            case 22: {
                PuaruVN.instance.showMessage("*MA AUTO TROLL:\nS\u1ed1 9: Ph\u00e1o hoa (\u0110\u1eb9p) (1K Xu)\nS\u1ed1 17: N\u00e9m b\u00e1nh sinh nh\u1eadt (2K Xu)\nS\u1ed1 18: Ph\u00e1o n\u1ed5 (2K Xu)\nS\u1ed1 25: H\u1ed3i Ph\u1ee5c 100% S\u1ee9c Kh\u1ecfe (2K Xu)\nS\u1ed1 26: Th\u1ea3 l\u1ed3ng \u0111\u00e8n (2K Xu)\nS\u1ed1 44: N\u00e9m tuy\u1ebft (2K Xu)\nS\u1ed1 46: Ph\u00e1o t\u00e0i l\u1ed9c (2,5K Xu)\nS\u1ed1 47: Ph\u00e1o h\u1ea1nh ph\u00fac (1 L\u01b0\u1ee3ng)\nS\u1ed1 48: Ph\u00e1o Th\u1ecbnh v\u01b0\u1ee3ng (2 L\u01b0\u1ee3ng)");
                break;
            }
            case 23: {
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    RepeatTask.repeatCount = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    new Thread(new RepeatTask()).start();
                    break;
                }
                break;
            }
            case 24: {
                MenuAction.pointerRange = 99;
                break;
            }
            case 25: {
                final Vector v5 = new Vector();
                v5.addElement(new MenuItem("Tr\u1ecf Ng\u1eafn (B\u00ecnh Th\u01b0\u1eddng)", new MenuAction(9)));
                v5.addElement(new MenuItem("Tr\u1ecf Full Map", new MenuAction(24)));
                MenuDisplay.getInstance().show(v5, 1);
                break;
            }
            case 26: {
                ChatMenus.showAutoChatMenu();
                break;
            }
            case 1001: {
                ChatMenus.showBuffMenu();
                break;
            }
            case 1002: {
                TextUtils.drawScene = !TextUtils.drawScene;
                break;
            }
            case 1004: {
                PuaruVN.instance.inputDialog.show("Nh\u1eadp X", new MenuAction(1005), 0);
                break;
            }
            case 1005: {
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    MenuAction.targetX = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    PuaruVN.instance.inputDialog.show("Nh\u1eadp Y", new MenuAction(1006), 0);
                    break;
                }
                break;
            }
            case 1006: {
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    MenuAction.targetY = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    GameMidlet.instance.destX = MenuAction.targetX;
                    GameMidlet.instance.destY = MenuAction.targetY;
                    GameState.moveTo(GameMidlet.instance.destX, GameMidlet.instance.destY, 0, 1);
                    break;
                }
                break;
            }
            case 1007: {
                final Vector v6 = new Vector();
                v6.addElement(new MenuItem(CommandUtils.decodeChars(new int[]{19942073, 19942231, 19942107, 19942029, 19942081, 19942111, 19949898, 19942102}), new MenuAction(1004)));
                v6.addElement(new MenuItem(new StringBuffer(!ToggleFlags.walkAnywhere ? CommandUtils.decodeChars(new int[]{19942063, 19949850, 19942113}) : CommandUtils.decodeChars(new int[]{19942081, 19949852, 19942113})).append(CommandUtils.decodeChars(new int[]{19942029, 19942081, 19942222, 19942096, 19942101, 19942029, 19942063, 19942240, 19942107, 19942100})).toString(), new MenuAction(1008)));
                MenuDisplay.getInstance().show(v6, 1);
                break;
            }
            case 1008: {
                ToggleFlags.walkAnywhere = !ToggleFlags.walkAnywhere;
                break;
            }
        }
    }
}
