/*
 * Sends the stored text as a LOGIN message. Before that, it shows the loading screen when the
 * session is not connected yet, or closes the open dialog otherwise.
 */
package unnamed;

final class LoginAction implements Actionable
{
    private final String message;
    
    LoginAction(final BaseOwner owner, final String message) {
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
