/*
 * An immutable item sent by the server: its id, name, amount, kind byte and icon id.
 */
package unnamed;

final class ItemInfo {

    final int itemId;
    final String name;
    final int amount;
    final byte kind;
    final int iconId;

    ItemInfo(int itemId, String name, int amount, byte kind, int iconId) {
        this.itemId = itemId;
        this.name = name;
        this.amount = amount;
        this.kind = kind;
        this.iconId = iconId;
    }
}
