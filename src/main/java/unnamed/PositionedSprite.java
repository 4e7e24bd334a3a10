package unnamed;

// Something on the map that walks toward its target, one step a tick
public class PositionedSprite {

    public int posX;
    public int posY;
    public int lastX;
    public int lastY;
    public int id;
    public byte type;
    public int currentState;
    public int initialState;
    public int animFrame;
    public Position targetPos;

    public PositionedSprite(int x, int y, int id, byte type) {
        posX = x;
        posY = y;
        lastX = x;
        lastY = y;
        this.id = id;
        this.type = type;
    }

    // Settles where it stands: the target and the last spot become the current position
    public void move() {
        targetPos.x = posX;
        targetPos.y = posY;
        lastX = posX;
        lastY = posY;
    }

    public void update() {
        animFrame = (animFrame + 1) % 4;
        if (targetPos == null) {
            return;
        }
        lastX = posX;
        lastY = posY;
        int[] step = SettingStore.computeBounds(posX, posY, targetPos.x, targetPos.y);
        posX += step[0];
        posY += step[1];
    }
}
