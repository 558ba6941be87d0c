/*
 * Wind tile on layer 1 whose look follows a 0/1 state. In state 1 it is visible and its animation
 * runs; in state 0 it is hidden and frozen. A push in its own direction toggles the state, and a
 * block that collides with it is launched along that direction.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Directional passage. Moving blocks cannot enter it against its direction and are launched along it;
 *  other checks are left to the tile beneath. */
public class DirectionalDoor extends Tile {

    private float elapsedTime;
    private int state;

    private Direction direction;
    private final Animation<TextureRegion> animation;

    public DirectionalDoor(float x, float y, int state, Direction direction) {
        super(x, y);

        this.state = state;
        this.direction = direction;

        animation = GameAssets.getInstance().windAssets.getWindAnimation(direction);
        // The first frame is shown until act starts advancing it in state 1.
        frame = animation.getKeyFrame(0);

        updateOffset();

        setVisible(state == 1);
    }

    /**
     * Shifts the drawn frame half a tile against the wind. For example, a DOWN door 64 units high
     * gets offsetY = 32, and a RIGHT door 64 wide gets offsetX = -32.
     */
    private void updateOffset() {
        switch (direction) {
            case DOWN:
                offsetX = 0;
                offsetY = getHeight() / 2;
                break;
            case LEFT:
                offsetX = getWidth() / 2;
                offsetY = 0;
                break;
            case RIGHT:
                offsetX = -getWidth() / 2;
                offsetY = 0;
                break;
            case UP:
                offsetX = 0;
                offsetY = -getHeight() / 2;
                break;
        }
    }


    @Override
    public int typeId() { return 106; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        int eId = entity.typeId();
        if (eId == 50)
            return hitAt(0).canInteract(entity, dir, leaving);
        if (eId == 65)
            return !solid &&  dir != direction.opposite() && hitAt(0).canInteract(entity, dir, leaving);
        if (eId == 112)
            return true;
        return false;
    }

    @Override
    public void act(float delta) {
        if (state == 1) {
            elapsedTime += delta;
            frame = animation.getKeyFrame(elapsedTime);
        }
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onPush(Direction dir) {
        // Any push makes the door visible, even one from another direction that leaves the state
        // unchanged. A matching push then toggles 0↔1 and sets visibility from the new state.
        setVisible(true);
        if (direction == dir) {
            state = (state+1) % 2;
            setVisible(state == 1);
        }
    }

    public Direction getDirection() {
        return direction;
    }

    @Override
    public void onCollide(DirectionalActor entity) {
        if (entity.typeId() == 65)
            entity.launch(direction);
    }
}
