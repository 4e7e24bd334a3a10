package unnamed;

final class DisplayConfig {

    // 1 for phone screens, 2 for the double-size images
    static int scaleLevel = 1;
}
