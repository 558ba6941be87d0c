/*
 * Plank tile on layer 2 driven by state: 0 is intact, 1 is playing the break animation, and 2 is
 * gone. Leaving it as a type-50 actor, or an activate call, moves it from 0 to 1. When the
 * animation ends, act hides the plank, advances grapplers, notifies radio-linked tiles and plays
 * the plank sound.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Crumbling floor plank. Starts breaking once the player leaves it and disappears when the animation ends. */
public class Plank extends Tile {

    private final Animation<TextureRegion> animation;
    private float stateTime;
    private int state;

    public Plank(float x, float y) {
        super(x, y);

        state = 0;
        animation = GameAssets.getInstance().woodenPlankAssets.getWoodenPlankAnimation();
    }

    @Override
    public int typeId() { return 107; }

    @Override
    public boolean canInteract(DirectionalActor entity, Direction dir, boolean leaving) {
        int eId = entity.typeId();
        if (eId == 50) {
            Player player = (Player) entity;
            // Players outside DRIVE mode may enter only while the plank is intact, so a breaking
            // or broken plank blocks them.
            return player.getMode() != PlayerState.DRIVE && state == 0;
        }
        if (eId == 112)
            return true;

        return false;
    }

    @Override
    public void act(float delta) {
        if (state == 0) {
            frame = animation.getKeyFrame(0);
        }
        else if (state == 1) {
            stateTime += delta;
            frame = animation.getKeyFrame(stateTime);

            if (animation.isAnimationFinished(stateTime)) {
                setVisible(false);
                // Moving to state 2 keeps act out of this branch afterwards, so the notifications
                // and the sound happen once.
                state = 2;

                Grappler.advanceAll();
                MovingBlock.notifyLinked();

                AudioManager.getInstance().playSound(AudioManager.SoundEffect.WOODEN_PLANK);
            }
        }
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void onLeave(DirectionalActor entity) {
        if (entity.typeId() == 50)
            activate();
    }

    @Override
    public void activate() {
        // Only an intact plank starts breaking; activating it while it breaks or after it is gone
        // has no effect.
        if (state == 0)
            state = 1;
    }
}
