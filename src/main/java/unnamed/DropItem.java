/*
 * Places a dropped item at random spots on the map, counting created instances in a static field.
 * layout either drops the item at a fresh random spot or, after move(), keeps its target unless
 * the reached spot is not walkable. Every spot lies right of the view start, with y between 72 and
 * 164 in steps of 4.
 */
package unnamed;

public final class DropItem extends PositionedSprite {

    public static int instanceCount = 0;
    public static Position spawnOrigin;

    public DropItem(int id, byte type, byte side) {
        super(0, 0, id, type);
        currentState = 0;
        animFrame = 0;
        instanceCount++;
    }

    // Picks a random spot right of the view start; a blocked spot is rolled again
    public final void layout() {
        targetPos = new Position();
        if (currentState == initialState) {
            // For example, with startColumn 2 the base x is 5 tiles in, plus the random offset;
            // RandomUtil.nextInt(24) shifted by 2 gives y 72 to 164.
            targetPos.x = posX = lastX = (ViewPort.startColumn + 3) * TileMap.TILE + computeOffsetX();
            targetPos.y = posY = lastY = 72 + (RandomUtil.nextInt(24) << 2);
            return;
        }
        move();
        // Only the position reached by move() is tested; a rerolled spot is used without a further
        // check.
        if (!TileMap.isWalkable(lastX, lastY)) {
            targetPos = new Position((ViewPort.startColumn + 3) * TileMap.TILE + computeOffsetX(), 72 + (RandomUtil.nextInt(24) << 2));
        }
        posX = targetPos.x;
        posY = targetPos.y;
        lastX = targetPos.x;
        lastY = targetPos.y;
    }

    private static int computeOffsetX() {
        // With 30 columns, edgeColumns 5 and startColumn 2, the bound is 18 times 6, or 108,
        // giving offsets 0 to 428 in steps of 4.
        return RandomUtil.nextInt((TileMap.columns - ViewPort.edgeColumns - ViewPort.startColumn - 5) * 6) << 2;
    }

    public final void setPosition(Position pos) {
        // Shifts the given position 48 up and left, then adds the same random x offset and a 0 to
        // 92 y offset.
        targetPos = new Position(pos.x - 48 + computeOffsetX(), pos.y - 48 + (RandomUtil.nextInt(24) << 2));
    }

    public final void update() {
        super.update();
    }
}
