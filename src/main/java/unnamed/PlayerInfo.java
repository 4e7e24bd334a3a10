/*
 * Adds the server's player id, the display name and two more currencies to Player; loadMap
 * compares the id to find the local player.
 */
package unnamed;

public class PlayerInfo extends Player {

    public final int playerId;
    public final String name;
    public int power;
    // xu is the player's chips
    public int luong;
    public int xeng;

    public PlayerInfo(int playerId, String name) {
        this.playerId = playerId;
        this.name = name;
    }
}
