/*
 * Animates one sprite by drawing a frame from a vertical strip image, image entry 874, at a fixed
 * position. update picks the current frame each tick, either stepping through one of three
 * eight-frame sequences every other tick or holding fixedFrame when isFixed is true. paint then
 * draws that frame. Frame size is static and is reset by every constructor, so all instances share
 * it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite {

    private int posX;

    private int frameIndex;

    int fixedFrame;

    boolean isFixed;

    private static int[][] frameSequences = {
        { 6, 0, 7, 1, 6, 2, 7, 3 },
        { 6, 5, 7, 4, 6, 3, 7, 2 },
        { 7, 4, 6, 1, 7, 3, 6, 5 }
    };

    private int posY;

    /**
     * Static, so the most recent constructor decides the frame size for every instance: 54 by 50,
     * or 108 by 108 when scaleLevel is 2.
     */
    private static byte frameWidth;

    private static byte frameHeight;

    private int currentFrame;

    private int sequenceIndex;

    /**
     * sequenceType must be 0, 1 or 2, the row indices of frameSequences, or update will index out
     * of bounds.
     */
    public AnimatedSprite(int x, int y, int sequenceType, int staticFrame, boolean isStatic) {
        posX = x;
        posY = y;
        sequenceIndex = sequenceType;
        fixedFrame = staticFrame;
        isFixed = isStatic;
        frameWidth = 54;
        frameHeight = 50;
        if (DisplayConfig.scaleLevel == 2) {
            frameWidth = 108;
            frameHeight = 108;
        }
        
    }

    public final void paint(Graphics g) {
        if (ImageLoader.getEntry((short)874).status != -1) {
            // The frame's top edge is currentFrame times frameHeight, so frame 3 at scale level 2
            // starts at y 324. Anchor 17 is TOP|HCENTER, so posX is the frame's horizontal centre.
            g.drawRegion(ImageLoader.getEntry((short)874).image, 0, currentFrame * frameHeight, frameWidth, frameHeight, 0, posX, posY, 17);
        }
    }

    public final void update() {
        if (!isFixed) {
            // Advances the sequence every second tick
            if (PuaruVN.instance.tickCount % 2 == 0) {
                frameIndex++;
                // A sequence has 8 entries, so index 8 wraps to 0.
                if (frameIndex > frameSequences[sequenceIndex].length - 1) {
                    frameIndex = 0;
                }
            }
            currentFrame = frameSequences[sequenceIndex][frameIndex];

        } else {
            currentFrame = fixedFrame;
        }
    }
}
