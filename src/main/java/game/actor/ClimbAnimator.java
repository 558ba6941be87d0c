/*
 * Keeps a hidden climbable tile that, once activated, shows itself and plays the leaf animation.
 * At the animation's second key frame it activates its owner and freezes. Landing on it puts the
 * player into climb mode and hitting it returns the player to walk mode. Only a non-driving player
 * may enter.
 */
package game.actor;

import app.assets.GameAssets;
import app.data.Direction;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A hidden climbable tile that appears once activated, plays
 * its animation and activates its {@link #owner} when the
 * animation reaches its second frame. The player climbs
 * while on it
 */
public class ClimbAnimator extends Tile {

    private float elapsed;
    /**
     * 0 is hidden and waiting for activate, 1 animating, 2 holding. The constructor may pass 1 or
     * 2 to skip the hidden stage, and act makes the tile visible on its first update.
     */
    private int state;
    private final Animation<TextureRegion> animation;
    private Tile owner;


    public ClimbAnimator(float x, float y, int state, Tile owner) {
        super(x, y);
        this.state = state;
        this.animation = GameAssets.getInstance().seedLeafAnimation.getAnimation();
        this.owner = owner;
        this.setVisible(false);
    }

    @Override
    public int typeId() {
        return 85;
    }

    @Override
    public boolean canInteract(DirectionalActor actor, Direction direction, boolean leaving) {
        if (!(actor.typeId() == 50) || ((Player)actor).getMode() == PlayerState.DRIVE)
            return false;
        else
            return true;
    }

    @Override
    public void act(float delta) {
        if (state == 1) {   // Play animation
            elapsed += delta;
            // Without an owner the tile shows only its first frame. Elapsed still advances, so
            // state 1 still ends when the key frame index reaches 1.
            frame = (owner == null) ? animation.getKeyFrame(0) : animation.getKeyFrame(elapsed);
            setVisible(true);
            if (animation.getKeyFrameIndex(elapsed) == 1) { // Second frame reached, activate the owner
                if (owner != null)
                    owner.activate();
                state = 2;
            }
        } else if (state == 2) { // Hold the frame
            // The held frame is taken at a fixed time offset rather than from elapsed, so it stays
            // the same however long the tile has run.
            frame = (owner == null) ? animation.getKeyFrame(0) : animation.getKeyFrame(0.33333334f);
            setVisible(true);
        }
    }

    @Override
    public int layer() {
        return 2;
    }

    @Override
    public void activate() {
        if (state == 0)
            state = 1;
    }

    @Override
    public void onLand(DirectionalActor actor) {
        if (actor.typeId() == 50)
            ((Player)actor).setMode(PlayerState.CLIMB);
    }

    @Override
    public void onHit(DirectionalActor actor) {
        if (actor.typeId() == 50)
            ((Player)actor).setMode(PlayerState.WALK);
    }
}
