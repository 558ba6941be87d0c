/*
 * A ground tile drawn from the hill atlas by index, on layer 0. Only type 112 actors may pass it,
 * and every other type is blocked.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

public class Marker extends Tile {

    public Marker(float x, float y, int i) {
        super(x, y);
        frame = GameAssets.getInstance().hillAssets.getRegion(i);
    }

    @Override
    public int typeId() {
        return 72;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return actor.typeId() == 112;
    }

    @Override
    public int layer() {
        return 0;
    }
}
