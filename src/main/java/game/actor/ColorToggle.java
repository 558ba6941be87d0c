/*
 * A two-state pillar that flips between its frames each time a colour switch of its own colour
 * fires. It lets types 50 and 112 through only while it shows frame 0. The constructor's i sets
 * the starting frame and must be a valid index into the frames for that colour.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.BlockColor;
import app.data.Direction;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class ColorToggle extends Tile {

    private final Array<TextureAtlas.AtlasRegion> frames;
    private int frameIndex;
    private BlockColor color;

    public ColorToggle(float x, float y, int i, BlockColor color) {
        super(x, y);
        frames = GameAssets.getInstance().pillarAssets.getRegions(color);
        frameIndex = i;
        frame = frames.get(frameIndex);
        this.color = color;
    }

    @Override
    public int typeId() {
        return 80;
    }

    @Override
    public void onColorSwitched(BlockColor color) {
        if (this.color == color) {
            // Pre-increment followed by modulo alternates between 0 and 1: starting from 1, the
            // value becomes 2 % 2 = 0.
            frameIndex = ++frameIndex % 2;
            frame = frames.get(frameIndex);
        }
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        int type = actor.typeId();
        if (type == 50 || type == 112) {
            return frameIndex == 0;
        } else {
            return false;
        }
    }

    @Override
    public int layer() {
        return 1;
    }
}
