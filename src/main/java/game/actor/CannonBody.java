/*
 * A blocking cannon tile that recoils briefly when pushed. onPush shifts it right and arms a
 * timer, and act shifts it back once more than 0.1 s has passed.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;

public class CannonBody extends Tile {

    /**
     * 0 at rest, 1 while the shift made by onPush is waiting to be undone.
     */
    private int state;
    private float stateTime;

    public CannonBody(float x, float y) {
        super(x, y);
        this.frame = GameAssets.getInstance().cannonAssets.getCannonRegion();
        this.state = 0;
    }

    @Override
    public int typeId() {
        return 110;
    }

    @Override
    public boolean canInteract(DirectionalActor e, Direction d, boolean leaving) {
        // Nothing may enter this tile; it reacts only through onPush.
        return false;
    }

    @Override
    public void act(float delta) {
        if(state == 1) {
            stateTime += delta;
            if (stateTime > 0.1f) {
                state = 0;
                stateTime = 0;
                // After more than 0.1 s the tile moves back by the same amount it was nudged.
                this.setX(this.getX() - Tile.tileSize / 15f);
            }
        }
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onPush(Direction d) {
        // Each push nudges the tile right by a fifteenth of a tile, which is 2 units at a tile
        // size of 30.
        this.setX(this.getX() + Tile.tileSize / 15f);
        state = 1;
    }
}
