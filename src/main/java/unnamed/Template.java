package unnamed;

final class Template {

    final int imageId;

    Template(int imageId) {
        this.imageId = imageId;
    }
}
