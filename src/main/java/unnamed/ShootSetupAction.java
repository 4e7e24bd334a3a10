package unnamed;

// ======================================================================
// ShootSetupAction — asks for a repeat count and a delay, then starts
// a TimedActionRunner for the chosen action
// ======================================================================

final class ShootSetupAction implements Actionable
{
    private int step;
    public static int lastValue = 0;
    
    public ShootSetupAction(final int step) {
        this.step = step;
    }
    
    @Override
    public void run() {
        // One timed job at a time; step 25 only takes the power
        if (step < 25 && TimedActionRunner.busy) {
            PuaruVN.instance.showMessage("Đang chạy, vui lòng đợi");
            return;
        }
        switch (step) {

            // ---- Action 0 ----
            case 1:
                PuaruVN.instance.inputDialog.show("Số lần ném", new ShootSetupAction(2), 0);
                break;
            case 2:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                PuaruVN.instance.inputDialog.show("Quảng nghĩ", new ShootSetupAction(3), 0);
                break;
            case 3:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.activeFlags[0] = 1;
                TimedActionRunner.delayMs = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                new Thread(new TimedActionRunner()).start();
                break;

            // ---- Action 1 ----
            case 4:
                PuaruVN.instance.inputDialog.show("Số lần ném", new ShootSetupAction(5), 0);
                break;
            case 5:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                PuaruVN.instance.inputDialog.show("Quảng nghĩ", new ShootSetupAction(6), 0);
                break;
            case 6:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.activeFlags[1] = 1;
                TimedActionRunner.delayMs = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                new Thread(new TimedActionRunner()).start();
                break;

            // ---- Action 2 ----
            case 7:
                PuaruVN.instance.inputDialog.show("Số lần tặng", new ShootSetupAction(8), 0);
                break;
            case 8:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                PuaruVN.instance.inputDialog.show("Quảng nghĩ", new ShootSetupAction(9), 0);
                break;
            case 9:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.activeFlags[2] = 1;
                TimedActionRunner.delayMs = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                new Thread(new TimedActionRunner()).start();
                break;

            // ---- Action 3 ----
            case 10:
                PuaruVN.instance.inputDialog.show("Số lần tặng", new ShootSetupAction(11), 0);
                break;
            case 11:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                PuaruVN.instance.inputDialog.show("Quảng nghĩ", new ShootSetupAction(12), 0);
                break;
            case 12:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.activeFlags[3] = 1;
                TimedActionRunner.delayMs = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                new Thread(new TimedActionRunner()).start();
                break;

            // ---- Action 4 ----
            case 13:
                PuaruVN.instance.inputDialog.show("Số lần tặng", new ShootSetupAction(14), 0);
                break;
            case 14:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                PuaruVN.instance.inputDialog.show("Quảng nghĩ", new ShootSetupAction(15), 0);
                break;
            case 15:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.activeFlags[4] = 1;
                TimedActionRunner.delayMs = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                new Thread(new TimedActionRunner()).start();
                break;

            // ---- Action 5 ----
            case 16:
                PuaruVN.instance.inputDialog.show("Số lần đổi", new ShootSetupAction(17), 0);
                break;
            case 17:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                PuaruVN.instance.inputDialog.show("Quảng nghĩ", new ShootSetupAction(18), 0);
                break;
            case 18:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.activeFlags[5] = 1;
                TimedActionRunner.delayMs = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                new Thread(new TimedActionRunner()).start();
                break;

            // ---- Action 6 ----
            case 19:
                PuaruVN.instance.inputDialog.show("Số lần đổi", new ShootSetupAction(20), 0);
                break;
            case 20:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                PuaruVN.instance.inputDialog.show("Quảng nghĩ", new ShootSetupAction(21), 0);
                break;
            case 21:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.activeFlags[6] = 1;
                TimedActionRunner.delayMs = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                new Thread(new TimedActionRunner()).start();
                break;

            // ---- Action 7 ----
            case 22:
                PuaruVN.instance.inputDialog.show("Số lần đổi", new ShootSetupAction(23), 0);
                break;
            case 23:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                PuaruVN.instance.inputDialog.show("Quảng nghĩ", new ShootSetupAction(24), 0);
                break;
            case 24:
                if (PuaruVN.instance.inputDialog.getText().equals("") || !CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    return;
                }
                TimedActionRunner.activeFlags[7] = 1;
                TimedActionRunner.delayMs = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                new Thread(new TimedActionRunner()).start();
                break;

            case 25:
                TimedActionRunner.power = ((PlayerInfo) GameState.selectedObject).power;
                break;
            default:
                return;
        }
    }
}
