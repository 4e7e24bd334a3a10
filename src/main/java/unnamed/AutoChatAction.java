package unnamed;

final class AutoChatAction implements Actionable
{
    private int step;
    
    public AutoChatAction(final int step) {
        this.step = step;
    }
    
    public final void run() {
        switch (step) {
            case 0: {
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                AutoChatTask.delayMs = Integer.parseInt(PuaruVN.instance.inputDialog.getText()) * 1000L;
                PuaruVN.instance.showMessage("Thay \u0111\u1ed5i th\u00e0nh c\u00f4ng");
                break;
            }
            case 1: {
                SettingStore.save("autochat", "(!!!)---(!!!)   (/.+,...,+)   (0)...(0)");
                PuaruVN.instance.inputDialog.show("Nh\u1eadp Qu\u1ea3ng Ngh\u0129 (Gi\u00e2y)", new AutoChatAction(0), 0);
                break;
            }
            case 2: {
                SettingStore.save("autochat", "*LLL**LLL* *LLLLLLLLL* *LLLLLL* *LL*");
                PuaruVN.instance.inputDialog.show("Nh\u1eadp Qu\u1ea3ng Ngh\u0129 (Gi\u00e2y)", new AutoChatAction(0), 0);
                break;
            }
            case 3: {
                SettingStore.save("autochat", "/)/)/)/) (*,,*)(*,,*) (,,)(,,)(,,)(,,)");
                PuaruVN.instance.inputDialog.show("Nh\u1eadp Qu\u1ea3ng Ngh\u0129 (Gi\u00e2y)", new AutoChatAction(0), 0);
                break;
            }
        }
    }
}
