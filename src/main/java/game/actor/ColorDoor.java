/*
 * Keeps a door that flips between two frames whenever a switch of its own color calls
 * onColorSwitched. Actors of types 50 and 112 may pass only while it shows frame 0.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.BlockColor;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * A colored door that toggles between open and closed when
 * notified of its color. It is passable only while open
 */
public class ColorDoor extends Tile {

    private final Array<TextureAtlas.AtlasRegion> frames;
    private int frameIndex;
    private BlockColor color;

    public ColorDoor(float x, float y, int frameIndex, BlockColor color) {
        super(x, y);
        this.frames = GameAssets.getInstance().blockAssets.getRegions(color);
        this.frameIndex = frameIndex;
        this.frame = frames.get(frameIndex);
        this.color = color;
    }

    @Override
    public int typeId() {
        return 52;
    }

    @Override
    public void onColorSwitched(BlockColor color) {
        if (this.color == color) {
            // Pre-increment, then modulo 2, alternates the index: 0 becomes 1 and 1 becomes 0.
            // Switches of other colors leave it untouched.
            frameIndex = ++frameIndex % 2;
            this.frame = frames.get(frameIndex);
        }
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return (actor.typeId() == 50 || actor.typeId() == 112) && frameIndex == 0;
    }

    @Override
    public int layer() {
        return 0;
    }
}
