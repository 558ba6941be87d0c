/*
 * A scenery tile whose picture is chosen once from the tree regions by index. It sits on layer 1
 * and refuses every actor.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

/**
 * Purely visual: nothing interacts with it. The index only selects a tree region.
 */
public class Tree extends Tile {
    private final int index;

    public Tree(float x, float y, int index) {
        super(x, y);
        this.index = index;
        this.frame = GameAssets.getInstance().treeAssets.getTreeRegion(index);
    }

    @Override
    public int typeId() {
        return 99;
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
