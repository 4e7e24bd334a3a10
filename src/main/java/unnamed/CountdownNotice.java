/*
 * Acts as a list entry that paints an item icon centred in an info panel cell and, at one set
 * counter value, rewrites the panel with the item's name and amount lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CountdownNotice extends ListItem {

    private ItemInfo item;
    private int startTime;
    private int period;

    public CountdownNotice(GameState state, String message, ItemList list, int period, ItemInfo item, int startTime) {
        super(message, list);
        this.period = period;
        this.item = item;
        this.startTime = startTime;
    }

    public final void update() {
        // Refills the info panel when its counter matches this entry
        if (InfoPanel.active && InfoPanel.counter - startTime == period) {
            InfoPanel.clearLines();
            InfoPanel.addLine(Texts.nameLabel + item.name);
            // A kind of 0 gets firstKindSuffix; every other kind gets otherKindSuffix.
            InfoPanel.addLine(Texts.amountLabel + item.amount + ((item.kind == 0) ? Texts.firstKindSuffix : Texts.otherKindSuffix));
        }
    }

    public final void paint(Graphics g, int x, int y) {
        // Anchor 3 is HCENTER|VCENTER, so the icon is centred in a cell whose top-left corner is
        // (x, y).
        ImageLoader.drawImage(g, item.iconId, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
    }
}
