package unnamed;

final class CommandAction implements Actionable
{
    private final int value;
    private final int kind;
    
    public CommandAction(final int value, final int kind) {
        this.value = value;
        this.kind = kind;
    }
    
    @Override
    public final void run() {
        if (kind == 1) {
            CommandUtils.handleCommand(new StringBuffer("/kcx ").append(value).toString());
        }
        else if (kind == 2) {
            CommandUtils.handleCommand(new StringBuffer("/kchv ").append(value).toString());
        }
        else if (kind == 3) {
            CommandUtils.handleCommand(new StringBuffer("/kct ").append(value).toString());
        }
        else if (kind == 4) {
            CommandUtils.handleCommand(new StringBuffer("/nhb ").append(value).toString());
        }
    }
}
