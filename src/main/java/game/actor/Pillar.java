/*
 * Static decor tile drawn on layer 1. Its level value picks one decor 0 region. Players and types
 * 55 and 112 can pass it.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

public class Pillar extends Tile {
    private final int index;

    public Pillar(float x, float y, int index) {
        super(x, y);
        this.index = index;
        this.frame = GameAssets.getInstance().decor0Assets.getDecor0Region(index);
    }

    @Override
    public int typeId() {
        return 60;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        int id = other.typeId();
        return id == 50 || id == 55 || id == 112;
    }

    @Override
    public int layer() {
        return 1;
    }
}
