/*
 * A start pad tile (type 92, layer 0) with a fixed frame, given the actor name "start". Type-50
 * and type-112 actors may cross it.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

/**
 * Marks the starting pad for the player.
 */
public class StartMarker extends Tile {
    public StartMarker(float x, float y) {
        super(x, y);
        this.frame = GameAssets.getInstance().startAssets.getRegion();

        this.setName("start");
    }
@Override
    public int typeId() {
        return 92;
    }

    @Override
    public boolean canInteract(DirectionalActor m, Direction d, boolean leaving) {
        return switch (m.typeId()) {
            case 50, 112 -> true;
            default -> false;
        };

    }

    @Override
    public int layer() {
        return 0;
    }
}
