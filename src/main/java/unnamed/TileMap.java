package unnamed;

// The map's tiles, 24 pixels square; positions are in pixels
final class TileMap {

    static final int TILE = 24;
    static int columns;
    static int rows;
    static byte[] walkable = new byte[0];

    static boolean isWalkable(int x, int y) {
        int c = x / TILE;
        int r = y / TILE;
        return x >= 0 && y >= 0 && c < columns && r < rows && walkable[r * columns + c] != 0;
    }
}
