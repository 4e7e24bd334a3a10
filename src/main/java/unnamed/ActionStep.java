/*
 * Runs a chain of dialog steps that set up and start one batch job. A prompting step opens the
 * shared input dialog and hands it an ActionStep carrying the next step number. That next step
 * reads the dialog text, stores the count (and for two chains also a delay) in ActionWorker's
 * static fields, and switches on one mode flag. It then starts a thread running a new
 * ActionWorker. Steps share state only through those static fields, and the busy check at the top
 * keeps every step from acting while a job runs.
 */
package unnamed;

final class ActionStep implements Actionable {

    /**
     * Chooses which case of run executes; a value with no case, such as the default 0 or anything
     * above 22, makes run do nothing.
     */
    private int step = 0;
    public static int total = 0;

    public ActionStep(int step) {
        this.step = step;
    }

    // Odd steps ask for a value, the following step checks it and starts the worker
    @Override
    public final void run() {
        // busy is set in the ActionWorker constructor before its thread starts, so this check
        // blocks prompts as well as confirmations from the moment a job is created until it
        // finishes.
        if (ActionWorker.busy) {
            PuaruVN.instance.showMessage("\u0110ang ch\u1ea1y, vui l\u00f2ng \u0111\u1ee3i");
            return;
        }
        // Steps 1-8 and 15-22 go prompt then start, while 9-11 and 12-14 go prompt, second prompt,
        // then start.
        switch (step) {
            case 1:
                // The ActionStep for step 2 handed to the dialog reads the text typed into this
                // prompt.
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n \u0111\u01b0a", new ActionStep(2), 0);
                break;
            case 2:
                // Empty text is rejected before isInteger is asked; invalid input leaves every
                // static untouched and starts nothing. A count of 0 or less still starts a worker,
                // which runs no loop, clears all modes and drops busy.
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    // The flag and remaining are both written before Thread.start, so the new
                    // thread sees both when it first tests its loop conditions.
                    ActionWorker.giveMode = true;
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    // Creating the worker here sets busy on this thread, so a step run right after
                    // is blocked even before the worker's run method begins.
                    new Thread(new ActionWorker()).start();
                }
                break;
            case 3:
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n g\u00f3p", new ActionStep(4), 0);
                break;
            case 4:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.contributeMode = true;
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    new Thread(new ActionWorker()).start();
                }
                break;
            case 5:
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n \u0111\u1ed5i x5 quay s\u1ed1", new ActionStep(6), 0);
                break;
            case 6:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.spinSwapMode = true;
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    new Thread(new ActionWorker()).start();
                }
                break;
            case 7:
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n \u0111\u1ed5i x5 n\u00e2ng c\u1ea5p", new ActionStep(8), 0);
                break;
            case 8:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.spinUpgradeMode = true;
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    new Thread(new ActionWorker()).start();
                }
                break;
            case 9:
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n th\u1ea3", new ActionStep(10), 0);
                break;
            case 10:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    // Only the count is stored here, with no mode flag, so cancelling the second
                    // prompt leaves remaining set but no job running.
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    PuaruVN.instance.inputDialog.show("Qu\u1ea3ng ngh\u0129", new ActionStep(11), 0);
                }
                break;
            case 11:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.lanternMode = true;
                    // The second value is a pause in milliseconds between requests, parsed as a
                    // long. For example, count 3 with 500 gives three requests about half a second
                    // apart.
                    ActionWorker.delayMillis = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                    new Thread(new ActionWorker()).start();
                }
                break;
            case 12:
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n t\u1eb7ng k\u1eb9o", new ActionStep(13), 0);
                break;
            case 13:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    // Reuses the same dialog for the delay, so step 14 reads the new text, not the
                    // count typed for step 13.
                    PuaruVN.instance.inputDialog.show("Qu\u1ea3ng ngh\u0129", new ActionStep(14), 0);
                }
                break;
            case 14:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.candyMode = true;
                    ActionWorker.delayMillis = Long.parseLong(PuaruVN.instance.inputDialog.getText());
                    new Thread(new ActionWorker()).start();
                }
                break;
            case 15:
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n \u0111\u1ed5i n\u1ebfn b\u1eb1ng tr\u1ee9ng", new ActionStep(16), 0);
                break;
            case 16:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.eggSwapMode = true;
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    new Thread(new ActionWorker()).start();
                }
                break;
            case 17:
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n \u0111\u1ed5i n\u1ebfn b\u1eb1ng s\u1eeda", new ActionStep(18), 0);
                break;
            case 18:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.repairSwapMode = true;
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    new Thread(new ActionWorker()).start();
                }
                break;
            case 19:
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n \u0111\u1ed5i b\u00ecnh th\u1ea7n k\u1ef3", new ActionStep(20), 0);
                break;
            case 20:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.magicBottleSwapMode = true;
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    new Thread(new ActionWorker()).start();
                }
                break;
            case 21:
                PuaruVN.instance.inputDialog.show("S\u1ed1 l\u1ea7n \u0111\u1ed5i b\u00ecnh r\u1ed7ng", new ActionStep(22), 0);
                break;
            case 22:
                if (!PuaruVN.instance.inputDialog.getText().equals("") && CommandUtils.isInteger(PuaruVN.instance.inputDialog.getText())) {
                    ActionWorker.emptySwapMode = true;
                    ActionWorker.remaining = Integer.parseInt(PuaruVN.instance.inputDialog.getText());
                    // As the last case, this one needs no break.
                    new Thread(new ActionWorker()).start();
                }
        }
    }
}
