package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

/**
 * A static {@link Tile} whose image is chosen by its index.
 * Actors of types 50, 55 and 112 may enter it
 */
public class FixedTile extends Tile {

    public FixedTile(float x, float y, int frameIndex) {
        super(x, y);
        // frameIndex only picks the image. Entry is allowed regardless of direction, entering or leaving.
        this.frame = GameAssets.getInstance().shoreAssets.getRegion(frameIndex);
    }

    @Override
    public int typeId() {
        return 88;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return actor.typeId() == 50 || actor.typeId() == 55 || actor.typeId() == 112;
    }

    @Override
    public int layer() {
        return 0;
    }
}
