package unnamed;

final class ViewPort {

    // The first column on screen, and the columns kept free at the map's right edge
    static int startColumn = 0;
    static int edgeColumns = 2;
}
