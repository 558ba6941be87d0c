/*
 * Two-state water tile whose frames come from the water assets by region. The player may cross it
 * only in state 1, while types 55 and 112 always pass. A type-55 mover colliding in state 0 is
 * hidden and flips the tile to state 1, which opens it to the player. Type 76 is relaunched when
 * it collides.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class Toggler extends Tile {
    private final Array<TextureAtlas.AtlasRegion> regions;
    private int state;

    public Toggler(float x, float y, int region) {
        super(x, y);
        this.regions = GameAssets.getInstance().waterAssets.getWaterFrames(region);
        this.state = 0;
        this.frame = regions.get(state);
    }

    @Override
    public int typeId() {
        return 101;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        int id = other.typeId();

        if (id == 50) return state == 1;
        if (id == 55 || id == 112) return true;
        // Type 76 passes only over state 0 while the inherited solid flag is false.
        if (id == 76) return state == 0 && !solid;

        return false;
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void activate() {
        state = ++state % 2;
        frame = regions.get(state);
    }

    @Override
    public void onCollide(DirectionalActor other) {
        if (other.typeId() == 76) {
            // Type 76 is sent on in its current direction in either state.
            other.launch(other.direction);
        } else if (other.typeId() == 55 && state == 0) {
            other.setVisible(false);
            activate();
        }
    }
}
