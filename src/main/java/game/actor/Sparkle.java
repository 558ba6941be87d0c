/*
 * An animated tile that blocks every actor and steps through its four frames on a timer. The
 * starting frame comes from the colour's index. act adds up elapsed time and calls activate once
 * it passes duration, then chooses the next interval. That interval is a new random value between
 * 1 and 7 each time when the constructor received 255.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.BlockColor;
import app.data.Direction;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class Sparkle extends Tile {

    private final Array<TextureAtlas.AtlasRegion> frames = GameAssets.getInstance().mushroomAssets.getRegions();
    private int frameIndex;
    private float duration;
    private float elapsed;
    private boolean randomDuration;

    /**
     * color.getIndex() must be a valid frame index, and activate then cycles through all four frames.
     */
    public Sparkle(float x, float y, BlockColor color, float duration) {
        super(x, y);
        frameIndex = color.getIndex();
        frame = frames.get(frameIndex);
        // a duration of 255 means a random interval
        randomDuration = duration == 255;
        // A duration of 0 or less turns the animation off, because act then never advances.
        this.duration = nextDuration(randomDuration, duration);
    }

    private float nextDuration(boolean randomDuration, float duration) {
        if (randomDuration) {
            return MathUtils.random(1f, 7f);
        } else {
            return duration;
        }
    }

    @Override
    public int typeId() {
        return 78;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return false;
    }

    @Override
    public void act(float delta) {
        if (duration > 0) {
            elapsed += delta;
            if (elapsed > duration) {
                activate();
                duration = nextDuration(randomDuration, duration);
                // elapsed is reset to 0 instead of being reduced by duration, so time past the
                // interval is dropped. With duration 2 and frames of 0.3, the switch happens at
                // 2.1 and the next count starts from zero.
                elapsed = 0;
            }
        }
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void activate() {
        // 3 becomes 4 % 4 = 0, so the frames repeat 0, 1, 2, 3.
        frameIndex = ++frameIndex % 4;
        frame = frames.get(frameIndex);
    }
}
