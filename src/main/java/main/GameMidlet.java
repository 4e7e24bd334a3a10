/*
 * Keeps static references to the running MIDlet and the current player for the game classes to
 * read. startApp returns at once when the canvas already exists, so a resume after pauseApp does
 * not build and log in a second one.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.PlayerInfo;
import unnamed.PuaruVN;

// Starts the game: creates the canvas, shows it and logs in with the "user" setting
public class GameMidlet extends MIDlet {

    public static GameMidlet instance;
    public static PlayerInfo current;
    public int destX;
    public int destY;

    protected void startApp() {
        if (PuaruVN.instance != null) {
            return;
        }
        instance = this;
        new PuaruVN();
        Display.getDisplay(this).setCurrent(PuaruVN.instance);
        String user = System.getProperty("user");
        // System.getProperty returns null when no "user" property is set, and the login then uses
        // the fixed default name.
        PuaruVN.instance.login(user == null ? "nguoichoi" : user);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
