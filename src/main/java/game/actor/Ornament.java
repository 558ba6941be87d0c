package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

/**
 * Player and cannon can interact. The index only selects a water decor 0 region.
 */
public class Ornament extends Tile {

    public Ornament(float x, float y, int index) {
        super(x, y);
        this.frame = GameAssets.getInstance().waterDecor0Assets.getWaterDecor0Region(index);
    }

    @Override
    public int typeId() {
        return 102;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        int id = other.typeId();
        return id == 50 || id == 112;
    }

    @Override
    public int layer() {
        return 0;
    }
}
