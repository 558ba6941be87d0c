package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * A gate that turns to its next frame each time the player
 * leaves it. The current frame determines from which
 * directions the player may enter
 */
public class RotatingGate extends Tile {

    /**
     * There is one row per frame, with columns indexed by direction.index(). Each row opens two
     * adjacent sides. Each next frame shifts both open indices down by one, wrapping from 0 to 3.
     */
    private static final boolean[][] openMask = {
            { true, false, false, true },
            { false, false, true, true },
            { false, true, true, false },
            { true, true, false, false }
    };

    private final Array<TextureAtlas.AtlasRegion> frames;
    private int frameIndex;

    public RotatingGate(float x, float y, int frameIndex) {
        super(x, y);
        this.frames = GameAssets.getInstance().roundGateAssets.getRegions();
        this.frameIndex = frameIndex;
        this.frame = frames.get(frameIndex);
    }

    @Override
    public int typeId() {
        return 83;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        // The cast is reached only for type 50.
        if (!(actor.typeId() == 50) || ((Player)actor).getMode() == PlayerState.DRIVE)
            return false;
        // Unless leaving, the direction is turned before the mask lookup.
        if (!leaving)
            direction = direction.opposite();
        return openMask[frameIndex][direction.index()];
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        // Cycles through 0, 1, 2, 3, then back to 0.
        frameIndex = ++frameIndex % 4;
        this.frame = frames.get(frameIndex);
    }

    @Override
    public void onExit(DirectionalActor actor) {
        if (actor.typeId() == 50) {
            activate();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.GATE);
        }
    }
}
