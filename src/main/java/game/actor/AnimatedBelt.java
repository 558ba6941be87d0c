/*
 * Belt tile on layer 0 that advances a wave animation every frame. Its canInteract admits actors
 * of type 76 and 112, and on collision a type-76 actor is relaunched in the direction it already
 * faces.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Floor tile that keeps actors of type 76 moving in their current direction. */
public class AnimatedBelt extends Tile {

    private final Animation<TextureRegion> animation;
    /**
     * Seconds accumulated by act; getKeyFrame uses this total to pick the frame to draw.
     */
    private float stateTime;


    public AnimatedBelt(float x, float y) {
        super(x, y);

        animation = GameAssets.getInstance().waveAssets.getWaveAnimation();
    }

    @Override
    public int typeId() { return 105; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        int eId = entity.typeId();
        return eId == 76 || eId == 112;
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
        // Relaunching along the actor's own direction keeps it travelling, while a type-112 actor
        // may enter but is never pushed.
        if (entity.typeId() == 76)
            entity.launch(entity.direction);
    }
}
