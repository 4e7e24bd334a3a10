package unnamed;

final class Texts {

    static final String nameLabel = "T\u00ean: ";
    static final String amountLabel = "S\u1ed1 l\u01b0\u1ee3ng: ";
    static final String firstKindSuffix = " c\u00e1i";
    static final String otherKindSuffix = " ng\u00e0y";
    static final String timeUp = "H\u1ebft gi\u1edd";
}
