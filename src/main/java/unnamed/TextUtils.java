package unnamed;

final class TextUtils {

    // Off: the map scene is not drawn
    static boolean showBanner = true;
    static int frameCount = 0;
}
