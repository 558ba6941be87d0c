/*
 * Coin tile that plays its animation after a pause and is collected when a player steps on it
 * outside DRIVE mode. Collecting hides the coin, counts it in GameState and plays a sound. Passage
 * for the player is decided by the tile returned by hitAt(0). When that tile has type 73, the
 * collide, land and hit callbacks also switch the player between driving relaunches, SKATE and
 * WALK.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.AudioManager;
import app.data.Direction;
import app.progress.GameState;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class Coin extends Tile {
    private float stateTime;
    private final Animation<TextureRegion> animation;
    /**
     * Kept so that every cycle rolls a new pause rather than reusing the first one.
     */
    private boolean randomDelay;
    private float pause;

    public Coin(float x, float y, float delay) {
        super(x, y);
        this.animation = GameAssets.getInstance().coinAssets.getCoinAnimation();
        // 255 selects a random delay
        this.randomDelay = delay == 255f;
        this.pause = randomizeDelay(randomDelay, delay);
    }

    private float randomizeDelay(boolean random, float fixed) {
        // A random pause lies between 1 and 7 seconds. Otherwise the fixed value is returned
        // unchanged, so a fixed delay stays the same for every cycle.
        return random ? MathUtils.random(1f, 7f) : fixed;
    }

    @Override
    public int typeId() {
        return 58;
    }

    @Override
    public boolean canInteract(DirectionalActor other, Direction dir, boolean leaving) {
        // Players are judged by the tile at hitAt(0). Types 55 and 112 always pass, and every
        // other type is blocked.
        int id = other.typeId();
        if (id == 50) {
            return hitAt(0).canInteract(other, dir, leaving);
        }
        return id == 55 || id == 112;
    }

    @Override
    public void act(float delta) {
        // The first frame is held for pause seconds, then the animation plays once and the
        // timer restarts. With delay 3 and a 0.5 s animation, the cycle is 3.5 s.
        if (pause > 0f) {
            stateTime += delta;
            if (stateTime < pause) {
                frame = animation.getKeyFrame(0f);
            } else {
                frame = animation.getKeyFrame(stateTime - pause);
                if (animation.isAnimationFinished(stateTime - pause)) {
                    pause = randomizeDelay(randomDelay, pause);
                    stateTime = 0f;
                }
            }
        }
    }

    @Override
    public int layer() {
        return 1;
    }

    @Override
    public void onStep(DirectionalActor other) {
        // A driving player leaves the coin in place and uncollected.
        if (other.typeId() == 50) {
            Player player = (Player)other;
            if (player.getMode() == PlayerState.DRIVE) return;
            setVisible(false);
            GameState.getInstance().collectCoin();
            AudioManager.getInstance().playSound(AudioManager.SoundEffect.COLLECT_COIN);
        }
    }

    @Override
    public void onCollide(DirectionalActor other) {
        if (other.typeId() == 50) {
            Player player = (Player)other;
            // 73: skateboard
            if (player.getMode() == PlayerState.DRIVE && hitAt(0).typeId() == 73) {
                // A driving player on a type-73 tile is sent on in its current direction.
                other.launch(other.direction);
            }
        }
    }

    @Override
    public void onLand(DirectionalActor other) {
        if (other.typeId() == 50) {
            Player player = (Player)other;
            // Only a walking-type player lands into SKATE, so a player already in DRIVE or SKATE
            // keeps its mode.
            if (player.getMode() != PlayerState.DRIVE && player.getMode() != PlayerState.SKATE) {
                if (hitAt(0).typeId() == 73) player.setMode(PlayerState.SKATE);
            }
        }
    }

    @Override
    public void onHit(DirectionalActor other) {
        if (other.typeId() == 50) {
            Player player = (Player)other;
            if (player.getMode() == PlayerState.DRIVE) return;
            // If the tile ahead of the player is type 73, the player's mode is left alone.
            // Otherwise any mode other than WALK is reset to WALK.
            if (other.tip.typeId() == 73) return;
            if (player.getMode() != PlayerState.WALK) player.setMode(PlayerState.WALK);
        }
    }
}
