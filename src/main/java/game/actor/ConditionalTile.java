package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

/**
 * A tile that actors of type 65 may enter unless it is solid,
 * and that launches them onward in their own direction.
 * Actors of type 112 may always enter it
 */
public class ConditionalTile extends Tile {

    private final int frameIndex;


    public ConditionalTile(float x, float y, int frameIndex) {
        super(x, y);
        // frameIndex only chooses the image. Passability for type 65 depends on the inherited solid
        // field.
        this.frameIndex = frameIndex;
        this.frame = GameAssets.getInstance().skyAssets.getRegion(frameIndex);
    }

    @Override
    public int typeId() {
        return 89;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        switch (actor.typeId()) {
            case 65:
                return !solid;
            case 112:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void onCollide(DirectionalActor actor) {
        // Launches the actor onward in its current direction.
        if (actor.typeId() == 65)
            actor.launch(actor.direction);
    }
}
