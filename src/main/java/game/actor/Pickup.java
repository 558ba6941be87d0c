/*
 * A ground tile (type 54, layer 0) drawn with an indexed border region. Only type-50 and type-112
 * actors may cross it, and it has no callbacks of its own.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

public class Pickup extends Tile {

    public Pickup(float x, float y, int index) {
        super(x, y);
        this.frame = GameAssets.getInstance().borderAssets.getBorderRegion(index);
    }

    @Override
    public int typeId() {
        return 54;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean leaving) {
        return switch(e.typeId()) {
            case 50, 112 -> true;
            default -> false;
        };
    }

    @Override
    public int layer() {
        return 0;
    }

}
