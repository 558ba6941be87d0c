/*
 * Fixed scenery: the picture is set at construction and never changes, and the tile blocks
 * everything.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

/** Decorative item on layer 1; its frame is chosen by index. */
public class Fountain extends Tile {

    public Fountain(float x, float y, int frameNumber) {
        super(x, y);

        // frameNumber indexes the fountain regions directly and no range check is made.
        frame = GameAssets.getInstance().fountainRegions.getRegion(frameNumber);
    }

    @Override
    public int typeId() { return 108; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        // Refuses every actor from every direction.
        return false;
    }

    @Override
    public int layer() {
        // Layer 1, the same layer as the trees, rockets and pillar switches in this package.
        return 1;
    }
}
