/*
 * A ground tile drawn from the ground atlas by index, on layer 0. It only lets types 50, 55 and
 * 112 move onto or off it, and has no other behaviour.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

public class Decoration extends Tile {

    public Decoration(float x, float y, int i) {
        super(x, y);
        frame = GameAssets.getInstance().groundAssets.getRegion(i);
    }

    @Override
    public int typeId() {
        return 70;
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
