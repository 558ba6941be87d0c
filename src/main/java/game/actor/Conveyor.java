/*
 * Waterfall tile on layer 0 that advances the animation chosen by frameNumber every frame and
 * forces type-76 actors downward. No other actor type can enter it.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Floor tile that sends actors of type 76 downward. */
public class Conveyor extends Tile {

    private final Animation<TextureRegion> animation;
    private float stateTime;

    public Conveyor(float x, float y, int frameNumber) {
        super(x, y);

        animation = GameAssets.getInstance().waterfallAssets.getWaterfallAnimation(frameNumber);
    }


    @Override
    public int typeId() { return 104; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        int typeId = entity.typeId();
        if (typeId != 76)
            return false;

          // Entry is refused only when moving UP. For example, a type-76 actor coming in with
          // LEFT, RIGHT or DOWN is allowed, but one going UP is blocked, so nothing can climb the
          // waterfall.
          return dir != Direction.UP;

    }

    @Override
    public void act(float delta) {
        stateTime += delta;
        frame = animation.getKeyFrame(stateTime);
    }

    @Override
    public int layer() {
        return 0;
    }

    @Override
    public void onCollide(DirectionalActor entity) {
        // The launch always uses DOWN, whatever direction the actor arrived with.
        if (entity.typeId() == 76)
            entity.launch(Direction.DOWN);
    }
}
