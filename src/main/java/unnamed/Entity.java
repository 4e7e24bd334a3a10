/*
 * Pairs a template id with a name, both fixed at construction.
 */
package unnamed;

final class Entity {

    final int templateId;
    final String name;

    Entity(int templateId, String name) {
        this.templateId = templateId;
        this.name = name;
    }
}
