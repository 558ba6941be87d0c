package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

/** Static decoration on layer 0. No interaction or animation. */
public class StaticSprite extends Tile {


    /**
     * frameNumber indexes the water decor 1 regions directly and no range check is made.
     */
    public StaticSprite(float x, float y, int frameNumber) {
        super(x, y);

        frame = GameAssets.getInstance().waterDecor1Assets.getWaterDecor1Region(frameNumber);
    }

    @Override
    public int typeId() { return 103; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        // Refuses every actor, whatever the direction or block state.
        return false;
    }

    @Override
    public int layer() {
        return 0;
    }
}
