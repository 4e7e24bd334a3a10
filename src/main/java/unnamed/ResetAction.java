package unnamed;

// Stops every running helper loop
final class ResetAction implements Actionable {

    public void run() {
        AutoChatTask.running = false;
        AutoKissTask.running = false;
        BotTask.running = false;
        RepeatTask.repeatCount = 0;
        ActionWorker.clearModes();
        for (int i = 0; i < TimedActionRunner.activeFlags.length; i++) {
            TimedActionRunner.activeFlags[i] = 0;
        }
        PuaruVN.instance.showMessage("\u0110\u00e3 d\u1eebng t\u1ea5t c\u1ea3");
    }
}
