package unnamed;

final class ToggleFlags {

    // On: the player's moves ignore blocked tiles
    static boolean walkAnywhere = false;
}
