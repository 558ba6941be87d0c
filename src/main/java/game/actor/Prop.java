/*
 * A ground tile drawn from the pavement atlas by index, on layer 0. It only lets types 50, 55 and
 * 112 move onto or off it, and has no other behaviour.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

public class Prop extends Tile {

    public Prop(float x, float y, int i) {
        super(x, y);
        frame = GameAssets.getInstance().pavementAssets.getRegion(i);
    }

    @Override
    public int typeId() {
        return 79;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        int type = actor.typeId();
        return type == 50 || type == 55 || type == 112;
    }

    @Override
    public int layer() {
        return 0;
    }
}
