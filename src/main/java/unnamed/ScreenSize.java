package unnamed;

// The canvas height, kept by PuaruVN
final class ScreenSize {

    static int height;
}
