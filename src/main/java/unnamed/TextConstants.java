package unnamed;

final class TextConstants {

    static final String LOADING = "\u0110ang k\u1ebft n\u1ed1i...";
    static final String labelMenu = "B\u1ecf l\u01b0\u1ee3t";
    static final String labelCancel = "H\u1ee7y";
    static final String labelPlay = "B\u1ecf qua";
    static final String labelTurn = "\u0110\u00e1nh";
    static final String labelPassed = "\u0110\u00e3 b\u1ecf";
    static final String labelLeave = "R\u1eddi b\u00e0n";
    static final String labelReady = "S\u1eb5n s\u00e0ng";
    static final String[] typeNames = { "R\u00e1c", "S\u1ea3nh", "\u0110\u00f4i", "S\u00e1m", "Ba \u0111\u00f4i th\u00f4ng", "B\u1ed1n \u0111\u00f4i th\u00f4ng", "T\u1ee9 qu\u00fd" };
    static final String msgMustOpen = "Ph\u1ea3i \u0111\u00e1nh 3 b\u00edch";
    static final String msgInvalidPlay = "B\u00e0i kh\u00f4ng h\u1ee3p l\u1ec7";
    static final String msgTurn = "V\u1ec1 th\u1ee9 ";
    static final String msgPass = "B\u1ecf l\u01b0\u1ee3t";
    static final String msgRoundStart = " \u0111\u00e1nh tr\u01b0\u1edbc";

    static String pointsSuffix() {
        return "xu";
    }
}
