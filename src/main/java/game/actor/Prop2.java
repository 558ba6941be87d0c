/*
 * Static scenery tile for type 61. It has no callbacks or animation and only draws its region on
 * layer 1.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

/**
 * Never interactive. The value only picks a decor 1 region.
 */
public class Prop2 extends Tile {
    public Prop2(float x, float y, int index) {
        super(x, y);
        this.frame = GameAssets.getInstance().decor1Assets.getDecor1Region(index);
    }

    @Override
    public int typeId() {
        return 61;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        return false;
    }

    @Override
    public int layer() {
        return 1;
    }
}
