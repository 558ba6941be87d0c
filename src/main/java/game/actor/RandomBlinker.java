/*
 * Animates a decorative star that shows its first frame until its delay has passed, plays the
 * animation once, then resets its timer and waits again. Touch input is disabled for it.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A tile that plays its animation after a delay and then
 * starts over. A delay of 255 picks a new random delay
 * between 1 and 7 for every cycle
 */
public class RandomBlinker extends Tile {

    private float elapsed;
    private final Animation<TextureRegion> animation;
    private boolean randomDelay;
    private float delay;


    public RandomBlinker(float x, float y, float delay) {
        super(x, y);
        this.animation = GameAssets.getInstance().shinyStarAnimation.getAnimation();
        // 255 marks a random delay. Any other value is kept as a fixed delay for every cycle.
        randomDelay = (delay == 255f);
        this.delay = nextDelay(randomDelay, delay);
        setTouchable(Touchable.disabled);
    }

    private float nextDelay(boolean randomDelay, float delay) {
        return randomDelay ? MathUtils.random(1f, 7f) : delay;
    }

    @Override
    public int typeId() {
        return 87;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        return actor.typeId() == 65 || actor.typeId() == 112;
    }

    @Override
    public void act(float delta) {
        // With a delay of zero or less every update is skipped, so frame is never set here.
        if (delay > 0f) {
            elapsed += delta;
            if (elapsed < delay)
                this.frame = animation.getKeyFrame(0);
            else {
                // Playback time is measured from the end of the wait. With a delay of 2, for
                // example, the animation starts from its first frame at elapsed 2.
                this.frame = animation.getKeyFrame(elapsed - delay);
                if (animation.isAnimationFinished(elapsed - delay)) {
                    delay = nextDelay(randomDelay, delay);
                    elapsed = 0f;
                }
            }
        }
    }

    @Override
    public int layer() {
        return 1;
    }
}
