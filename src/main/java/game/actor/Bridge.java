/*
 * A tile on layer 1 with type id 56 that type-50 (the player's id) and type-112 actors may always
 * cross, a type-55 actor may only enter, and every other type is refused.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

class Bridge extends Tile {
    public Bridge(float x, float y) {
        super(x, y);
        this.frame = GameAssets.getInstance().boxTrapAssets.getBoxTrapRegion();
    }

    @Override
    public int typeId() {
        return 56;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean leaving) {
        return switch(e.typeId()) {
            case 50, 112 -> true;
            // A launcher (code 55) may use the bridge only when leaving is false.
            case 55 -> !leaving;
            default -> false;
        };
    }

    @Override
    public int layer() {
        return 1;
    }
}
