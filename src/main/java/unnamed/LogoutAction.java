package unnamed;

final class LogoutAction implements Actionable
{
    private final String message;
    
    LogoutAction(final BaseOwner obj, final String message) {
        this.message = message;
    }
    
    public final void run() {
        if (!SessionState.getInstance().connected) {
            PuaruVN.instance.setLoadingText(TextConstants.LOADING);
            PuaruVN.instance.showLoadingScreen();
        }
        else {
            PuaruVN.instance.hideDialog();
        }
        NetworkManager.getInstance().sendMessage(Message.LOGIN, message);
    }
}
