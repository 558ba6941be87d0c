/*
 * Keeps a four-frame gate that the player rotates by hitting it and that steers actors of type
 * 112. canInteract admits a type 112 mover only from the open sides of the current frame, and
 * onCollide then turns it according to that frame. Players may enter from any direction unless
 * driving. activate is the only place the frame advances, cycling 0, 1, 2, 3 and back to 0.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * A gate that turns to its next frame when the player hits it
 * and turns colliding actors according to its current frame.
 * The frame also determines from which directions those
 * actors may enter
 */
public class TurnGate extends Tile {

    /**
     * There is one row per frame, with columns indexed by direction.index(). It is consulted only
     * for type 112 entering, not leaving.
     */
    private static final boolean[][] openMask = {
            { true, false, false, true },
            { false, false, true, true },
            { false, true, true, false },
            { true, true, false, false }
    };

    private final Array<TextureAtlas.AtlasRegion> frames;
    private int frameIndex;

    public TurnGate(float x, float y, int frameIndex) {
        super(x, y);
        this.frames = GameAssets.getInstance().shieldAssets.getRegions();
        this.frameIndex = frameIndex;
        this.frame = frames.get(frameIndex);
    }

    @Override
    public int typeId() {
        return 113;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        switch (actor.typeId()) {
            case 50:
                return ((Player)actor).getMode() != PlayerState.DRIVE;
            case 112:
                if (leaving)
                    return true;
                // The travel direction is reversed before the lookup, so the mask column stands
                // for the side the mover comes from rather than the way it heads.
                direction = direction.opposite();
                return openMask[frameIndex][direction.index()];
        }
        return false;
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        frameIndex = ++frameIndex % 4;
        this.frame = frames.get(frameIndex);
    }

    @Override
    public void onCollide(DirectionalActor actor) {
        if (actor.typeId() == 112) {
            Direction newDirection;
            // Frame 0 turns DOWN to RIGHT and LEFT to UP. Frame 1 turns UP to RIGHT and LEFT to
            // DOWN. Frame 2 turns UP to LEFT and RIGHT to DOWN. Frame 3 turns RIGHT to UP and DOWN
            // to LEFT. Any other pairing returns early and leaves the direction unchanged.
            switch(actor.direction) {
                case UP:
                    if (frameIndex == 1)
                        newDirection = Direction.RIGHT;
                    else if (frameIndex == 2)
                        newDirection = Direction.LEFT;
                    else return;
                    break;
                case RIGHT:
                    if (frameIndex == 2)
                        newDirection = Direction.DOWN;
                    else if (frameIndex == 3)
                        newDirection = Direction.UP;
                    else return;
                    break;
                case DOWN:
                    if (frameIndex == 0)
                        newDirection = Direction.RIGHT;
                    else if (frameIndex == 3)
                        newDirection = Direction.LEFT;
                    else return;
                    break;
                case LEFT:
                    if (frameIndex == 0)
                        newDirection = Direction.UP;
                    else if (frameIndex == 1)
                        newDirection = Direction.DOWN;
                    else return;
                    break;
                default:
                    return;
            }
            actor.setDirection(newDirection);
        }
    }

    @Override
    public void onHit(DirectionalActor actor) {
        // Only a hit by the player turns the gate. Type 112 movers are steered but never rotate
        // it.
        if (actor.typeId() == 50) {
            activate();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.GATE);
        }
    }
}
