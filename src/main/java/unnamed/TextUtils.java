package unnamed;

final class TextUtils {

    // Off: the map scene is not drawn
    static boolean drawScene = true;
    static int frameCount = 0;
}
