/*
 * Fence tile on layer 1 showing the fence region picked by frameNumber. It has no animation, and
 * its canInteract refuses every actor, so nothing can enter it.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

public class StaticProp extends Tile {


    public StaticProp(float x, float y, int frameNumber) {
        super(x, y);

        frame = GameAssets.getInstance().fenceAssets.getFenceRegion(frameNumber);
    }

    @Override
    public int typeId() { return 64; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        return false;
    }

    @Override
    public int layer() {
        return 1;
    }
}
