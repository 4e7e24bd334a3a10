package unnamed;

// The small shared sprites: the selection cursor and the move hints
final class SpriteHolder {

    private static SpriteHolder instance;
    final SpriteSheet sprites = new SpriteSheet(900, 12);

    static SpriteHolder getInstance() {
        if (instance == null) {
            instance = new SpriteHolder();
        }
        return instance;
    }
}
