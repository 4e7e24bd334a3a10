/*
 * A mutable pair of map coordinates; the constructor without arguments leaves it at (0, 0).
 */
package unnamed;

public final class Position {

    public int x;
    public int y;

    public Position() {
    }

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
